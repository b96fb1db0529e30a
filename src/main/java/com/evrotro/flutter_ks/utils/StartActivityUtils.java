/*
 * Starts an activity for result from a parameter holder: the target class, the starting activity,
 * optional extras copied into the intent, and an optional source view for a scale-up launch
 * animation.
 */
package com.evrotro.flutter_ks.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class StartActivityUtils {

  public static class ActivityStartParam {
    public Class<? extends Activity> mTargetActivityCls;
    // The launch animation grows from this view when it is given.
    public View mSourceView;
    public Activity mActivity;
    public Bundle mExtraParams;
  }

  public static void startActivityForResult(int requestCode, ActivityStartParam param) {
    Intent intent = new Intent(param.mActivity, param.mTargetActivityCls);
    if (param.mExtraParams != null) {
      intent.putExtras(param.mExtraParams);
    }
    Bundle options = null;
    View source = param.mSourceView;
    if (source != null) {
      // The animation grows from the view's top-left corner over its full width and height.
      options = ActivityOptions.makeScaleUpAnimation(source, 0, 0, source.getWidth(), source.getHeight()).toBundle();
    }
    param.mActivity.startActivityForResult(intent, requestCode, options);
  }
}
