// Stand-in for the Flutter engine's embedding (the host that loads this plug-in): no registry serves it.
// It keeps the handler that each channel sets under the channel's name and hands the host's calls
// to it in process; no message is encoded.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
  private final Map<String, Object> handlers = new HashMap<>();

  void setHandler(String channel, Object handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  /** The host's side of a method channel: a channel without a handler answers notImplemented. */
  public void invokeMethod(String channel, MethodCall call, MethodChannel.Result result) {
    MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler) handlers.get(channel);
    if (handler == null) {
      result.notImplemented();
    } else {
      handler.onMethodCall(call, result);
    }
  }

  /** The host's side of an event channel: starts listening with the sink, or stops when it is null. */
  public void listen(String channel, Object arguments, EventChannel.EventSink sink) {
    EventChannel.StreamHandler handler = (EventChannel.StreamHandler) handlers.get(channel);
    if (sink != null) {
      handler.onListen(arguments, sink);
    } else {
      handler.onCancel(arguments);
    }
  }
}
