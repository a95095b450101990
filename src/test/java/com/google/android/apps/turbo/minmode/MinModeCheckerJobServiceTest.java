/*
 * Runs job 500 on a host where SystemUi is installed with min mode on, and checks the two Global
 * settings the job writes. config_minmode_state and config_minmode_enabled are both 1 when
 * com.google.android.apps.maps is installed with its flag on, and both 0 when that package is
 * absent.
 */
package com.google.android.apps.turbo.minmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import com.google.android.apps.turbo.testing.JobWork;
import com.google.android.apps.turbo.testing.SystemUi;
import com.google.android.apps.turbo.testing.TestFlags;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 500 stores in Settings.Global whether Maps supports min mode, from SystemUI's config and Maps' flags. */
@RunWith(RobolectricTestRunner.class)
public class MinModeCheckerJobServiceTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Starts the job and polls config_minmode_state up to 100 times, 50 ms apart. A result of -1
   * means the job wrote nothing within about 5 s.
   */
  private int run() throws InterruptedException {
    MinModeCheckerJobService service = Robolectric.setupService(MinModeCheckerJobService.class);
    assertTrue(service.onStartJob(new JobWork(500).params));
    for (int i = 0; i < 100 && Settings.Global.getInt(app.getContentResolver(), "config_minmode_state", -1) == -1; i++) {
      Thread.sleep(50);
    }
    return Settings.Global.getInt(app.getContentResolver(), "config_minmode_state", -1);
  }

  @Before
  public void hostHasSystemUiWithMinModeOn() throws Exception {
    // Runs before every test, so the two tests differ only in the package and the flag.
    SystemUi.installWithMinModeOn(app);
  }

  @Test
  public void mapsWithItsMinModeFlagOnEnablesMinMode() throws Exception {
    PackageInfo maps = new PackageInfo();
    maps.packageName = "com.google.android.apps.maps";
    shadowOf(app.getPackageManager()).installPackage(maps);
    TestFlags.setIn("com.google.geo.apps#com.google.android.apps.maps", "", true);

    assertEquals(1, run());
    assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "config_minmode_enabled", -1));
  }

  @Test
  public void withoutMapsMinModeIsOff() throws Exception {
    assertEquals(0, run());
    assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "config_minmode_enabled", -1));
  }
}
