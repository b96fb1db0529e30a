// Plain stand-in for the ad SDK (com.kwad.sdk.api), which no registry here serves: it shows plain
// cards and pages for the scenes that the plug-in asks for, and serves no ads.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class KsEntryElement {
  private static final int CARD_HEIGHT_DP = 160;

  private final KsScene mScene;
  private KsContentPage.VideoListener mVideoListener;
  private KsContentPage.PageListener mPageListener;

  KsEntryElement(KsScene scene) {
    mScene = scene;
  }

  /** A plain card as wide as the scene, showing its pos id; a click hands the card to the listener. */
  public View getEntryView(Context context, final OnFeedClickListener listener) {
    TextView card = new TextView(context);
    card.setText("entry " + mScene.getPosId());
    card.setGravity(Gravity.CENTER);
    card.setTextColor(Color.WHITE);
    card.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
    int height = (int) (CARD_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    card.setLayoutParams(new ViewGroup.LayoutParams(mScene.getWidth(), height));
    card.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The card holds one item: its type and its index are both 0.
        listener.handleFeedClick(0, 0, view);
      }
    });
    return card;
  }

  public void setVideoListener(KsContentPage.VideoListener listener) {
    mVideoListener = listener;
  }

  public void setPageListener(KsContentPage.PageListener listener) {
    mPageListener = listener;
  }

  public interface OnFeedClickListener {
    void handleFeedClick(int type, int position, View sourceView);
  }
}
