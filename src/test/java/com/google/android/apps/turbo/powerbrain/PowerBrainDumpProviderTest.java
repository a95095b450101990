/*
 * Builds the power brain's dump provider with Robolectric and checks its dump text. A
 * CPU-throttling activation time seeded in shared preferences must print as a date, and the Doze
 * and AppStandby sections must appear. The allowlist line must show the flag's value and be
 * followed by an inactive, disabled power brain condition.
 */
package com.google.android.apps.turbo.powerbrain;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.android.apps.turbo.powerbrain.controller.PowerBrainDumpProvider;
import com.google.android.apps.turbo.testing.TestFlags;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PowerBrainDumpProviderTest {

  @Test
  public void dumpPrintsEverySectionWithTheStoredCpuThrottlingTimes() {
    Application app = RuntimeEnvironment.getApplication();
    // The allowlist's built-in default is in real protobuf bytes, which the protobuf stand-in cannot read.
    TestFlags.set("DataSaverConfiguration__denylist_package_allowlist", TestFlags.list("com.example.exempt"));
    // commit() rather than apply(), so the timestamp is written before the provider reads it; the
    // key is spelled exactly as the provider reads it.
    app.getSharedPreferences("cpu_throttling_historical_logs", 0).edit()
        .putLong("cpu_throttling_last_activate_timestemp", 1_700_000_000_000L).commit();
    StringWriter out = new StringWriter();
    // setupContentProvider creates and attaches the provider. dump gets a blank FileDescriptor, no
    // args and an auto-flushing writer whose text is read back.
    Robolectric.setupContentProvider(PowerBrainDumpProvider.class)
        .dump(new FileDescriptor(), new PrintWriter(out, true), new String[0]);
    String dump = out.toString();
    // 1_700_000_000_000 is Nov 14, 2023 22:13 UTC (Nov 14 or 15 in any time zone).
    assertTrue(dump, dump.matches("(?s).*Dump PowerBrain CPU throttling:\n\tLastActivateTimestamp: Nov 1[45], 2023, .*"));
    assertTrue(dump, dump.contains("Dump PowerBrain Doze controller:"));
    assertTrue(dump, dump.contains("Dump PowerBrain AppStandby controller:"));
    // The two lines must be adjacent, with the condition indented one tab further; it shows
    // battery=0 and active=false, with nothing having run.
    assertTrue(dump, dump.contains("\tpowerbrainDenylistPackageAllowlist: [com.example.exempt]\n"
        + "\t\tLastPowerBrainCondition: active=false battery=0 enabled=false"));
  }
}
