// Stand-in for the Flutter engine's embedding (the host that loads this plug-in): no registry serves it.
// The codec only names how creation arguments are sent; nothing is encoded in process.
package io.flutter.plugin.common;

public class StandardMessageCodec {
  public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
