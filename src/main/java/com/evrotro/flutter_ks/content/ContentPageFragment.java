/*
 * Hosts a content page from the KsAdSDK load manager inside a fragment. The position id comes in
 * through the arguments bundle that newInstance writes, and onCreate reads it. onViewCreated then
 * loads the page for that id, attaches page and video listeners that only log, and swaps the
 * page's own fragment into R.id.container as a child fragment. Back presses go to the page first
 * so it can handle its own navigation.
 */
package com.evrotro.flutter_ks.content;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrotro.flutter_ks.R;
import com.evrotro.flutter_ks.base.BaseFragment;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

public class ContentPageFragment extends BaseFragment {

  public static final String KEY_POS_ID = "KEY_POS_ID";

  /**
   * The id is stored in the arguments bundle, which the framework restores when it recreates the
   * fragment.
   */
  public static ContentPageFragment newInstance(long posId) {
    ContentPageFragment result = new ContentPageFragment();
    Bundle bundle = new Bundle();
    bundle.putLong(KEY_POS_ID, posId);
    result.setArguments(bundle);
    return result;
  }

  /**
   * Stays 0 when no arguments were supplied, and that 0 is then passed to the scene builder.
   */
  private long mPosId;

  protected KsContentPage mKsContentPage;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handleBundle();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.activity_content_page, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters: the listeners need the mKsContentPage set by initContentPage, and
    // showContentPage uses that page's fragment.
    initContentPage();
    initContentPageListener();
    showContentPage();
  }

  private void handleBundle() {
    Bundle arguments = getArguments();
    if (arguments == null) {
      return;
    }
    mPosId = arguments.getLong(KEY_POS_ID);
  }

  @Override
  public boolean onBackPressed() {
    // True means the content page handled back, so the host activity must not finish. Otherwise
    // this falls back to BaseFragment, which returns false.
    if (mKsContentPage != null && mKsContentPage.onBackPressed()) {
      return true;
    }
    return super.onBackPressed();
  }

  // 初始化contentPage
  private void initContentPage() {
    KsScene scene = new KsScene.Builder(mPosId).build();
    // A new page is loaded each time the view is created, replacing any earlier reference.
    mKsContentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
  }

  // 显示contentPage
  private void showContentPage() {
    // commitAllowingStateLoss avoids the IllegalStateException that commit throws once state has
    // been saved, at the risk of losing this transaction on restore.
    getChildFragmentManager().beginTransaction().replace(R.id.container, mKsContentPage.getFragment()).commitAllowingStateLoss();
  }

  // contentPage的一些listener
  protected void initContentPageListener() {
    // The method is protected so a subclass can swap these logging hooks. It depends on
    // initContentPage having already set mKsContentPage.
    mKsContentPage.setPageListener(new KsContentPage.PageListener() {
      @Override
      public void onPageEnter(KsContentPage.ContentItem contentItem) {
        Log.d("ContentPage", "页面Enter:" + contentItem);
      }

      @Override
      public void onPageResume(KsContentPage.ContentItem contentItem) {
        Log.d("ContentPage", "页面Resume:" + contentItem);
      }

      @Override
      public void onPagePause(KsContentPage.ContentItem contentItem) {
        Log.d("ContentPage", "页面Pause" + contentItem);
      }

      @Override
      public void onPageLeave(KsContentPage.ContentItem contentItem) {
        Log.d("ContentPage", "页面Leave: " + contentItem);
      }
    });

    mKsContentPage.setVideoListener(new KsContentPage.VideoListener() {
      @Override
      public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
        Log.d("ContentPage", "视频PlayStart: " + contentItem);
      }

      @Override
      public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
        Log.d("ContentPage", "视频PlayPaused: " + contentItem);
      }

      @Override
      public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
        Log.d("ContentPage", "视频PlayResume: " + contentItem);
      }

      @Override
      public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
        Log.d("ContentPage", "视频PlayCompleted: " + contentItem);
      }

      @Override
      public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
        // Only the item is logged; the two int error values are dropped.
        Log.d("ContentPage", "视频PlayError: " + contentItem);
      }
    });
  }


}
