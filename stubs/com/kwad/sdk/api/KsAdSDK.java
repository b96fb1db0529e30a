// Plain stand-in for the ad SDK (com.kwad.sdk.api), which no registry here serves: it shows plain
// cards and pages for the scenes that the plug-in asks for, and serves no ads.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {
  public static final int ERROR_NO_APP_ID = 40001;

  static boolean sInitialized;

  private static final KsLoadManager sLoadManager = new KsLoadManager();

  /** Each init replaces the last: loads work once an init with an appId has answered onSuccess. */
  public static void init(Context context, SdkConfig config) {
    sInitialized = !TextUtils.isEmpty(config.appId);
    if (sInitialized) {
      config.initCallback.onSuccess();
    } else {
      config.initCallback.onFail(ERROR_NO_APP_ID, "init failed: the appId is empty");
    }
  }

  public static KsLoadManager getLoadManager() {
    return sLoadManager;
  }
}
