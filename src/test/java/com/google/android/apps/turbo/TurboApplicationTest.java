package com.google.android.apps.turbo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TurboApplicationTest {
  @Test
  public void starts() {
    assertEquals("Device Health Services", RuntimeEnvironment.getApplication().getString(R.string.app_name));
  }
}
