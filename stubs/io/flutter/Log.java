// Stand-in for the Flutter engine's embedding (the host that loads this plug-in): no registry serves it.
package io.flutter;

public final class Log {
  public static void e(String tag, String message) {
    android.util.Log.e(tag, message);
  }
}
