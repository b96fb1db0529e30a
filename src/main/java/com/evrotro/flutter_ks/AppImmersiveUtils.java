package com.evrotro.flutter_ks;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class AppImmersiveUtils {

  /**
   * Lays the content out under the status bar, which takes the given colour; dark asks for dark
   * status bar icons, light ones otherwise.
   */
  public static void startImmersiveMode(Activity activity, int color, boolean dark) {
    Window window = activity.getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(color);
    int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    if (dark) {
      flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
    window.getDecorView().setSystemUiVisibility(flags);
  }
}
