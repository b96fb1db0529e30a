/*
 * Checks the path from a card tap to the content page. A tap on the first loaded card starts
 * ContentPageFragmentActivity for result with the card's pos id. When that activity is built
 * straight from an intent, it shows a ContentPageFragment whose child is the SDK page for that id,
 * under a transparent status bar. It finishes on a back press that the page leaves alone.
 */
package com.evrotro.flutter_ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotro.flutter_ks.content.ContentPageFragment;
import com.evrotro.flutter_ks.content.ContentPageFragmentActivity;
import com.evrotro.flutter_ks.example.FlutterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {

  @Test
  public void tappingACardStartsTheContentPageForResultWithTheCardsPosId() {
    FlutterHost host = new FlutterHost();
    host.initSdk("123", "demo");
    RecyclerView list = (RecyclerView) ((ViewGroup) host.showView(1).getView()).getChildAt(0);
    FlutterHost.settle();
    // The list has a first child only after settle() has let it lay out.
    ViewGroup card = list.getChildAt(0).findViewById(R.id.ks_view_container);
    card.getChildAt(0).performClick();
    IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
    assertEquals(ContentPageFragmentActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(0, started.requestCode);
    assertEquals(4000000026L, started.intent.getLongExtra(ContentPageFragment.KEY_POS_ID, -1));
  }

  @Test
  public void theContentPageShowsTheSdkPageOfItsPosIdUnderATransparentStatusBar() {
    ContentPageFragmentActivity page = startContentPage();
    assertEquals(Color.TRANSPARENT, page.getWindow().getStatusBarColor());
    Fragment fragment = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    assertTrue(fragment instanceof ContentPageFragment);
    Fragment sdkPage = fragment.getChildFragmentManager().findFragmentById(R.id.container);
    // The SDK page's text ends in the pos id, so " 42" shows that the intent's extra reached the
    // page.
    assertTrue(((TextView) sdkPage.getView()).getText().toString().endsWith(" 42"));
  }

  @Test
  public void aBackPressThatThePageDoesNotConsumeFinishesTheActivity() {
    ContentPageFragmentActivity page = startContentPage();
    page.onBackPressed();
    // The SDK page's onBackPressed gives false, so the back press falls through to the activity.
    assertTrue(page.isFinishing());
  }

  private static ContentPageFragmentActivity startContentPage() {
    // Only the extra is set, because buildActivity gives the intent its component.
    Intent intent = new Intent().putExtra(ContentPageFragment.KEY_POS_ID, 42L);
    return Robolectric.buildActivity(ContentPageFragmentActivity.class, intent).setup().get();
  }
}
