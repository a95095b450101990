/*
 * Drives the feature-eligibility endpoint service under Robolectric by binding it and making
 * blocking unary calls over a BinderChannel, then asserting on the response fields or on the
 * status code of the thrown StatusRuntimeException. Before building the service, each test that
 * reads features writes a serialized EligibilityConfig to
 * mdd/feature-eligibility-service/config.binarypb under the app's files directory. The helpers
 * build protos by filling a default instance through a mutable builder. bind, check and call wrap
 * the bind step and the call step. The last test goes from the boot broadcast through the job
 * scheduler to the download worker and checks that worker's log lines.
 */
package com.google.android.apps.turbo.featureeligibilityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.DeviceConfig;
import androidx.work.impl.background.systemjob.SystemJobService;
import com.google.android.apps.turbo.powerbrain.controller.BootReceiver;
import com.google.android.apps.turbo.testing.JobWork;
import com.google.android.apps.turbo.testing.TestFlags;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import unnamed.BinderChannel;
import unnamed.CheckFeatureEligibilityRequest;
import unnamed.CheckFeatureEligibilityResponse;
import unnamed.DeviceConfigPrerequisiteProto;
import unnamed.EligibilityConfig;
import unnamed.FeatureConfigProto;
import unnamed.FeatureEligibilityConfigProto;
import unnamed.FeatureEligibilityServiceMethods;
import unnamed.GeneratedMessageLite;
import unnamed.GetFeaturesRequest;
import unnamed.GetFeaturesResponse;
import unnamed.MessageBuilder;
import unnamed.MethodDescriptor;
import unnamed.MethodType;
import unnamed.OsBuildPrerequisiteProto;
import unnamed.PhenotypePrerequisiteProto;
import unnamed.PhenotypeValue;
import unnamed.PrerequisiteEntryProto;
import unnamed.PrerequisiteWrapperProto;
import unnamed.ProtoMarshaller;
import unnamed.ProtobufArrayList;
import unnamed.StatusRuntimeException;

@RunWith(RobolectricTestRunner.class)
public class FeatureEligibilityEndpointServiceTest {
  /**
   * This one action is passed both to buildService and to onBind. With the default flags, bind
   * requires a non-null binder for it, and the disabled-flag test expects null for the same
   * intent.
   */
  private static final Intent BIND = new Intent("grpc.io.action.BIND");

  /** With the service flag off, the bind yields no binder and the service stops itself. */
  @Test
  public void disabledServiceGivesNoBinderAndStopsItself() {
    // The flag is set before create, because by the time create returns the service must already
    // have stopped itself.
    TestFlags.set("FeatureEligibility__enable_feature_eligibility_service", false);
    ServiceController<FeatureEligibilityEndpointService> controller =
        Robolectric.buildService(FeatureEligibilityEndpointService.class, BIND).create();
    assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    assertNull(controller.get().onBind(BIND));
  }

  /** Bound, the endpoint serves only its one service name: a method of another service is UNIMPLEMENTED. */
  @Test
  public void callToAnotherServiceIsUnimplemented() {
    ServiceController<FeatureEligibilityEndpointService> controller =
        Robolectric.buildService(FeatureEligibilityEndpointService.class, BIND).create();
    // This checks that the default flags leave the service running, so the refusal asserted below
    // is not the refusal of a disabled service.
    assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    StatusRuntimeException refused = assertThrows(StatusRuntimeException.class,
        () -> call(bind(controller), "com.example.OtherService/CheckFeatureEligibility"));
    assertEquals(StatusRuntimeException.UNIMPLEMENTED, refused.code);
  }

  /** The endpoint's server lives with the service: once the service is destroyed, calls are UNAVAILABLE. */
  @Test
  public void destroyedServiceNoLongerServes() {
    ServiceController<FeatureEligibilityEndpointService> controller =
        Robolectric.buildService(FeatureEligibilityEndpointService.class, BIND).create();
    // The binder is taken while the service is alive. After destroy, that same binder must refuse
    // with UNAVAILABLE instead of the UNIMPLEMENTED seen while the service was running.
    IBinder binder = bind(controller);
    controller.destroy();
    StatusRuntimeException refused = assertThrows(StatusRuntimeException.class,
        () -> call(binder, "com.example.OtherService/CheckFeatureEligibility"));
    assertEquals(StatusRuntimeException.UNAVAILABLE, refused.code);
  }

