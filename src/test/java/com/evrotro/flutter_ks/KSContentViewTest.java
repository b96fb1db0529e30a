/*
 * Checks the "com.ksad.content" view. After initSdk and showView, its list loads ten cards once
 * the looper settles, and each card holds the SDK entry view at screen width. Dispose empties the
 * view. Failed loads reach only a Dart side that is still listening, and only a scroll that rests
 * on the last card loads ten more.
 */
package com.evrotro.flutter_ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrotro.flutter_ks.example.FlutterHost;

import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KSContentViewTest {
  private final FlutterHost host = new FlutterHost();

  @Test
  public void eachFirstIdLoadsOneCardHoldingTheEntryViewAndDisposeEmptiesTheView() {
    host.initSdk("123", "demo");
    PlatformView view = host.showView(1);
    FlutterHost.settle();
    RecyclerView list = (RecyclerView) ((ViewGroup) view.getView()).getChildAt(0);
    assertEquals(10, list.getAdapter().getItemCount());
    ViewGroup card = list.getChildAt(0).findViewById(R.id.ks_view_container);
    assertEquals(1, card.getChildCount());
    assertEquals(host.activity.getResources().getDisplayMetrics().widthPixels, card.getChildAt(0).getLayoutParams().width);
    view.dispose();
    assertEquals(0, ((ViewGroup) view.getView()).getChildCount());
  }

  @Test
  public void failedLoadsReachOnlyAListeningDartSide() {
    // With an empty appId the SDK stays uninitialised, so every load answers onError.
    host.initSdk("", "demo");
    host.showView(5);
    host.showView(6);
    List<Object> listened = new ArrayList<>();
    List<Object> cancelled = new ArrayList<>();
    host.listen(5, listened::add);
    host.listen(6, cancelled::add);
    // Cancelling before settle() means view 6's errors, posted on the main looper, arrive with no
    // listener.
    host.listen(6, null);
    FlutterHost.settle();
    // Ten errors, one for each card load that view 5 made.
    assertEquals(10, listened.size());
    Map<?, ?> event = (Map<?, ?>) listened.get(0);
    assertTrue(event.get("id") instanceof Integer);
    assertTrue(event.get("error") instanceof String);
    assertTrue(cancelled.isEmpty());
  }

  @Test
  public void onlyAScrollThatRestsAtTheEndLoadsMore() {
    host.initSdk("123", "demo");
    RecyclerView list = (RecyclerView) ((ViewGroup) host.showView(1).getView()).getChildAt(0);
    FlutterHost.settle();
    // Position 3 lies inside the first ten cards, so no load follows; position 9 is the last card.
    list.smoothScrollToPosition(3);
    FlutterHost.settle();
    assertEquals(10, list.getAdapter().getItemCount());
    list.smoothScrollToPosition(9);
    FlutterHost.settle();
    assertEquals(20, list.getAdapter().getItemCount());
  }
}
