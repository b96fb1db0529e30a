/*
 * Checks the plug-in's attach, detach and reattach calls and its answers on channel "flutter_ks".
 * Each test works through a FlutterHost that has already attached the plug-in to the engine and to
 * its activity.
 */
package com.evrotro.flutter_ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Build;

import com.evrotro.flutter_ks.example.FlutterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlutterKsPluginTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own host and plug-in.
   */
  private final FlutterHost host = new FlutterHost();

  @Test
  public void attachOpensTheChannelAndTheViewFactoryAndDetachClearsTheHandler() {
    assertSame(host.activity, FlutterKsPlugin.getActivity());
    assertNotNull(host.registry.createView("com.ksad.content", host.activity, 1, null).getView());
    host.plugin.onDetachedFromEngine(host.binding);
    // After detach the messenger holds no handler for "flutter_ks" and answers notImplemented
    // itself.
    assertEquals("notImplemented", host.call("getPlatformVersion", null));
  }

  @Test
  public void theActivityRecreatedByAConfigChangeIsTheOneHeld() {
    Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
    host.plugin.onDetachedFromActivityForConfigChanges();
    host.plugin.onReattachedToActivityForConfigChanges(() -> recreated);
    assertSame(recreated, FlutterKsPlugin.getActivity());
  }

  @Test
  public void getPlatformVersionAnswersTheOsRelease() {
    assertEquals("Android " + Build.VERSION.RELEASE, host.call("getPlatformVersion", null));
  }

  @Test
  public void initSdkAnswersOneOnSuccessAndZeroOnFailure() {
    assertEquals(1, host.initSdk("123", "demo"));
    // An empty appId makes the SDK's init call onFail, which initSdk reports as 0.
    assertEquals(0, host.initSdk("", "demo"));
  }

  @Test
  public void unknownMethodAnswersNotImplemented() {
    assertEquals("notImplemented", host.call("loadAd", null));
  }
}
