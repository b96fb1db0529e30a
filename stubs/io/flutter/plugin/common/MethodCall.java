// Stand-in for the Flutter engine's embedding (the host that loads this plug-in): no registry serves it.
package io.flutter.plugin.common;

import java.util.Map;

public class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    return arguments == null ? null : (T) ((Map<String, Object>) arguments).get(key);
  }
}
