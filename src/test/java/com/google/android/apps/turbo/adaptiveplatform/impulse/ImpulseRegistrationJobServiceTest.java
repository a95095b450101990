/*
 * Runs ImpulseRegistrationJobService as JobScheduler would. The android package and the server
 * package are installed with matching signatures, and the server object answers bindService for
 * its bind action. The server records each call with its code and payload, and the tests read
 * these back alongside adaptive_platform_dump_preference. At the test's SDK the job registers and
 * sends its event list; with SDK_INT forced to 34 it unregisters instead.
 */
package com.google.android.apps.turbo.adaptiveplatform.impulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import unnamed.GeneratedMessageLite;
import unnamed.ImpulseEvent;
import unnamed.ImpulseEventList;
import unnamed.ImpulseServerStandIn;
import unnamed.TipsRepositoryStandIn;

@RunWith(RobolectricTestRunner.class)
public class ImpulseRegistrationJobServiceTest {
  private static final int SERVER_UID = 10099;

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Store where the job writes its register and unregister times.
   */
  private final SharedPreferences prefs = app.getSharedPreferences("adaptive_platform_dump_preference", 0);
  /**
   * Handed back for the bind intent in installServer; its calls list keeps each incoming call's
   * code, payload and payload size in order.
   */
  private final ImpulseServerStandIn server = new ImpulseServerStandIn();

  /**
   * On this SDK the job registers with the Impulse server: it records the time, sends the server its event
   * list (call 4), turns the AOSP thermal warning off through the Tips app (its warning flags are off) and
   * finishes.
   */
  @Test
  public void jobRecordsTheRegistrationSetsTheAospWarningAndFinishes() throws Exception {
    installServer();
    TipsRepositoryStandIn tips = Robolectric.setupContentProvider(TipsRepositoryStandIn.class, TipsRepositoryStandIn.AUTHORITY);
    ImpulseRegistrationJobService job = runJob();
    // Waits until all three are true: jobFinished has been reported, the server has received a
    // call, and the warning state has been written.
    await(() -> shadowOf(job).getIsJobFinished() && !server.calls.isEmpty()
        && app.getSharedPreferences("aosp_thermal_warning_preference", 0).contains("thermal_warning_state"));
    // The job reported jobFinished without asking for a reschedule.
    assertFalse(shadowOf(job).getIsRescheduleNeeded());
    assertTrue(prefs.getLong("key_last_impulse_register_time_ms", 0) > 0);
    assertEquals(0, app.getSharedPreferences("aosp_thermal_warning_preference", 0).getInt("thermal_warning_state", -1));
    assertEquals("write_settings_secure", tips.lastMethod);
    assertEquals(0, tips.secureValue);
    // The first server call is code 4, and its payload parses as an ImpulseEventList whose first
    // event is adaptive_thermal.
    assertEquals(4, server.calls.get(0).code);
    ImpulseEventList events = GeneratedMessageLite.parseFrom(ImpulseEventList.DEFAULT_INSTANCE, server.calls.get(0).payload);
    assertEquals("adaptive_thermal", ((ImpulseEvent) events.events.get(0)).name);
  }

  /**
   * Below SDK 35, with adaptive thermal off, the job unregisters: it tells the server (call 3, no payload).
   * Robolectric offers SDK 35 only here, so the version is forced for this case.
   */
  @Test
  public void belowSdk35WithAdaptiveThermalOffTheJobUnregistersFromTheServer() {
    installServer();
    // SDK_INT is a static final field, changed here through reflection; the saved value is
    // restored in finally even if the job or await fails.
    int sdk = Build.VERSION.SDK_INT;
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
    try {
      ImpulseRegistrationJobService job = runJob();
      await(() -> !server.calls.isEmpty() && shadowOf(job).getIsJobFinished());
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
    assertEquals(3, server.calls.get(0).code);
    // The unregister call carries no payload, and this run stores no register time.
    assertEquals(0, server.calls.get(0).payloadSize);
    assertTrue(prefs.getLong("key_last_impulse_unregister_time_ms", 0) > 0);
    assertFalse(prefs.contains("key_last_impulse_register_time_ms"));
  }

  /** Starts the job as JobScheduler does; Robolectric's JobService records jobFinished. */
  private ImpulseRegistrationJobService runJob() {
    // Job id 700 matches the id the client service schedules; the other arguments are null, empty
    // or false.
    JobParameters params = new JobParameters(null, null, 700, new PersistableBundle(), new Bundle(),
        null, 0, false, false, false, null, null, null);
    ImpulseRegistrationJobService job = Robolectric.buildService(ImpulseRegistrationJobService.class).create().get();
    // Per JobService's contract, true means the work continues after onStartJob returns and is
    // closed later by jobFinished.
    assertTrue(job.onStartJob(params));
    return job;
  }

  private void installServer() {
    // android gets uid 1000 and the server SERVER_UID; both get the same signature string, so the
    // server passes the caller check.
    for (String name : new String[] {"android", ImpulseServerStandIn.PACKAGE}) {
      PackageInfo info = new PackageInfo();
      info.packageName = name;
      info.signatures = new Signature[] {new Signature("0102")};
      info.applicationInfo = new ApplicationInfo();
      info.applicationInfo.packageName = name;
      info.applicationInfo.uid = name.equals("android") ? 1000 : SERVER_UID;
      shadowOf(app.getPackageManager()).installPackage(info);
    }
    // Maps the server uid to its package, so lookups by calling uid find it.
    shadowOf(app.getPackageManager()).setPackagesForUid(SERVER_UID, ImpulseServerStandIn.PACKAGE);
    // Any bindService for this action, aimed at the server package, connects to server under this
    // component name.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(ImpulseServerStandIn.BIND_ACTION).setPackage(ImpulseServerStandIn.PACKAGE),
        new ComponentName(ImpulseServerStandIn.PACKAGE, "PixelImpulseServer"), server);
  }

  /**
   * Same polling as in ImpulseClientServiceTest: up to 200 rounds of looper idling and 20 ms
   * sleeps, then one last assert.
   */
  private static void await(BooleanSupplier done) {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue(done.getAsBoolean());
  }
}
