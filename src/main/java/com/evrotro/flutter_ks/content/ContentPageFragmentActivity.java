/*
 * Full-screen activity that reads a position id from its launch intent and shows a
 * ContentPageFragment for it in R.id.fragment_container, behind a transparent immersive status
 * area. Back presses go to that fragment first, and the activity finishes only when the fragment
 * declines them.
 */
package com.evrotro.flutter_ks.content;

import android.graphics.Color;
import android.os.Bundle;

import com.evrotro.flutter_ks.AppImmersiveUtils;
import com.evrotro.flutter_ks.R;
import com.evrotro.flutter_ks.base.BaseActivity;
import com.evrotro.flutter_ks.base.BaseFragment;

public class ContentPageFragmentActivity extends BaseActivity {

  private long mPosId;

  private BaseFragment mFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after the base onCreate has set the layout. The dark flag comes from BaseActivity and
    // is false unless a subclass overrides it.
    AppImmersiveUtils.startImmersiveMode(this, Color.TRANSPARENT, isDarkImmersiveMode());
    handleIntent();
    show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_single_fragment;
  }

  @Override
  public void onBackPressed() {
    if (mFragment != null && mFragment.onBackPressed()) {
      return;
    }
    super.onBackPressed();

  }

  private void handleIntent() {
    Bundle extra = getIntent().getExtras();
    if (extra == null) {
      return;
    }
    mPosId = extra.getLong(ContentPageFragment.KEY_POS_ID);
  }

  public void show() {
    mFragment = ContentPageFragment.newInstance(mPosId);

    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commitAllowingStateLoss();
  }
}
