// Plain stand-in for the ad SDK (com.kwad.sdk.api), which no registry here serves: it shows plain
// cards and pages for the scenes that the plug-in asks for, and serves no ads.
package com.kwad.sdk.api;

public class SdkConfig {
  final String appId;
  final KsInitCallback initCallback;

  private SdkConfig(Builder builder) {
    appId = builder.appId;
    initCallback = builder.initCallback;
  }

  public static class Builder {
    private String appId;
    private KsInitCallback initCallback;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    /** The stand-in shows no app name and writes no debug log: both are taken and left unused. */
    public Builder appName(String appName) {
      return this;
    }

    public Builder debug(boolean debug) {
      return this;
    }

    public Builder setInitCallback(KsInitCallback initCallback) {
      this.initCallback = initCallback;
      return this;
    }

    public SdkConfig build() {
      return new SdkConfig(this);
    }
  }
}
