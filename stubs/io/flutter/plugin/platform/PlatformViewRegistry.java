// Stand-in for the Flutter engine's embedding (the host that loads this plug-in): no registry serves it.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
  private final Map<String, PlatformViewFactory> factories = new HashMap<>();

  public void registerViewFactory(String viewType, PlatformViewFactory factory) {
    factories.put(viewType, factory);
  }

  /** The host's side: creates the platform view that the Dart side asks for by type and id. */
  public PlatformView createView(String viewType, Context context, int viewId, Object args) {
    return factories.get(viewType).create(context, viewId, args);
  }
}
