package com.google.android.apps.turbo.adaptiveplatform.impulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.apps.turbo.testing.TestFlags;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import unnamed.ImpulseServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ImpulseClientServiceTest {
  private static final int SERVER_UID = 10099;
  private static final String DESCRIPTOR = "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient";

  private final Application app = RuntimeEnvironment.getApplication();

  /** The Impulse server's state callback (transaction 1) schedules the registration job after its delay. */
  @Test
  public void serverStateCallbackSchedulesTheRegistrationJob() throws Exception {
    install("android", 1000, "0102");
    install(ImpulseServerStandIn.PACKAGE, SERVER_UID, "0102");
    IBinder binder = bind();
    ShadowBinder.setCallingUid(SERVER_UID);
    stateCallback(binder);
    JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(700);
    assertEquals(ImpulseRegistrationJobService.class.getName(), job.getService().getClassName());
    assertEquals(600000, job.getMinLatencyMillis());
  }

  /** With the register delay off, the state callback registers at once instead of scheduling the job. */
  @Test
  public void withoutRegisterDelayTheStateCallbackRegistersAtOnce() throws Exception {
    TestFlags.set("Impulse__impulse_register_delay_enabled", false);
    install("android", 1000, "0102");
    install(ImpulseServerStandIn.PACKAGE, SERVER_UID, "0102");
    IBinder binder = bind();
    ShadowBinder.setCallingUid(SERVER_UID);
    stateCallback(binder);
    assertNull(app.getSystemService(JobScheduler.class).getPendingJob(700));
    assertTrue(app.getSharedPreferences("adaptive_platform_dump_preference", 0)
        .getLong("key_last_impulse_register_time_ms", 0) > 0);
  }

  /** A server package not signed like the platform is no Impulse server: its calls are refused. */
  @Test
  public void serverNotSignedLikeThePlatformIsRefused() throws Exception {
    install("android", 1000, "0102");
    install(ImpulseServerStandIn.PACKAGE, SERVER_UID, "0304");
    IBinder binder = bind();
    ShadowBinder.setCallingUid(SERVER_UID);
    SecurityException refused = assertThrows(SecurityException.class, () -> stateCallback(binder));
    assertEquals("Caller 10099 is not Pixel Impulse Server", refused.getMessage());
    assertNull(app.getSystemService(JobScheduler.class).getPendingJob(700));
  }

  private static IBinder bind() throws Exception {
    IBinder binder = Robolectric.buildService(ImpulseClientService.class).create().get().onBind(new Intent());
    assertEquals(DESCRIPTOR, binder.getInterfaceDescriptor());
    return binder;
  }

  private static void stateCallback(IBinder binder) throws Exception {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      binder.transact(1, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  private void install(String packageName, int uid, String signature) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.signatures = new Signature[] {new Signature(signature)};
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.uid = uid;
    shadowOf(app.getPackageManager()).installPackage(info);
    shadowOf(app.getPackageManager()).setPackagesForUid(uid, packageName);
  }
}