  /**
   * A client bound to the endpoint gets each feature's eligibility from the prerequisites of the
   * configuration that the MDD stand-in hands over (one met, one not), the feature list, and
   * UNIMPLEMENTED for a method the service does not have.
   */
  @Test
  public void boundClientGetsTheEligibilityOfTheConfiguredFeatures() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo installed = new PackageInfo();
    installed.packageName = "com.example.installed";
    // Version 5 meets the version 3 that installedPackage requires, so feature 7 is met.
    // com.example.missing is never installed, so feature 8 is not.
    installed.setLongVersionCode(5);
    shadowOf(app.getPackageManager()).installPackage(installed);
    placeConfig(app, feature(7, installedPackage("com.example.installed")),
        feature(8, installedPackage("com.example.missing")));
    IBinder binder = bind(Robolectric.buildService(FeatureEligibilityEndpointService.class, BIND).create());

    CheckFeatureEligibilityResponse met = check(binder, 7);
    assertEquals(1, met.eligibility.status);
    // A met feature lists no prerequisite entries. Feature 8 below shows that an unmet one lists
    // the prerequisite that failed.
    assertTrue(met.eligibility.prerequisites.isEmpty());
    CheckFeatureEligibilityResponse unmet = check(binder, 8);
    assertEquals(2, unmet.eligibility.status);
    // The entry keeps the wrapper that installedPackage built, so its OsBuildPrerequisiteProto
    // packageName shows which prerequisite failed.
    PrerequisiteWrapperProto missing = ((PrerequisiteEntryProto) unmet.eligibility.prerequisites.get(0)).prerequisite;
    assertEquals("com.example.missing", ((OsBuildPrerequisiteProto) missing.value).packageName);
    GetFeaturesResponse features = (GetFeaturesResponse) new BinderChannel(binder).blockingUnaryCall(
        FeatureEligibilityServiceMethods.getGetFeaturesMethod(), GetFeaturesRequest.defaultInstance);
    // The ids come back in the order placeConfig wrote them, 7 then 8.
    assertEquals(Arrays.asList(7, 8), features.features);
    StatusRuntimeException refused = assertThrows(StatusRuntimeException.class, () -> call(binder,
        "com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService/Unknown"));
    assertEquals(StatusRuntimeException.UNIMPLEMENTED, refused.code);
  }

  /** With the local override flag off, its default, a file at the override path is not read. */
  @Test
  public void overrideFileIsNotReadWithTheOverrideFlagOff() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    placeConfig(app, feature(7));
    try (FileOutputStream out = new FileOutputStream(
        new File(app.getExternalFilesDirs(null)[0], "feature_eligibility_override.binarypb"))) {
      out.write(message(FeatureEligibilityConfigProto.DEFAULT_INSTANCE, r -> r.features = list(feature(9))).toByteArray());
    }
    IBinder binder = bind(Robolectric.buildService(FeatureEligibilityEndpointService.class, BIND).create());
    GetFeaturesResponse features = (GetFeaturesResponse) new BinderChannel(binder).blockingUnaryCall(
        FeatureEligibilityServiceMethods.getGetFeaturesMethod(), GetFeaturesRequest.defaultInstance);
    // Feature 9 from the override file is absent, and only feature 7 from placeConfig is listed.
    assertEquals(Arrays.asList(7), features.features);
  }

  /**
   * Each kind of prerequisite goes to its own checker: a Phenotype flag (unset flags read false)
   * and a device config flag compared with its value; only the unmet one is reported.
   */
  @Test
  public void phenotypeAndDeviceConfigPrerequisitesAreCheckedByTheirOwnCheckers() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // battery/mode is set to on, so the modeOn prerequisite holds for both features and cannot be
    // the cause of any failure.
    DeviceConfig.setProperty("battery", "mode", "on", false);
    // No value is set for com.example.flags. So flagOff, which expects false, holds and flagOn,
    // which expects true, fails: feature 1 is met and feature 2 is not.
    PrerequisiteWrapperProto flagOff = phenotype(false);
    PrerequisiteWrapperProto flagOn = phenotype(true);
    PrerequisiteWrapperProto modeOn = message(PrerequisiteWrapperProto.DEFAULT_INSTANCE, w -> {
      w.valueCase = 4;
      w.value = message(DeviceConfigPrerequisiteProto.DEFAULT_INSTANCE, d -> {
        d.namespace = "battery";
        d.flagName = "mode";
        d.flagValue = "on";
      });
    });
    placeConfig(app, feature(1, flagOff, modeOn), feature(2, flagOn, modeOn));
    IBinder binder = bind(Robolectric.buildService(FeatureEligibilityEndpointService.class, BIND).create());

    assertEquals(1, check(binder, 1).eligibility.status);
    CheckFeatureEligibilityResponse unmet = check(binder, 2);
    assertEquals(2, unmet.eligibility.status);
    // modeOn also holds for feature 2, so exactly one unmet prerequisite is reported.
    assertEquals(1, unmet.eligibility.prerequisites.size());
    PrerequisiteWrapperProto reported = ((PrerequisiteEntryProto) unmet.eligibility.prerequisites.get(0)).prerequisite;
    // valueCase 3 is the case that phenotype() sets, which confirms which wrapper came back.
    assertEquals(3, reported.valueCase);
    assertEquals("com.example.flags", ((PhenotypePrerequisiteProto) reported.value).phenotypeName);
  }

  /** Boot schedules the config download work; its worker fetches the features through the MDD stand-in. */
  @Test
  public void bootSchedulesTheWorkerWhichFetchesTheFeaturesThroughMdd() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    JobScheduler scheduler = app.getSystemService(JobScheduler.class);
    // The test looks the pending job up under the hashCode of the work name.
    int jobId = "feature_eligibility_download_config".hashCode();
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    // The job is not pending right after onReceive returns. So the loop polls up to 100 times, 25
    // ms apart (about 2.5 s), and idles the main looper on each round so that posted work can run.
    for (int i = 0; i < 100 && scheduler.getPendingJob(jobId) == null; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    JobInfo job = scheduler.getPendingJob(jobId);
    assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, job.getNetworkType());
    SystemJobService service = Robolectric.buildService(SystemJobService.class).create().get();
    // JobWork supplies the callback binder. The pending job's extras are passed on so that
    // SystemJobService can tell which scheduled work to run.
    service.onStartJob(new JobParameters(new JobWork(jobId).asBinder(), null, jobId, job.getExtras(), new Bundle(),
        null, 0, false, false, false, null, null, null));
    // Up to 200 polls of 25 ms, about 5 s, for the worker to finish off the test thread.
    for (int i = 0; i < 200 && !shadowOf(service).getIsJobFinished(); i++) {
      Thread.sleep(25);
    }
    assertTrue(shadowOf(service).getIsJobFinished());
    // A finished job alone does not show that the download ran. These two log lines show that the
    // request was made and the sync was triggered.
    assertTrue(logged("Requesting download for group with background service."));
    assertTrue(logged("Successfully triggered feature eligibility sync."));
  }

  /**
   * Matches a substring against every captured log message, whatever its tag or level.
   */
  private static boolean logged(String message) {
    return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(message));
  }

  /** The host puts the configuration where the MDD stand-in hands it over as the downloaded group. */
  private static void placeConfig(Application app, FeatureConfigProto... features) throws Exception {
    // The feature list sits in the registry field of EligibilityConfig, alongside version 3. The
    // override file, by contrast, holds the registry type directly.
    EligibilityConfig config = message(EligibilityConfig.DEFAULT_INSTANCE, c -> {
      c.version = 3;
      c.registry = message(FeatureEligibilityConfigProto.DEFAULT_INSTANCE, r -> r.features = list(features));
    });
    // The result of mkdirs is ignored. If config.binarypb already exists, FileOutputStream
    // truncates it, so the last call to placeConfig wins.
    File group = new File(app.getFilesDir(), "mdd/feature-eligibility-service");
    group.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(group, "config.binarypb"))) {
      out.write(config.toByteArray());
    }
  }

  /**
   * Called with no prerequisites, feature gets an empty list, as feature(7) and feature(9) do in
   * the override test.
   */
  private static FeatureConfigProto feature(int id, PrerequisiteWrapperProto... prerequisites) {
    return message(FeatureConfigProto.DEFAULT_INSTANCE, f -> {
      f.featureId = id;
      f.prerequisites = list(prerequisites);
    });
  }

  /** Installed at version 3 or later. */
  private static PrerequisiteWrapperProto installedPackage(String packageName) {
    return message(PrerequisiteWrapperProto.DEFAULT_INSTANCE, w -> {
      // valueCase says which prerequisite kind value holds. In these helpers, 2 goes with
      // OsBuildPrerequisiteProto, 3 with PhenotypePrerequisiteProto and 4 with
      // DeviceConfigPrerequisiteProto.
      w.valueCase = 2;
      w.value = message(OsBuildPrerequisiteProto.DEFAULT_INSTANCE, p -> {
        p.packageName = packageName;
        p.versionCode = 3;
      });
    });
  }

  /** The boolean flag "enabled" of package com.example.flags holds the expected value. */
  private static PrerequisiteWrapperProto phenotype(boolean expected) {
    return message(PrerequisiteWrapperProto.DEFAULT_INSTANCE, w -> {
      w.valueCase = 3;
      w.value = message(PhenotypePrerequisiteProto.DEFAULT_INSTANCE, p -> {
        p.phenotypeName = "com.example.flags";
        p.phenotypeType = message(PhenotypeValue.DEFAULT_INSTANCE, v -> {
          // type and value are the same in every call, so the two wrappers differ only in
          // expected.
          v.type = 10;
          v.value = "enabled";
          v.expected = expected;
        });
      });
    });
  }

  @SafeVarargs
  private static <E> ProtobufArrayList<E> list(E... elements) {
    // The list is sized to the element count. An empty varargs call gives an empty list.
    ProtobufArrayList<E> list = new ProtobufArrayList<>(elements.length);
    list.addAll(Arrays.asList(elements));
    return list;
  }

  @SuppressWarnings("unchecked")
  private static <M extends GeneratedMessageLite> M message(M defaultInstance, Consumer<M> fill) {
    MessageBuilder<M> builder = defaultInstance.newBuilder();
    // fill writes fields straight onto builder.instance, so the builder is made mutable before
    // fill runs.
    builder.makeMutable();
    fill.accept(builder.instance);
    return builder.build();
  }

  private static CheckFeatureEligibilityResponse check(IBinder binder, int featureId) {
    CheckFeatureEligibilityRequest request = message(CheckFeatureEligibilityRequest.DEFAULT_INSTANCE,
        r -> r.featureId = featureId);
    // Each call opens a new BinderChannel on the same binder.
    return (CheckFeatureEligibilityResponse) new BinderChannel(binder).blockingUnaryCall(
        FeatureEligibilityServiceMethods.getCheckFeatureEligibilityMethod(), request);
  }

  private static IBinder bind(ServiceController<FeatureEligibilityEndpointService> controller) {
    IBinder binder = controller.get().onBind(BIND);
    assertNotNull(binder);
    return binder;
  }

  private static void call(IBinder binder, String fullMethodName) {
    // The descriptor is built by hand so that any full method name can be tried. The request is
    // always the default CheckFeatureEligibilityRequest.
    MethodDescriptor method = new MethodDescriptor(MethodType.UNARY, fullMethodName,
        new ProtoMarshaller(CheckFeatureEligibilityRequest.DEFAULT_INSTANCE),
        new ProtoMarshaller(CheckFeatureEligibilityResponse.DEFAULT_INSTANCE));
    // Any reply is thrown away, because callers look only for the StatusRuntimeException.
    new BinderChannel(binder).blockingUnaryCall(method, CheckFeatureEligibilityRequest.DEFAULT_INSTANCE);
  }
}
