/*
 * Checks that the application Robolectric creates is a TurboApplication and that its start-up logs
 * under the Primes tag.
 */
package com.google.android.apps.turbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The program's start: Android creates TurboApplication from the manifest and it runs AppInitializer. */
@RunWith(RobolectricTestRunner.class)
public class TurboApplicationTest {
  @Test
  public void startRunsAppInitializer() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof TurboApplication);
    List<ShadowLog.LogItem> primes = ShadowLog.getLogsForTag("Primes");
    // Only the first and last Primes entries are checked, so entries logged between them don't
    // affect the test.
    assertEquals("started for com.google.android.apps.turbo as TURBO_ANDROID_PRIMES", primes.get(0).msg);
    assertEquals("stopped", primes.get(primes.size() - 1).msg);
  }
}
