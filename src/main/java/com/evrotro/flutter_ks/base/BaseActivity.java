/*
 * Base activity that inflates the layout from getLayoutId in onCreate, so a subclass's views
 * already exist when its own onCreate code runs after super.
 */
package com.evrotro.flutter_ks.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {

  @LayoutRes
  protected abstract int getLayoutId();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
  }

  /**
   * 提供暗色 immersive mode
   */
  protected boolean isDarkImmersiveMode() {
    return false;
  }

}
