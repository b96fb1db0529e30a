/*
 * Checks that ContentSetting.getInstance() keeps the video-play flag between calls, by setting it
 * to true and then false and reading each value back.
 */
package com.evrotro.flutter_ks.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContentSettingTest {

  @Test
  public void theVideoPlayEnableFlagLastsBetweenGetInstanceCalls() {
    ContentSetting.getInstance().setVideoPlayEnableShow(true);
    assertTrue(ContentSetting.getInstance().showVideoPlayEnable());
    ContentSetting.getInstance().setVideoPlayEnableShow(false);
    assertFalse(ContentSetting.getInstance().showVideoPlayEnable());
  }
}
