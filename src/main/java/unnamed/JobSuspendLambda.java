/*
 * Shares one coroutine body class among six tasks chosen by stateIndex: 0 binds the battery event
 * service, 1 runs impulse registration, 2 carries an impulse client and request map, 3 applies a
 * device-health lever config, 4 starts the maintenance window, and any other value computes and
 * stores the min-mode setting. invoke calls create to copy the lambda with the same kind and
 * arguments but the new continuation, then runs invokeSuspend on that copy. The job-service kinds
 * catch every Throwable, log it, and finish with jobFinished(parameters, false).
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.Log;

import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseRegistrationJobService;
import com.google.android.apps.turbo.brella.examples.RemainingTimeExampleStoreDataTtlService;
import com.google.android.apps.turbo.devicehealthlevers.MaintenanceWindowJobService;
import com.google.android.apps.turbo.minmode.MinModeCheckerJobService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class JobSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These are untyped argument slots whose meaning depends on stateIndex. Kinds 0, 1, 4 and 5
     * keep the owner (client or job service) in service and its argument in params, while kinds 2
     * and 3 keep the client or manager in params and the data in service.
     */
    final Object service;
    final Object params;
    /**
     * Each constructor sets this without checking it against the argument types. create casts the
     * slots according to this value, so a mismatch fails there with ClassCastException.
     */
    private final int stateIndex;

    public JobSuspendLambda(BatteryEventClient client, BatteryServiceConnection connection, Continuation $completion, int stateIndex) {
        super(2, $completion);
        this.stateIndex = stateIndex;
        this.service = client;
        this.params = connection;
    }

    public JobSuspendLambda(DeviceHealthLeversManager manager, DeviceHealthLeversProto proto, Continuation $completion, int stateIndex) {
        super(2, $completion);
        this.stateIndex = stateIndex;
        this.params = manager;
        this.service = proto;
    }

    public JobSuspendLambda(ImpulseClient impulseClient, Map impulseRequests, Continuation $completion, int stateIndex) {
        super(2, $completion);
        this.stateIndex = stateIndex;
        this.params = impulseClient;
        this.service = impulseRequests;
    }

    public JobSuspendLambda(ImpulseRegistrationJobService jobService, JobParameters parameters, Continuation $completion, int stateIndex) {
        super(2, $completion);
        this.stateIndex = stateIndex;
        this.service = jobService;
        this.params = parameters;
    }

    public JobSuspendLambda(MaintenanceWindowJobService jobService, JobParameters parameters, Continuation $completion, int stateIndex) {
        super(2, $completion);
        this.stateIndex = stateIndex;
        this.service = jobService;
        this.params = parameters;
    }

    public JobSuspendLambda(MinModeCheckerJobService jobService, JobParameters parameters, Continuation $completion, int stateIndex) {
        super(2, $completion);
        this.stateIndex = stateIndex;
        this.service = jobService;
        this.params = parameters;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every case, and the fall-through, does the same thing: create builds a fresh copy for
        // continuation p2, and that copy's body runs with Unit as the resumed value.
        switch (this.stateIndex) {
            case 0:
            return ((JobSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
            return ((JobSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
            return ((JobSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
            return ((JobSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
            return ((JobSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
        return ((JobSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Rebuilds the lambda through the constructor that matches the kind, casting both slots
        // back to their types; any kind above 4 is rebuilt as the min-mode task with kind 5.
        switch (this.stateIndex) {
            case 0:
            return new JobSuspendLambda((BatteryEventClient)(this.service), (BatteryServiceConnection)(this.params), completion, 0);
            case 1:
            return new JobSuspendLambda((ImpulseRegistrationJobService)this.service, (JobParameters)this.params, completion, 1);
            case 2:
            return new JobSuspendLambda((ImpulseClient)this.params, (Map)this.service, completion, 2);
            case 3:
            return new JobSuspendLambda((DeviceHealthLeversManager)this.params, (DeviceHealthLeversProto)this.service, completion, 3);
            case 4:
            return new JobSuspendLambda((MaintenanceWindowJobService)this.service, (JobParameters)this.params, completion, 4);
        }
        return new JobSuspendLambda((MinModeCheckerJobService)this.service, (JobParameters)this.params, completion, 5);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.stateIndex) {
            case 0: {
                CollectionUtils.throwOnFailure($result);
                Intent intent = new Intent();
                // An explicit component makes the intent target exactly this service class in the
                // system UI package.
                intent.setComponent(new ComponentName("com.android.systemui",
                        "com.google.android.systemui.power.batteryevent.domain.BatteryEventService"));
                // Flag 1 is Context.BIND_AUTO_CREATE, so the system starts the service if needed.
                // The body returns at once, and connection results arrive through the
                // BatteryServiceConnection callbacks.
                Object connection = this.params;
                ((BatteryEventClient) this.service).context.bindService(intent, (ServiceConnection) connection, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                CollectionUtils.throwOnFailure($result);
                Object jobService = this.service;
                Object outcome;
                try {
                    ((LoggingApi) ImpulseRegistrationJobService.logger.atFine()
                            .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegistrationJobService$onStartJob$1",
                            "invokeSuspend", 32, "ImpulseRegistrationJobService.kt"))
                            .log("ImpulseRegistrationJobService onStartJob");
                    ImpulseRegister registerHelper = null;
                    // When impulseRegistry is null, throwUninitializedPropertyAccessException
                    // throws, and the catch below turns that into a logged failure instead of a
                    // crash.
                    ImpulseRegister helper = ((ImpulseRegistrationJobService) jobService).impulseRegistry;
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("impulseRegisterHelper");
                    } else {
                        registerHelper = helper;
                    }
                    registerHelper.updateRegistration();
                    outcome = Unit.INSTANCE;
                } catch (Throwable v) {
                    // Catching Throwable covers errors too, so nothing from registration escapes
                    // before jobFinished is called.
                    outcome = CollectionUtils.createFailure(v);
                }
                // exceptionOrNull yields the caught Throwable, or null when outcome is Unit, so
                // only failures are logged.
                Throwable failure = ResultUtils.exceptionOrNull(outcome);
                if (failure != null) {
                    ((LoggingApi) ((LoggingApi) ImpulseRegistrationJobService.logger.atSevere()).withCause(failure)
                            .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegistrationJobService$onStartJob$1",
                            "invokeSuspend", 36, "ImpulseRegistrationJobService.kt"))
                            .log("ImpulseRegistrationJobService failed.");
                }
                // This runs on both the success and failure paths; false tells the job scheduler
                // not to reschedule the job.
                Object finishedService = this.service;
                JobParameters parameters = (JobParameters) this.params;
                ((ImpulseRegistrationJobService) finishedService).jobFinished(parameters, false);
                return Unit.INSTANCE;
            }
            case 2: {
                // Nothing builds kind 2; its body is in JobSuspendLambdaRest.
                throw new IllegalStateException("JobSuspendLambda kind 2 is not built");
            }
            case 3: {
                CollectionUtils.throwOnFailure($result);
                Object proto = this.service;
                // There is no try block here: an exception from apply propagates to the coroutine,
                // and apply's return value becomes the lambda's result.
                return ((DeviceHealthLeversManager) this.params).leverConfig.apply((DeviceHealthLeversProto) proto, null);
            }
            case 4: {
                CollectionUtils.throwOnFailure($result);
                Object jobService = this.service;
                Object outcome;
                try {
                    // A null maintenanceController throws via
                    // throwUninitializedPropertyAccessException, and the surrounding catch records
                    // that as a failure.
                    DeviceHealthLeversManager manager = ((MaintenanceWindowJobService) jobService).maintenanceController;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deviceHealthLeversManager");
                        manager = null;
                    }
                    // launch returns without waiting, so the maintenance work may continue on the
                    // manager's scope after jobFinished below. The start message is logged even
                    // when the window is disabled.
                    if (DeviceHealthLevers.isMaintenanceWindowEnabled()) {
                        BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaintenanceSuspendLambda(manager, null, 1));
                    }
                    ((LoggingApi) MaintenanceWindowJobService.logger.atInfo()
                            .withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/MaintenanceWindowJobService$onStartJob$1",
                            "invokeSuspend", 36, "MaintenanceWindowJobService.kt"))
                            .log("DHL maintenance window job started.");
                    outcome = Unit.INSTANCE;
                } catch (Throwable v) {
                    outcome = CollectionUtils.createFailure(v);
                }
                Throwable failure = ResultUtils.exceptionOrNull(outcome);
                if (failure != null) {
                    ((LoggingApi) ((LoggingApi) MaintenanceWindowJobService.logger.atSevere()).withCause(failure)
                            .withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/MaintenanceWindowJobService$onStartJob$1",
                            "invokeSuspend", 39, "MaintenanceWindowJobService.kt"))
                            .log("DHL maintenance window job start failed.");
                }
                Object finishedService = this.service;
                JobParameters parameters = (JobParameters) this.params;
                ((MaintenanceWindowJobService) finishedService).jobFinished(parameters, false);
                return Unit.INSTANCE;
            }
            default: {
                CollectionUtils.throwOnFailure($result);
                Object jobService = this.service;
                Object outcome;
                try {
                    // The min-mode value is computed in an inner try, so a failure there, such as
                    // getPackageInfo throwing because the package is not installed, falls back to
                    // 0 rather than aborting the job.
                    MinModeFeatureController controller = ((MinModeCheckerJobService) jobService).getMinModeFeatureController();
                    Context applicationContext = ((MinModeCheckerJobService) jobService).getApplicationContext();
                    // getClass() serves only as a null check: a null application context throws
                    // NullPointerException, which the outer try catches.
                    applicationContext.getClass();
                    Object configValue;
                    try {
                        // 1: maps client flagged, 2: only the gmm client flagged, 0: otherwise
                        int minModeValue = 2;
                        // Trace: with the config enabled, the package present at a high enough
                        // version, the first flag false and the second true, the value stays 2. A
                        // failed check before the flags gives 0.
                        if (controller.deviceConfig.isEnabled(applicationContext)) {
                            PackageInfo packageInfo = applicationContext.getPackageManager()
                                    .getPackageInfo("com.google.android.apps.maps", 0);
                            if (packageInfo != null && packageInfo.getLongVersionCode() >= MinModeFlags.INSTANCE.get().minimumMapsVersionCode()) {
                                ClientWrapper clientWrapper = controller.owner;
                                if (clientWrapper.getFlag("com.google.android.apps.maps")) {
                                    minModeValue = 1;
                                } else if (!clientWrapper.getFlag("com.google.android.apps.gmm")) {
                                    minModeValue = 0;
                                }
                            } else {
                                minModeValue = 0;
                            }
                        } else {
                            minModeValue = 0;
                        }
                        configValue = minModeValue;
                    } catch (Throwable v) {
                        configValue = CollectionUtils.createFailure(v);
                    }
                    // The computation failure is logged under the feature controller's logger, and
                    // the job itself continues.
                    Throwable configFailure = ResultUtils.exceptionOrNull(configValue);
                    if (configFailure != null) {
                        ((LoggingApi) ((LoggingApi) MinModeFeatureController.logger.atSevere()).withCause(configFailure)
                                .withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeFeatureControllerImpl",
                                "getConfigMinModeValue", 39, "MinModeFeatureControllerImpl.kt"))
                                .log("getConfigMinModeValue failure!");
                    }
                    // A failed computation falls back to 0; otherwise the computed 0, 1 or 2 is
                    // used.
                    int intValue = ((Number) (ResultUtils.exceptionOrNull(configValue) != null ? Integer.valueOf(0) : configValue)).intValue();
                    ((LoggingApi) MinModeCheckerJobService.logger.atFine()
                            .withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeCheckerJobService$onStartJob$1",
                            "invokeSuspend", 36, "MinModeCheckerJobService.kt"))
                            .log("mindModeFeatureEnabled: %s", intValue);
                    ((MinModeCheckerJobService) jobService).getMinModeFeatureController();
                    Context settingsContext = ((MinModeCheckerJobService) jobService).getApplicationContext();
                    settingsContext.getClass();
                    Object stored;
                    try {
                        // Two global settings are written. config_minmode_enabled is 1 for any
                        // positive value, and config_minmode_state holds the value itself, so 2
                        // stores 1 and 2, and 0 stores 0 and 0.
                        Settings.Global.putInt(settingsContext.getContentResolver(),
                                "config_minmode_enabled", intValue <= 0 ? 0 : 1);
                        // If the first write throws, the second is skipped, and a throw from the
                        // second leaves the enabled flag already written. Either way the failure
                        // is logged, not rethrown.
                        stored = Settings.Global.putInt(settingsContext.getContentResolver(),
                                "config_minmode_state", intValue);
                    } catch (Throwable v) {
                        stored = CollectionUtils.createFailure(v);
                    }
                    Throwable storeFailure = ResultUtils.exceptionOrNull(stored);
                    if (storeFailure != null) {
                        ((LoggingApi) ((LoggingApi) MinModeFeatureController.logger.atSevere()).withCause(storeFailure)
                                .withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeFeatureControllerImpl",
                                "setConfigMinModeValue", 26, "MinModeFeatureControllerImpl.kt"))
                                .log("setConfigMinModeValue failure!");
                    }
                    outcome = Unit.INSTANCE;
                } catch (Throwable v) {
                    outcome = CollectionUtils.createFailure(v);
                }
                Throwable failure = ResultUtils.exceptionOrNull(outcome);
                if (failure != null) {
                    ((LoggingApi) ((LoggingApi) MinModeCheckerJobService.logger.atSevere()).withCause(failure)
                            .withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeCheckerJobService$onStartJob$1",
                            "invokeSuspend", 42, "MinModeCheckerJobService.kt")).log("onStartJob failure!");
                }
                // The job is finished with no reschedule whether or not the settings were written.
                Object finishedService = this.service;
                JobParameters parameters = (JobParameters) this.params;
                ((MinModeCheckerJobService) finishedService).jobFinished(parameters, false);
                return Unit.INSTANCE;
            }
        }
    }
}
