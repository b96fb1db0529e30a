/*
 * Runs the plug-in once through FlutterHost and prints each step's result: the channel calls, the
 * cards that view 1 loads, a scroll to the last card, a tap on the card chosen by -Dcard and the
 * content page that the tap starts. Loads, scrolls and layout happen only while the main looper
 * runs, so each of those steps is followed by FlutterHost.settle(). The run stops early when no
 * card has loaded or the chosen index is past the last card.
 */
package com.evrotro.flutter_ks.example;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotro.flutter_ks.R;
import com.evrotro.flutter_ks.content.ContentPageFragment;
import com.evrotro.flutter_ks.content.ContentPageFragmentActivity;
import com.evrotro.flutter_ks.content.EntryRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Starts the plug-in in the stand-in host and prints what each step gives. Run by the README's
 * start command, with -DappId, -DappName and -Dcard (the index of the card to tap).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

  @Test
  public void run() {
    FlutterHost host = new FlutterHost();
    print("getPlatformVersion", host.call("getPlatformVersion", null));
    print("initSdk", host.initSdk(System.getProperty("appId"), System.getProperty("appName")));
    // FlutterHost.call gives "notImplemented" if the handler passes the name on, and "no reply" if
    // it answers nothing.
    print("unknownMethod", host.call("unknownMethod", null));

    ViewGroup view = (ViewGroup) host.showView(1).getView();
    // listen() looks the channel's handler up at once, so it comes after showView(1), as in the
    // tests.
    host.listen(1, event -> print("event on com.ksad.content_1", event));
    FlutterHost.settle();
    RecyclerView list = (RecyclerView) view.getChildAt(0);
    EntryRecyclerAdapter cards = (EntryRecyclerAdapter) list.getAdapter();
    print("cards", cards.getItemCount());
    for (int i = 0; i < cards.getItemCount(); i++) {
      print("card " + i + " pos id", cards.getItem(i).mScene.getPosId());
    }
    if (cards.getItemCount() == 0) {
      print("cards to scroll or tap", "none");
      return;
    }
    // The tests expect only a scroll that rests on the last card to load more, so the next count
    // shows whether that happened.
    list.smoothScrollToPosition(cards.getItemCount() - 1);
    FlutterHost.settle();
    print("cards after scrolling to the end", cards.getItemCount());

    // Integer.getInteger gives 0 when -Dcard is unset or not a number.
    int index = Integer.getInteger("card", 0);
    if (index >= cards.getItemCount()) {
      print("no card to tap at index", index);
      return;
    }
    // findViewHolderForAdapterPosition gives null for a card that is not laid out, so the list
    // scrolls to the card and settles first.
    list.scrollToPosition(index);
    FlutterHost.settle();
    ViewGroup card = list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.ks_view_container);
    card.getChildAt(0).performClick();
    // The shadow records the started activity instead of launching it; this gives null if the tap
    // started nothing.
    IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
    print("tapped card " + index + " started", started.intent.getComponent().getClassName());
    print("request code", started.requestCode);
    print("KEY_POS_ID", started.intent.getLongExtra(ContentPageFragment.KEY_POS_ID, -1));

    // Building the page from the recorded intent lets it read the same KEY_POS_ID that the card
    // sent.
    ContentPageFragmentActivity page = Robolectric.buildActivity(ContentPageFragmentActivity.class, started.intent).setup().get();
    Fragment fragment = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    print("fragment in fragment_container", fragment.getClass().getName());
    print("fragment in container", fragment.getChildFragmentManager().findFragmentById(R.id.container).getClass().getName());
    // ContentPageTest expects a back press the page does not consume to finish the activity.
    page.onBackPressed();
    print("finishing after back", page.isFinishing());
  }

  private static void print(String what, Object value) {
    System.out.println(what + ": " + value);
  }
}
