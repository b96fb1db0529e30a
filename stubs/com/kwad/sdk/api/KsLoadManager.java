// Plain stand-in for the ad SDK (com.kwad.sdk.api), which no registry here serves: it shows plain
// cards and pages for the scenes that the plug-in asks for, and serves no ads.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public class KsLoadManager {
  public static final int ERROR_NOT_INITIALIZED = 40002;

  /** Answers later on the main looper, as a network answer would. */
  public void loadEntryElement(final KsScene scene, final EntryElementListener<KsEntryElement> listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (KsAdSDK.sInitialized) {
          listener.onEntryLoad(new KsEntryElement(scene));
        } else {
          listener.onError(ERROR_NOT_INITIALIZED, "load failed: the SDK is not initialized");
        }
      }
    });
  }

  public KsContentPage loadContentPage(KsScene scene) {
    return new KsContentPage(scene.getPosId());
  }

  public interface EntryElementListener<T> {
    void onError(int code, String msg);

    void onEntryLoad(T element);
  }
}
