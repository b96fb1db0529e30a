package com.evrotro.flutter_ks.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evrotro.flutter_ks.FlutterKsPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * Plays the Flutter host under Robolectric, with the stand-in engine of stubs/: a plain activity
 * stands for the Flutter activity, and the calls are the ones the Dart side makes.
 */
public class FlutterHost {
  public final BinaryMessenger messenger = new BinaryMessenger();
  public final PlatformViewRegistry registry = new PlatformViewRegistry();
  public final FlutterPluginBinding binding = new FlutterPluginBinding(messenger, registry);
  public final FlutterKsPlugin plugin = new FlutterKsPlugin();
  public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  public FlutterHost() {
    plugin.onAttachedToEngine(binding);
    plugin.onAttachedToActivity(() -> activity);
  }

  /** Calls a method on channel "flutter_ks" and gives its reply, or "notImplemented". */
  public Object call(String method, Object arguments) {
    Object[] reply = {"no reply"};
    messenger.invokeMethod("flutter_ks", new MethodCall(method, arguments), new MethodChannel.Result() {
      @Override
      public void success(Object result) {
        reply[0] = result;
      }

      @Override
      public void notImplemented() {
        reply[0] = "notImplemented";
      }
    });
    return reply[0];
  }

  public Object initSdk(String appId, String appName) {
    Map<String, Object> arguments = new HashMap<>();
    arguments.put("appId", appId);
    arguments.put("appName", appName);
    return call("initSdk", arguments);
  }

  /** Creates platform view "com.ksad.content" with that id and shows it in the activity. */
  public PlatformView showView(int id) {
    PlatformView view = registry.createView("com.ksad.content", activity, id, null);
    activity.setContentView(view.getView());
    return view;
  }

  /** Listens on the view's event channel; a null sink cancels. */
  public void listen(int id, EventChannel.EventSink sink) {
    messenger.listen("com.ksad.content_" + id, null, sink);
  }

  /** Lets the main looper run, so that loads answer, scrolls settle and the list lays out. */
  public static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
  }
}
