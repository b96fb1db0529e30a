/*
 * Process-wide singleton holding one flag for whether the video-play-enable setting is shown.
 */
package com.evrotro.flutter_ks.utils;

public class ContentSetting {

  private volatile static ContentSetting sInstance;

  private boolean mShowSetVideoPlayEnable;

  /**
   * Double-checked locking: the volatile sInstance makes other threads see a fully built instance,
   * and the lock keeps them from creating two.
   */
  public static ContentSetting getInstance() {
    if (sInstance == null) {
      synchronized (ContentSetting.class) {
        if (sInstance == null) {
          sInstance = new ContentSetting();
        }
      }
    }
    return sInstance;
  }

  private ContentSetting() {
  }

  public boolean showVideoPlayEnable() {
    return mShowSetVideoPlayEnable;
  }

  public void setVideoPlayEnableShow(boolean showSetVideoPlayEnable) {
    mShowSetVideoPlayEnable = showSetVideoPlayEnable;
  }
}
