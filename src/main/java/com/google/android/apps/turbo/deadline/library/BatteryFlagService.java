/*
 * Pushes flag-controlled charging settings to a bound battery service from a background job.
 * scheduleWork queues the triggering intent as a work item on job 201, unless a flag turns the
 * feature off. onStartJob submits a task to executor and keeps its Future under lock, and
 * onStopJob cancels that Future. dequeueWork and completeWork read the same Future under the same
 * lock, so once it is cancelled no further work items are handed out or acknowledged. handleIntent
 * binds and requires interface version 2 or higher. For four actions it then writes the enabled
 * settings of each charging feature that the version knows, one feature at a time, and unbinds.
 */
package com.google.android.apps.turbo.deadline.library;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import java.time.Duration;
import java.util.OptionalInt;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.BinderProxy;
import unnamed.FlaggedValue;
import unnamed.BindingTask;
import unnamed.ChargingFeature;
import unnamed.ConfigParam;
import unnamed.GoogleBatteryServiceConnection;
import unnamed.BatteryFlagServiceBase;
import unnamed.ImmutableMapBuilder;
import unnamed.ImmutableMap;
import unnamed.GoogleLogger;
import unnamed.AuxiliaryFlagsHolder;
import unnamed.BatteryFirmwareAccess;
import unnamed.BatteryFixCycleCountAccess;
import unnamed.BatteryFeatureAccess;
import unnamed.ChargeToLimit;
import unnamed.Max17201StuckReset;
import unnamed.WlcMppQi22Config;
import unnamed.WlcRxFirmwareConfig;
import unnamed.WlcTxFirmwareConfig;
import unnamed.AgeAdjustedChargeProfileConfig;
import unnamed.AgeAdjustedChargeRateConfig;
import unnamed.AgeAdjustedChargeTableConfig;
import unnamed.StringFlagsConfig;
import unnamed.CutoffVoltageHolder;
import unnamed.FloatVoltageHolder;
import unnamed.BatteryDisconnectMitigationHolder;
import unnamed.BatteryHealthIndexHolder;
import unnamed.DcChargingHolder;
import unnamed.ValidationResult;
import unnamed.RunnableTask;
import unnamed.AppInitializer;
import unnamed.Checks;

/** Propagates battery flags to the Google battery service. */
public final class BatteryFlagService extends BatteryFlagServiceBase {

  /**
   * Shared logger for this class. Every call passes an explicit log site naming the method and a
   * source position. setStringProperties logs through the connection class's logger instead.
   */
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/BatteryFlagService");
  /**
   * Latest point the scheduler may defer the job to: 120000 ms is two minutes. The JobInfo sets no
   * other constraint, so this deadline is its only timing requirement.
   */
  private static final long OVERRIDE_DEADLINE_MS = 120000L;
  /**
   * How long handleIntent waits for the binding task to yield a connection; it becomes 4000 ms for
   * Future.get.
   */
  private static final Duration BIND_TIMEOUT = Duration.ofSeconds(4L);

  /**
   * Runs the job's task. onStartJob dereferences it, so it must be assigned before the first job
   * starts, or submit throws NullPointerException.
   */
  public ExecutorService executor;

  /**
   * Guards future, so that starting, stopping, dequeuing and completing all see one consistent
   * Future.
   */
  private final Object lock = new Object();

  /**
   * Future of the task for the current job run. It is null before the first onStartJob and
   * replaced on each start. A null or cancelled value makes dequeueWork return null and
   * completeWork do nothing.
   */
  private Future<?> future;

  /**
   * Queues intent as a work item for job id 201 and returns whether scheduling was attempted. It
   * returns false only when the flag gate is off. A failed enqueue is logged but still returns
   * true, so the result does not say whether the work was accepted. Every call uses the same id.
   * Under JobScheduler.enqueue rules, a matching job that is already pending receives the new
   * intent in its queue, and no second job is created.
   */
  public static boolean scheduleWork(Context context, Intent intent) {
    AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
    // Scheduling is gated by a phenotype flag.
    if (!flagsHolder.getFlags().getBdFlagsEnabled()) {
      // With the gate off, nothing is enqueued and the intent is dropped.
      logger.atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "scheduleWork", 987, "BatteryFlagService.java")
          .log("disabled by phenotype");
      return false;
    }

