// Stand-in for the Flutter engine's embedding (the host that loads this plug-in): no registry serves it.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PlatformViewFactory {
  /** In process, the creation arguments reach create() as they are: the codec is not used. */
  public PlatformViewFactory(StandardMessageCodec createArgsCodec) {
  }

  public abstract PlatformView create(Context context, int viewId, Object args);
}
