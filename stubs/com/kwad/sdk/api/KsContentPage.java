// Plain stand-in for the ad SDK (com.kwad.sdk.api), which no registry here serves: it shows plain
// cards and pages for the scenes that the plug-in asks for, and serves no ads.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsContentPage {
  private final Fragment mFragment = new PageFragment();
  private PageListener mPageListener;
  private VideoListener mVideoListener;

  KsContentPage(long posId) {
    Bundle arguments = new Bundle();
    arguments.putLong(PageFragment.KEY_POS_ID, posId);
    mFragment.setArguments(arguments);
  }

  public Fragment getFragment() {
    return mFragment;
  }

  /** The page has nothing of its own to close, so it leaves back to the host. */
  public boolean onBackPressed() {
    return false;
  }

  public void setPageListener(PageListener listener) {
    mPageListener = listener;
  }

  public void setVideoListener(VideoListener listener) {
    mVideoListener = listener;
  }

  public static class PageFragment extends Fragment {
    static final String KEY_POS_ID = "pos_id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      TextView page = new TextView(inflater.getContext());
      page.setText("content page " + requireArguments().getLong(KEY_POS_ID));
      page.setGravity(Gravity.CENTER);
      return page;
    }
  }

  public static class ContentItem {
  }

  public interface PageListener {
    void onPageEnter(ContentItem item);

    void onPageResume(ContentItem item);

    void onPagePause(ContentItem item);

    void onPageLeave(ContentItem item);
  }

  public interface VideoListener {
    void onVideoPlayStart(ContentItem item);

    void onVideoPlayPaused(ContentItem item);

    void onVideoPlayResume(ContentItem item);

    void onVideoPlayCompleted(ContentItem item);

    void onVideoPlayError(ContentItem item, int what, int extra);
  }
}
