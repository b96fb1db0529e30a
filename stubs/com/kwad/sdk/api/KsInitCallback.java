// Plain stand-in for the ad SDK (com.kwad.sdk.api), which no registry here serves: it shows plain
// cards and pages for the scenes that the plug-in asks for, and serves no ads.
package com.kwad.sdk.api;

public interface KsInitCallback {
  void onSuccess();

  void onFail(int code, String msg);
}
