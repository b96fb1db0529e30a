package com.evrotro.flutter_ks.utils;

import android.app.Activity;

public class ViewUtil {

  /**
   * The width of the activity's screen in pixels.
   */
  public static int getScreenWidth(Activity activity) {
    return activity.getResources().getDisplayMetrics().widthPixels;
  }
}