    // The component aims the job at this service class; the scheduler is looked up by class.
    JobScheduler scheduler = context.getSystemService(JobScheduler.class);
    ComponentName component = new ComponentName(context, BatteryFlagService.class);
    // Only an override deadline is set, so the job has no other condition to wait for and must run
    // within two minutes.
    JobInfo info = new JobInfo.Builder(201, component).setOverrideDeadline(OVERRIDE_DEADLINE_MS).build();
    logger.atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
            "scheduleWork", 998, "BatteryFlagService.java")
        .log("Scheduling battery flags monitor job %s", info.getId());
    // enqueue returns 1 (JobScheduler.RESULT_SUCCESS) on success. Any other result, such as
    // RESULT_FAILURE (0), only produces a warning.
    if (scheduler.enqueue(info, new JobWorkItem(intent)) != 1) {
      logger.atWarning()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "scheduleWork", 1001, "BatteryFlagService.java")
          .log("Failed to schedule battery flags job");
    }
    // Reached whether or not the enqueue succeeded.
    return true;
  }

  /**
   * Writes each enabled value as an int property under profileId. An entry is skipped when its
   * parameter has no index in this interface version, when its value is null, or when it is not
   * enabled. The map must be a ImmutableMap, or the cast throws ClassCastException. Writes happen in
   * the map's iteration order.
   */
  public static final void setIntProperties(GoogleBatteryServiceConnection svcConn,
      int profileId, Map<ConfigParam, FlaggedValue> data, String version) {
    // The loop walks the whole map and never stops early, so a skipped or unknown parameter does
    // not block later writes.
    for (Map.Entry<ConfigParam, FlaggedValue> entry :
        ((ImmutableMap<ConfigParam, FlaggedValue>) data).entrySet()) {
      ConfigParam param = entry.getKey();
      // The index is looked up per version string. The same ConfigParam can therefore map to
      // different indexes, or to none, across service versions.
      OptionalInt paramId = param.indexFor(version);
      if (!paramId.isPresent()) {
        continue;
      }
      FlaggedValue value = entry.getValue();
      // enabled carries the override flag that the caller paired with the value. For example, an
      // entry built as FlaggedValue(false, 40) is skipped here and nothing is sent for that
      // parameter.
      if (value == null || !(value.enabled)) {
        continue;
      }
      // profileId is the feature index chosen in handleIntent, so each write targets one parameter
      // of one feature; value.value is the int the caller built.
      svcConn.setProperty(profileId, paramId.getAsInt(), value.value);
    }
  }

  /**
   * Writes each valid string as a property under profileId. It filters like setIntProperties: an
   * entry is skipped when it has no index for version, when it is null, or when its valid flag is
   * false. The map must really be an ImmutableMap, or the cast throws ClassCastException. Unlike
   * the int path, this method builds a binder transaction for each entry. It walks the map in
   * iteration order.
   */
  public static final void setStringProperties(GoogleBatteryServiceConnection svcConn,
      int profileId, Map<ConfigParam, ValidationResult<String>> data, String version) {
    for (Map.Entry<ConfigParam, ValidationResult<String>> entry :
        ((ImmutableMap<ConfigParam, ValidationResult<String>>) data).entrySet()) {
      ConfigParam param = entry.getKey();
      OptionalInt paramId = param.indexFor(version);
      if (!paramId.isPresent()) {
        continue;
      }
      ValidationResult<String> value = entry.getValue();
      // valid plays the role of the override flag. Each caller builds its ValidationResult from an
      // override getter and a string getter.
      if (value == null || !(value.valid)) {
        continue;
      }
      // The binder is fetched again for every entry. While it is null, entries are skipped
      // silently, with no log, and the loop moves on.
      BinderProxy service = svcConn.getService();
      if (service != null) {
        try {
          // Transaction 7 sets a string property on the service.
          Parcel parcel = service.obtainData();
          // The three values go in a fixed order: profile, parameter index, then the string.
          // Reordering these writes changes what the transaction carries.
          parcel.writeInt(profileId);
          parcel.writeInt(paramId.getAsInt());
          parcel.writeString(value.payload);
          service.transact(7, parcel);
        } catch (RemoteException e) {
          // Logged through the connection class's logger and under its log site, not this class's.
          GoogleBatteryServiceConnection.LOG.atSevere()
              .withCause(e)
              .withInjectedLogSite(
                  "com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection",
                  "setStringProperty", 354, "GoogleBatteryServiceConnection.java")
              .log("exception while setting string property value");
        }
      }
    }
  }

  /**
   * Returns the next work item, or null when no task has started or the current one was cancelled.
   * params.dequeueWork itself returns null once the queue is empty, so null means either a drained
   * queue or a stopped job. Holding lock keeps the check and the dequeue together, so onStopJob
   * cannot slip in between them.
   */
  public final JobWorkItem dequeueWork(JobParameters params) {
    synchronized (lock) {
      return future == null || future.isCancelled() ? null : params.dequeueWork();
    }
  }

  /**
   * Acknowledges item only while the current task is live. After onStopJob cancels the Future the
   * call is skipped, so a stopped job reports no items as done. The lock orders this against
   * onStartJob and onStopJob.
   */
  public final void completeWork(JobParameters params, JobWorkItem item) {
    synchronized (lock) {
      if (future != null && !future.isCancelled()) {
        params.completeWork(item);
      }
    }
  }

  /**
   * Binds to the battery service, checks its interface version and, for the supported actions,
   * writes every enabled charging setting. Once a bind succeeds, every path unbinds. Features are
   * visited in a fixed order, and each is written only when its ChargingFeature has an index for
   * the reported version, so an older service receives just the features it knows. Nothing is
   * returned: problems are either logged or thrown as exceptions.
   */
  public final void handleIntent(Intent intent) {
    GoogleBatteryServiceConnection svcConn;
    try {
      // Blocks the calling thread for up to 4000 ms while waiting for the binding task. An
      // interrupt, a task failure or a timeout is logged and the intent is abandoned. No unbind is
      // attempted, because no connection was obtained.
      svcConn = (GoogleBatteryServiceConnection) AppInitializer.submitTask(new BindingTask(this, 1))
          .get(BIND_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
    } catch (InterruptedException | ExecutionException | TimeoutException e) {
      logger.atSevere()
          .withCause(e)
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "handleIntent", 942, "BatteryFlagService.java")
          .log("exception while processing work items");
      return;
    }

    // A null result means binding produced no connection, and the intent is dropped.
    if (svcConn == null) {
      logger.atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "handleIntent", 947, "BatteryFlagService.java")
          .log("didn't bind to service");
      return;
    }

    // From here on the finally block unbinds, after the early returns below and after any
    // exception.
    try {
      // The action picks the branch below. A null action makes the String switch throw
      // NullPointerException, which still passes through the finally block.
      String action = intent.getAction();
      logger.atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "handleIntent", 962, "BatteryFlagService.java")
          .log("handling intent: %s", action);
      // The version string serves both the check and every index lookup below. A version that is
      // not a number makes Integer.parseInt throw NumberFormatException, which propagates after
      // unbinding.
      String version = svcConn.getVersion();
      // A null version is rejected. The check is a numeric comparison: "2", "3" and "10" pass, "1"
      // fails.
      if (version == null || Integer.parseInt(version) < 2) {
        logger.atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
                "handleIntent", 968, "BatteryFlagService.java")
            .log("Google battery service is not the correct version");
        return;
      }
      // Reached only when the parsed version is 2 or more.
      logger.atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "handleIntent", 966, "BatteryFlagService.java")
          .log("Google battery service is the correct version: %s", version);

      // The four listed actions share one branch that pushes every setting. Any other action is
      // logged and writes nothing.
      switch (action) {
        case "android.intent.action.MY_PACKAGE_REPLACED":
        case "android.intent.action.BOOT_COMPLETED":
        case "com.google.android.apps.turbo.nudges.phenotype.COMMITTED":
        case "android.intent.action.BATTERY_LEVEL_CHANGED":
          if (Integer.parseInt(version) < 2) {
            logger.atInfo()
                .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
                    "setFlags", 189, "BatteryFlagService.java")
                .log("Interface version %s is not supported", version);
            return;
          }
          // Only temp, dwell and trickle defend use these two indexes directly. Even so, both must
          // exist for this version: if either is missing, the method returns before any feature is
          // written.
          OptionalInt enableParamId = ConfigParam.ENABLE.indexFor(version);
          OptionalInt dryRunParamId = ConfigParam.DRY_RUN.indexFor(version);
          if (enableParamId.isEmpty() || dryRunParamId.isEmpty()) {
            logger.atInfo()
                .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
                    "setFlags", 197, "BatteryFlagService.java")
                .log("Interface must support enable/dry-run properties");
            return;
          }
          // Each block below runs only when its feature has an index for this version, and that
          // index is the profileId for every write in the block. Blocks run in source order, so
          // temp defend settings reach the service first and the MAX17201_STUCK_RESET retry
          // arrives last.
          OptionalInt tempDefendFeatureId = ChargingFeature.TEMP_DEFEND.indexFor(version);
          if (!tempDefendFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            // The enabled state goes out as 1 or 0, and only when its override flag is set;
            // otherwise no enable write is made for this feature.
            if (flagsHolder.getFlags().getBdTempEnabledOverride()) {
              svcConn.setProperty(tempDefendFeatureId.getAsInt(), enableParamId.getAsInt(),
                  flagsHolder.getFlags().getBdTempEnabled() ? 1 : 0);
            }
            // Dry-run follows the same override rule as enable.
            if (flagsHolder.getFlags().getBdTempDryrunOverride()) {
              svcConn.setProperty(tempDefendFeatureId.getAsInt(), dryRunParamId.getAsInt(),
                  flagsHolder.getFlags().getBdTempDryrun() ? 1 : 0);
            }
            // The temperature filter needs both an index for this version and its override flag. A
            // version without the index skips it even when the flag is set.
            OptionalInt tempFilterParamId = ConfigParam.TEMP_FILTER.indexFor(version);
            if (tempFilterParamId.isPresent()
                && flagsHolder.getFlags().getBdTempFilterEnabledOverride()) {
              svcConn.setProperty(tempDefendFeatureId.getAsInt(), tempFilterParamId.getAsInt(),
                  flagsHolder.getFlags().getBdTempFilterEnabled() ? 1 : 0);
            }
            // Each FlaggedValue pairs an override flag with a value narrowed by an (int) cast, and
            // setIntProperties sends only the pairs whose flag is true. Example: with the
            // trigger-voltage override off and the trigger-temperature override on, only
            // TRIGGER_TEMP of the first two entries is written.
            ImmutableMap<ConfigParam, FlaggedValue> data = new ImmutableMapBuilder()
                .put(ConfigParam.TRIGGER_VOLTAGE, new FlaggedValue(
                    flagsHolder.getFlags().getBdTempTriggerVoltageOverride(),
                    (int) flagsHolder.getFlags().getBdTempTriggerVoltageValue()))
                .put(ConfigParam.TRIGGER_TEMP, new FlaggedValue(
                    flagsHolder.getFlags().getBdTempTriggerTempOverride(),
                    (int) flagsHolder.getFlags().getBdTempTriggerTempValue()))
                .put(ConfigParam.TRIGGER_TIME, new FlaggedValue(
                    flagsHolder.getFlags().getBdTempTriggerTimeOverride(),
                    (int) flagsHolder.getFlags().getBdTempTriggerTimeValue()))
                .put(ConfigParam.RESUME_SOC, new FlaggedValue(
                    flagsHolder.getFlags().getBdTempResumeSocOverride(),
                    (int) flagsHolder.getFlags().getBdTempResumeSocValue()))
                .put(ConfigParam.RESUME_TEMP, new FlaggedValue(
                    flagsHolder.getFlags().getBdTempResumeTempOverride(),
                    (int) flagsHolder.getFlags().getBdTempResumeTempValue()))
                .put(ConfigParam.RESUME_TIME, new FlaggedValue(
                    flagsHolder.getFlags().getBdTempResumeTimeOverride(),
                    (int) flagsHolder.getFlags().getBdTempResumeTimeValue()))
                .put(ConfigParam.RESUME_ABSOLUTE_TEMP, new FlaggedValue(
                    flagsHolder.getFlags().getBdTempResumeAbsTempOverride(),
                    (int) flagsHolder.getFlags().getBdTempResumeAbsTempValue()))
                .put(ConfigParam.RECHARGE_VOLTAGE, new FlaggedValue(
                    flagsHolder.getFlags().getBdTempRechargeVoltageOverride(),
                    (int) flagsHolder.getFlags().getBdTempRechargeVoltageValue()))
                .put(ConfigParam.RECHARGE_SOC_START, new FlaggedValue(
                    flagsHolder.getFlags().getBdTempRechargeSocOverride(),
                    (int) flagsHolder.getFlags().getBdTempRechargeSocValue()))
                .put(ConfigParam.RECHARGE_SOC_STOP, new FlaggedValue(
                    flagsHolder.getFlags().getBdTempDraintoSocOverride(),
                    (int) flagsHolder.getFlags().getBdTempDraintoSocValue()))
                .build();
            // These ten settings are sent after the enable, dry-run and filter writes, all under
            // the temp-defend index.
            setIntProperties(svcConn, tempDefendFeatureId.getAsInt(), data, version);
          }
          // Dwell defend writes enable under the same override rule but has no dry-run write.
          OptionalInt dwellDefendFeatureId = ChargingFeature.DWELL_DEFEND.indexFor(version);
          if (!dwellDefendFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            if (flagsHolder.getFlags().getBdDwellEnabledOverride()) {
              svcConn.setProperty(dwellDefendFeatureId.getAsInt(), enableParamId.getAsInt(),
                  flagsHolder.getFlags().getBdDwellEnabled() ? 1 : 0);
            }
            // Keys such as TRIGGER_TIME also appear under other features. The feature index passed
            // as profileId is what keeps them apart on the service.
            ImmutableMap<ConfigParam, FlaggedValue> data = new ImmutableMapBuilder()
                .put(ConfigParam.TRIGGER_TIME, new FlaggedValue(
                    flagsHolder.getFlags().getBdDwellTriggerTimeOverride(),
                    (int) flagsHolder.getFlags().getBdDwellTriggerTimeValue()))
                .put(ConfigParam.RESUME_TIME, new FlaggedValue(
                    flagsHolder.getFlags().getBdDwellResumeTimeOverride(),
                    (int) flagsHolder.getFlags().getBdDwellResumeTimeValue()))
                .put(ConfigParam.RECHARGE_SOC_START, new FlaggedValue(
                    flagsHolder.getFlags().getBdDwellRechargeSocStartOverride(),
                    (int) flagsHolder.getFlags().getBdDwellRechargeSocStartValue()))
                .put(ConfigParam.RECHARGE_SOC_STOP, new FlaggedValue(
                    flagsHolder.getFlags().getBdDwellRechargeSocStopOverride(),
                    (int) flagsHolder.getFlags().getBdDwellRechargeSocStopValue()))
                .put(ConfigParam.TRIGGER_SOC, new FlaggedValue(
                    flagsHolder.getFlags().getBdDwellTriggerSocOverride(),
                    (int) flagsHolder.getFlags().getBdDwellTriggerSocValue()))
                .build();
            setIntProperties(svcConn, dwellDefendFeatureId.getAsInt(), data, version);
          }
          // Trickle defend writes both enable and dry-run, as temp defend does.
          OptionalInt trickleDefendFeatureId = ChargingFeature.TRICKLE_DEFEND.indexFor(version);
          if (!trickleDefendFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            if (flagsHolder.getFlags().getBdTrickleEnabledOverride()) {
              svcConn.setProperty(trickleDefendFeatureId.getAsInt(), enableParamId.getAsInt(),
                  flagsHolder.getFlags().getBdTrickleEnabled() ? 1 : 0);
            }
            if (flagsHolder.getFlags().getBdTrickleDryrunOverride()) {
              svcConn.setProperty(trickleDefendFeatureId.getAsInt(), dryRunParamId.getAsInt(),
                  flagsHolder.getFlags().getBdTrickleDryrun() ? 1 : 0);
            }
            // The RECHARGE_SOC_START entry below is built with its flag fixed to false, so
            // setIntProperties always skips it, whatever value is configured.
            ImmutableMap<ConfigParam, FlaggedValue> data = new ImmutableMapBuilder()
                .put(ConfigParam.TRIGGER_COUNT, new FlaggedValue(
                    flagsHolder.getFlags().getBdTrickleCntOverride(),
                    (int) flagsHolder.getFlags().getBdTrickleCntValue()))
                .put(ConfigParam.RECHARGE_SOC_START, new FlaggedValue(false,
                    (int) flagsHolder.getFlags().getBdTrickleRechargeSocValue()))
                .put(ConfigParam.RESUME_TIME, new FlaggedValue(
                    flagsHolder.getFlags().getBdTrickleResetSecOverride(),
                    (int) flagsHolder.getFlags().getBdTrickleResetSecValue()))
                .put(ConfigParam.VERSION, new FlaggedValue(
                    flagsHolder.getFlags().getBdTrickleVersionOverride(),
                    (int) flagsHolder.getFlags().getBdTrickleVersionValue()))
                .put(ConfigParam.RATE, new FlaggedValue(
                    flagsHolder.getFlags().getBdTrickleRateOverride(),
                    (int) flagsHolder.getFlags().getBdTrickleRateValue()))
                .put(ConfigParam.COUNT_THRESHOLD, new FlaggedValue(
                    flagsHolder.getFlags().getBdTrickleCountThresholdOverride(),
                    (int) flagsHolder.getFlags().getBdTrickleCountThresholdValue()))
                .build();
            setIntProperties(svcConn, trickleDefendFeatureId.getAsInt(), data, version);
          }
          // Dream defend has a single trigger SOC setting and no enable or dry-run write.
          OptionalInt dreamDefendFeatureId = ChargingFeature.DREAM_DEFEND.indexFor(version);
          if (!dreamDefendFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data = ImmutableMap
                .of(ConfigParam.TRIGGER_SOC, new FlaggedValue(
                    flagsHolder.getFlags().getBdDreamTriggerSocOverride(),
                    (int) flagsHolder.getFlags().getBdDreamTriggerSocValue()));
            setIntProperties(svcConn, dreamDefendFeatureId.getAsInt(), data, version);
          }
          // Adaptive charging sends only its resume time, read from the Ac flag pair.
          OptionalInt adaptiveChargingFeatureId = ChargingFeature.ADAPTIVE_CHARGING.indexFor(version);
          if (!adaptiveChargingFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data = ImmutableMap
                .of(ConfigParam.RESUME_TIME, new FlaggedValue(
                    flagsHolder.getFlags().getAcResumeTimeSecsOverride(),
                    (int) flagsHolder.getFlags().getAcResumeTimeSecsValue()));
            setIntProperties(svcConn, adaptiveChargingFeatureId.getAsInt(), data, version);
          }
          // DC charging reads DcChargingHolder instead of the auxiliary flags. The mode and each
          // of the two alarm values needs its own override to be written.
          OptionalInt dcChargingFeatureId = ChargingFeature.DC_CHARGING.indexFor(version);
          if (!dcChargingFeatureId.isEmpty()) {
            DcChargingHolder dcHolder = DcChargingHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data = new ImmutableMapBuilder()
                .put(ConfigParam.MODE, new FlaggedValue(dcHolder.getConfig().isDcModeOverride(),
                    (int) dcHolder.getConfig().getDcMode()))
                .put(ConfigParam.ALARM_DC, new FlaggedValue(dcHolder.getConfig().isDcAlarmOverride(),
                    (int) dcHolder.getConfig().getDcAlarm()))
                .put(ConfigParam.ALARM_MDIS, new FlaggedValue(dcHolder.getConfig().isMdisAlarmOverride(),
                    (int) dcHolder.getConfig().getMdisAlarm()))
                .build();
            setIntProperties(svcConn, dcChargingFeatureId.getAsInt(), data, version);
          }
          OptionalInt ageAdjustedChargeRateFeatureId =
                  ChargingFeature.AGE_ADJUSTED_CHARGE_RATE.indexFor(version);
          // This feature sends five int settings and then the PROFILE string, both under the same
          // feature index.
          if(!ageAdjustedChargeRateFeatureId.isEmpty()) {
            AgeAdjustedChargeRateConfig aacrHolder = AgeAdjustedChargeRateConfig.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data =
                    new ImmutableMapBuilder()
                    .put(ConfigParam.STATE, new FlaggedValue(aacrHolder.getValues().isStateOverride(),
                            (int) aacrHolder.getValues().getStateValue()))
                    .put(ConfigParam.TRIGGER_COUNT, new FlaggedValue(
                            aacrHolder.getValues().isCycleTriggerOverride(),
                            (int) aacrHolder.getValues().getCycleTriggerValue()))
                    .put(ConfigParam.CYCLE_MAX, new FlaggedValue(
                            aacrHolder.getValues().isCycleMaxOverride(),
                            (int) aacrHolder.getValues().getCycleMaxValue()))
                    .put(ConfigParam.LOW_BOUNDARY, new FlaggedValue(
                            aacrHolder.getValues().isLowBoundaryOverride(),
                            (int) aacrHolder.getValues().getLowBoundaryValue()))
                    .put(ConfigParam.CLIFF_RATE, new FlaggedValue(
                            aacrHolder.getValues().isCliffRateOverride(),
                            (int) aacrHolder.getValues().getCliffRateValue()))
                    .build();
            setIntProperties(svcConn, ageAdjustedChargeRateFeatureId.getAsInt(), data, version);
            // PROFILE carries text rather than an int, so it goes through setStringProperties. It
            // is written after all of this feature's int settings.
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.PROFILE,
                    new ValidationResult<String>(aacrHolder.getValues().isProfileOverride(),
                    aacrHolder.getValues().getProfileValue()));
            setStringProperties(
                svcConn, ageAdjustedChargeRateFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt ageAdjustedFloatVoltageFeatureId =
                  ChargingFeature.AGE_ADJUSTED_FLOAT_VOLTAGE.indexFor(version);
          // Float voltage sends five int settings first and then two strings.
          if(!ageAdjustedFloatVoltageFeatureId.isEmpty()) {
            FloatVoltageHolder aafvHolder = FloatVoltageHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data =
                    new ImmutableMapBuilder()
                    .put(ConfigParam.STATE, new FlaggedValue(aafvHolder.getConfig().isStateOverride(),
                            (int) aafvHolder.getConfig().getStateValue()))
                    .put(ConfigParam.APPLY_MAX, new FlaggedValue(
                            aafvHolder.getConfig().isApplyMaxOverride(),
                            (int) aafvHolder.getConfig().getApplyMaxValue()))
                    .put(ConfigParam.MAX_OFFSET, new FlaggedValue(
                            aafvHolder.getConfig().isMaxOffsetOverride(),
                            (int) aafvHolder.getConfig().getMaxOffsetValue()))
                    .put(ConfigParam.CLIFF_CYCLE, new FlaggedValue(
                            aafvHolder.getConfig().isCliffCycleOverride(),
                            (int) aafvHolder.getConfig().getCliffCycleValue()))
                    .put(ConfigParam.CLIFF_OFFSET, new FlaggedValue(
                            aafvHolder.getConfig().isCliffOffsetOverride(),
                            (int) aafvHolder.getConfig().getCliffOffsetValue()))
                    .build();
            setIntProperties(svcConn, ageAdjustedFloatVoltageFeatureId.getAsInt(), data, version);
            // PROFILE and AAFV_FG_CONFIG are written in one string pass, after the int settings.
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.PROFILE,
                    new ValidationResult<String>(aafvHolder.getConfig().isProfileOverride(),
                    aafvHolder.getConfig().getProfileValue()), ConfigParam.AAFV_FG_CONFIG,
                    new ValidationResult<String>(
                    aafvHolder.getConfig().isFgConfigOverride(), aafvHolder.getConfig().getFgConfigValue()));
            setStringProperties(
                svcConn, ageAdjustedFloatVoltageFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt ageAdjustedChargeTableFeatureId =
                  ChargingFeature.AGE_ADJUSTED_CHARGE_TABLE.indexFor(version);
          // The order here differs from the other features: the three limit strings go first, then
          // PROFILE, and the STATE int last.
          if (!ageAdjustedChargeTableFeatureId.isEmpty()) {
            // Keys and values alternate in this array.
            Object[] keysAndValues = new Object[] {
                ConfigParam.CV_LIMITS, new ValidationResult<String>(
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().isCvLimitsOverride(),
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().getCvLimitsValue()),
                ConfigParam.TEMP_LIMITS, new ValidationResult<String>(
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().isTempLimitsOverride(),
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().getTempLimitsValue()),
                ConfigParam.CHG_ECC, new ValidationResult<String>(
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().isChgEccOverride(),
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().getChgEccValue())};
            // Each key and value pair is checked before the array becomes a map. Positions 0 and
            // 1, 2 and 3, and 4 and 5 form the three pairs.
            Checks.checkEntryNotNull(keysAndValues[0], keysAndValues[1]);
            Checks.checkEntryNotNull(keysAndValues[2], keysAndValues[3]);
            Checks.checkEntryNotNull(keysAndValues[4], keysAndValues[5]);
            // The alternating keys and values become one ImmutableMap.
            ImmutableMap stringDataPreDefault = ImmutableMap.of(keysAndValues);
            // The raw map passes to the typed parameter by unchecked conversion. The types still
            // hold inside setStringProperties, because every value in the array is a
            // ValidationResult<String>.
            setStringProperties(
                svcConn, ageAdjustedChargeTableFeatureId.getAsInt(), stringDataPreDefault, version);
            // PROFILE is sent in a second, separate pass after the three limits.
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.PROFILE,
                    new ValidationResult<String>(
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().isProfileOverride(),
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().getProfileValue()));
            setStringProperties(
                svcConn, ageAdjustedChargeTableFeatureId.getAsInt(), stringData, version);
            // STATE is the only int setting for this feature, and it is written last.
            ImmutableMap<ConfigParam, FlaggedValue> intData =
                new ImmutableMapBuilder()
                    .put(ConfigParam.STATE, new FlaggedValue(
                        AgeAdjustedChargeTableConfig.INSTANCE.getValues().isStateOverride(),
                        (int) AgeAdjustedChargeTableConfig.INSTANCE.getValues().getStateValue()))
                    .build();
            setIntProperties(svcConn, ageAdjustedChargeTableFeatureId.getAsInt(), intData, version);
          }
          OptionalInt ageAdjustedChargeProfileFeatureId =
                  ChargingFeature.AGE_ADJUSTED_CHARGE_PROFILE.indexFor(version);
          // The charge profile feature sends three int settings and no strings.
          if(!ageAdjustedChargeProfileFeatureId.isEmpty()) {
            AgeAdjustedChargeProfileConfig aacpHolder = AgeAdjustedChargeProfileConfig.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data =
                    new ImmutableMapBuilder()
                    .put(ConfigParam.VERSION, new FlaggedValue(
                            aacpHolder.getValues().isVersionOverride(),
                            (int) aacpHolder.getValues().getVersionValue()))
                    .put(ConfigParam.OPT_OUT, new FlaggedValue(
                            aacpHolder.getValues().isOptOutOverride(),
                            (int) aacpHolder.getValues().getOptOutValue()))
                    .put(ConfigParam.OPT_OUT_CUTOFF_CYCLES, new FlaggedValue(
                            aacpHolder.getValues().isOptOutCutoffCyclesOverride(),
                            (int) aacpHolder.getValues().getOptOutCutoffCyclesValue()))
                    .build();
            setIntProperties(svcConn, ageAdjustedChargeProfileFeatureId.getAsInt(), data, version);
          }
          OptionalInt ageAdjustedCycleCountFeatureId =
                  ChargingFeature.AGE_ADJUSTED_CYCLE_COUNT.indexFor(version);
          // Only a PROFILE string is sent here, with its override flag and text taken from
          // CutoffVoltageHolder's config.
          if(!ageAdjustedCycleCountFeatureId.isEmpty()) {
            ImmutableMap<ConfigParam, ValidationResult<String>> data =
                ImmutableMap.of(ConfigParam.PROFILE,
                    new ValidationResult<String>(
                    CutoffVoltageHolder.INSTANCE.getConfig().isProfileOverride(),
                    CutoffVoltageHolder.INSTANCE.getConfig().getProfileValue()));
            setStringProperties(svcConn, ageAdjustedCycleCountFeatureId.getAsInt(), data, version);
          }
          OptionalInt ageAdjustedCutoffVoltageFeatureId =
                  ChargingFeature.AGE_ADJUSTED_CUTOFF_VOLTAGE.indexFor(version);
          // Likewise a single PROFILE string, here taken from StringFlagsConfig's values.
          if(!ageAdjustedCutoffVoltageFeatureId.isEmpty()) {
            ImmutableMap<ConfigParam, ValidationResult<String>> data =
                ImmutableMap.of(ConfigParam.PROFILE, new ValidationResult<String>(
                StringFlagsConfig.INSTANCE.getValues().isProfileOverride(),
                StringFlagsConfig.INSTANCE.getValues().getProfileValue()));
            setStringProperties(svcConn, ageAdjustedCutoffVoltageFeatureId.getAsInt(), data, version);
          }
          OptionalInt dockDefendFeatureId = ChargingFeature.DOCK_DEFEND.indexFor(version);
          // Dock defend sends state and the recharge start and stop SOC from the auxiliary flags,
          // with no separate enable write.
          if (!dockDefendFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data = new ImmutableMapBuilder()
                .put(ConfigParam.STATE, new FlaggedValue(
                    flagsHolder.getFlags().getBdDockStateOverride(),
                    (int) flagsHolder.getFlags().getBdDockStateValue()))
                .put(ConfigParam.RECHARGE_SOC_START, new FlaggedValue(
                    flagsHolder.getFlags().getBdDockRechargeSocStartOverride(),
                    (int) flagsHolder.getFlags().getBdDockRechargeSocStartValue()))
                .put(ConfigParam.RECHARGE_SOC_STOP, new FlaggedValue(
                    flagsHolder.getFlags().getBdDockRechargeSocStopOverride(),
                    (int) flagsHolder.getFlags().getBdDockRechargeSocStopValue()))
                .build();
            setIntProperties(svcConn, dockDefendFeatureId.getAsInt(), data, version);
          }
          OptionalInt batteryHealthIndexFeatureId =
              ChargingFeature.BATTERY_HEALTH_INDEX.indexFor(version);
          // Battery health index sends MODE as an int, then TREND_POINTS and LOW_BOUNDARY as
          // strings.
          if (!batteryHealthIndexFeatureId.isEmpty()) {
            BatteryHealthIndexHolder batteryHealthIndexHolder =
                BatteryHealthIndexHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> bhiFKM =
                new ImmutableMapBuilder()
                    .put(ConfigParam.MODE, new FlaggedValue(
                        batteryHealthIndexHolder.getConfig().isModeOverride(),
                        (int) batteryHealthIndexHolder.getConfig().getMode()))
                    .build();
            setIntProperties(svcConn, batteryHealthIndexFeatureId.getAsInt(), bhiFKM, version);
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.TREND_POINTS,
                    new ValidationResult<String>(
                        batteryHealthIndexHolder.getConfig().isTrendPointsOverride(),
                        batteryHealthIndexHolder.getConfig().getTrendPoints()),
                    ConfigParam.LOW_BOUNDARY,
                    new ValidationResult<String>(
                        batteryHealthIndexHolder.getConfig().isLowBoundaryOverride(),
                        batteryHealthIndexHolder.getConfig().getLowBoundary()));
            setStringProperties(
                svcConn, batteryHealthIndexFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt batteryFirmwareFeatureId = ChargingFeature.BATTERY_FIRMWARE.indexFor(version);
          // Here ENABLE travels through the map, so unlike the defend features it is written only
          // when its override flag is set, and it carries the configured int rather than a 1 or 0
          // derived from a boolean. TRIGGER follows as a string.
          if (!batteryFirmwareFeatureId.isEmpty()) {
            BatteryFirmwareAccess batteryFirmwareHolder = BatteryFirmwareAccess.instance;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                new ImmutableMapBuilder()
                    .put(ConfigParam.ENABLE, new FlaggedValue(
                        batteryFirmwareHolder.getSettings().isEnableOverride(),
                        (int) batteryFirmwareHolder.getSettings().getEnableValue()))
                    .build();
            setIntProperties(svcConn, batteryFirmwareFeatureId.getAsInt(), fkMap, version);
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.TRIGGER,
                    new ValidationResult<String>(
                        batteryFirmwareHolder.getSettings().isTriggerOverride(),
                        batteryFirmwareHolder.getSettings().getTriggerValue()));
            setStringProperties(svcConn, batteryFirmwareFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt batteryFixCycleCountFeatureId =
              ChargingFeature.BATTERY_FIX_CYCLE_COUNT.indexFor(version);
          // This feature sends only ENABLE, under the same override rule.
          if (!batteryFixCycleCountFeatureId.isEmpty()) {
            BatteryFixCycleCountAccess batteryFixCycleCountAccess = BatteryFixCycleCountAccess.instance;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                    new ImmutableMapBuilder()
                            .put(ConfigParam.ENABLE, new FlaggedValue(
                                    batteryFixCycleCountAccess.getSettings().isEnableOverride(),
                                    (int) batteryFixCycleCountAccess.getSettings().getEnableValue()))
                            .build();
            setIntProperties(svcConn, batteryFixCycleCountFeatureId.getAsInt(), fkMap, version);
          }
          OptionalInt wlcRxFirmwareFeatureId = ChargingFeature.WLC_RX_FIRMWARE.indexFor(version);
          // WLC_RX_FIRMWARE has the same shape as battery firmware: ENABLE as an int, then TRIGGER
          // as a string.
          if (!wlcRxFirmwareFeatureId.isEmpty()) {
            WlcRxFirmwareConfig wlcRxFirmwareHolder = WlcRxFirmwareConfig.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                    new ImmutableMapBuilder()
                            .put(ConfigParam.ENABLE, new FlaggedValue(
                                    wlcRxFirmwareHolder.getValues().isEnableOverride(),
                                    (int) wlcRxFirmwareHolder.getValues().getEnableValue()))
                            .build();
            setIntProperties(svcConn, wlcRxFirmwareFeatureId.getAsInt(), fkMap, version);
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.TRIGGER,
                    new ValidationResult<String>(
                        wlcRxFirmwareHolder.getValues().isTriggerOverride(),
                        wlcRxFirmwareHolder.getValues().getTriggerValue()));
            setStringProperties(svcConn, wlcRxFirmwareFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt wlcTxFirmwareFeatureId = ChargingFeature.WLC_TX_FIRMWARE.indexFor(version);
          // WLC_TX_FIRMWARE sends only ENABLE.
          if (!wlcTxFirmwareFeatureId.isEmpty()) {
            WlcTxFirmwareConfig wlcTxFirmwareHolder = WlcTxFirmwareConfig.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                    new ImmutableMapBuilder()
                            .put(ConfigParam.ENABLE, new FlaggedValue(
                                    wlcTxFirmwareHolder.getValues().isEnableOverride(),
                                    (int) wlcTxFirmwareHolder.getValues().getEnableValue()))
                            .build();
            setIntProperties(svcConn, wlcTxFirmwareFeatureId.getAsInt(), fkMap, version);
          }
          OptionalInt wlcMppQi22FeatureId = ChargingFeature.WLC_MPP_QI22.indexFor(version);
          // WLC_MPP_QI22 likewise sends only ENABLE.
          if (!wlcMppQi22FeatureId.isEmpty()) {
            WlcMppQi22Config wlcMppQi22Holder = WlcMppQi22Config.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                    new ImmutableMapBuilder()
                            .put(ConfigParam.ENABLE, new FlaggedValue(
                                    wlcMppQi22Holder.getValues().isEnableOverride(),
                                    (int) wlcMppQi22Holder.getValues().getEnableValue()))
                            .build();
            setIntProperties(svcConn, wlcMppQi22FeatureId.getAsInt(), fkMap, version);
          }
          OptionalInt chargeToLimitFeatureId = ChargingFeature.CHARGE_TO_LIMIT.indexFor(version);
          // Charge-to-limit sends two int settings: FORCE_FULLCHARGE_OPS, then
          // FORCE_FULLCHARGE_DIFF_THRESHOLD.
          if(!chargeToLimitFeatureId.isEmpty()) {
            ChargeToLimit chargeToLimit = ChargeToLimit.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data =
                new ImmutableMapBuilder()
                    .put(ConfigParam.FORCE_FULLCHARGE_OPS, new FlaggedValue(
                        chargeToLimit.getConfig().isForceFullchargeOpsOverride(),
                        (int) chargeToLimit.getConfig().getForceFullchargeOps()))
                    .put(ConfigParam.FORCE_FULLCHARGE_DIFF_THRESHOLD, new FlaggedValue(
                        chargeToLimit.getConfig().isForceFullchargeDiffThresholdOverride(),
                        (int) chargeToLimit.getConfig().getForceFullchargeDiffThreshold()))
                    .build();
            setIntProperties(svcConn, chargeToLimitFeatureId.getAsInt(), data, version);
          }
          OptionalInt capacityLevelAdjustedFeatureId =
              ChargingFeature.CAPACITY_LEVEL_ADJUSTED.indexFor(version);
          // SAMPLE_PERIOD is written as an int, then four thresholds follow as strings in a single
          // pass.
          if(!capacityLevelAdjustedFeatureId.isEmpty()) {
            BatteryFeatureAccess batteryFeatureAccess = BatteryFeatureAccess.instance;
            ImmutableMap<ConfigParam, FlaggedValue> data =
                ImmutableMap.of(ConfigParam.SAMPLE_PERIOD, new FlaggedValue(
                    batteryFeatureAccess.getSettings().isSamplePeriodOverride(),
                    (int) batteryFeatureAccess.getSettings().getSamplePeriod()));
            setIntProperties(svcConn, capacityLevelAdjustedFeatureId.getAsInt(), data, version);
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(
                    ConfigParam.RATE_THRESHOLD, new ValidationResult<String>(
                        batteryFeatureAccess.getSettings().isRateThresholdOverride(),
                        batteryFeatureAccess.getSettings().getRateThresholdValue()),
                    ConfigParam.SPEED_THRESHOLD, new ValidationResult<String>(
                        batteryFeatureAccess.getSettings().isSpeedThresholdOverride(),
                        batteryFeatureAccess.getSettings().getSpeedThresholdValue()),
                    ConfigParam.THERM_THRESHOLD, new ValidationResult<String>(
                        batteryFeatureAccess.getSettings().isThermThresholdOverride(),
                        batteryFeatureAccess.getSettings().getThermThresholdValue()),
                    ConfigParam.BD_THRESHOLD, new ValidationResult<String>(
                        batteryFeatureAccess.getSettings().isBdThresholdOverride(),
                        batteryFeatureAccess.getSettings().getBdThresholdValue()));
            setStringProperties(
                svcConn, capacityLevelAdjustedFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt batteryDisconnectMitigationFeatureId =
              ChargingFeature.BATTERY_DISCONNECT_MITIGATION.indexFor(version);
          // Disconnect mitigation sends three int settings, each behind its own override.
          if (!batteryDisconnectMitigationFeatureId.isEmpty()) {
            BatteryDisconnectMitigationHolder batteryDisconnectMitigationHolder =
                BatteryDisconnectMitigationHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                new ImmutableMapBuilder()
                    .put(ConfigParam.FAIL_THRESHOLD, new FlaggedValue(
                        batteryDisconnectMitigationHolder.getConfig().isFailThresholdOverride(),
                        (int) batteryDisconnectMitigationHolder.getConfig().getFailThreshold()))
                    .put(ConfigParam.CHG_RATE, new FlaggedValue(
                        batteryDisconnectMitigationHolder.getConfig().isChgRateOverride(),
                        (int) batteryDisconnectMitigationHolder.getConfig().getChgRate()))
                    .put(ConfigParam.FAIL_COUNTER_RESET, new FlaggedValue(
                        batteryDisconnectMitigationHolder.getConfig().isFailCounterResetOverride(),
                        (int) batteryDisconnectMitigationHolder.getConfig().getFailCounterReset()))
                    .build();
            setIntProperties(
                svcConn, batteryDisconnectMitigationFeatureId.getAsInt(), fkMap, version);
          }
          OptionalInt max17201StuckResetFeatureId =
              ChargingFeature.MAX17201_STUCK_RESET.indexFor(version);
          // RETRY is the last write of the whole pass.
          if (!max17201StuckResetFeatureId.isEmpty()) {
            Max17201StuckReset max17201StuckResetHolder = Max17201StuckReset.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                new ImmutableMapBuilder()
                    .put(ConfigParam.RETRY, new FlaggedValue(
                        max17201StuckResetHolder.getConfig().isRetryOverride(),
                        (int) max17201StuckResetHolder.getConfig().getRetryValue()))
                    .build();
            setIntProperties(svcConn, max17201StuckResetFeatureId.getAsInt(), fkMap, version);
          }
          // Leaves the switch so the finally block can unbind. The pass reports no result to its
          // caller.
          break;
        default:
          // Any other action is only logged and writes nothing; the connection is still unbound.
          logger.atWarning()
              .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
                  "handleIntent", 979, "BatteryFlagService.java")
              .log("unhandled intent received; %s", action);
          break;
      }
    } finally {
      // Runs on every path after a successful bind: after the early version returns, and after
      // exceptions from parsing or from the switch. Each successful bind is therefore released
      // exactly once.
      svcConn.unbind(this);
    }
  }

  /**
   * Submits the work task and returns true, which under JobService rules tells the system that the
   * job keeps running after this call returns. The Future is stored under lock, so dequeueWork and
   * completeWork see the new task at once.
   */
  @Override
  public final boolean onStartJob(JobParameters params) {
    synchronized (lock) {
      future = executor.submit(new RunnableTask(this, params, 17, (byte[]) null));
      return true;
    }
  }

  /**
   * cancel(false) does not interrupt: a task that is already running keeps going. From then on,
   * though, dequeueWork returns null and completeWork does nothing. Returning true asks the
   * scheduler to reschedule the job.
   */
  @Override
  public final boolean onStopJob(JobParameters params) {
    synchronized (lock) {
      if (future != null) {
        future.cancel(false);
      }
      return true;
    }
  }
}
