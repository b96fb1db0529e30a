// Plain stand-in for the ad SDK (com.kwad.sdk.api), which no registry here serves: it shows plain
// cards and pages for the scenes that the plug-in asks for, and serves no ads.
package com.kwad.sdk.api;

public class KsScene {
  private final long posId;
  private int width;

  private KsScene(long posId) {
    this.posId = posId;
  }

  public long getPosId() {
    return posId;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public static class Builder {
    private final long posId;

    public Builder(long posId) {
      this.posId = posId;
    }

    public KsScene build() {
      return new KsScene(posId);
    }
  }
}
