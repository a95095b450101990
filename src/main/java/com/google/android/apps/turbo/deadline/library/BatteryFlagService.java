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
import unnamed.ValueArray;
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
import unnamed.ExecutorHelper;
import unnamed.Checks;

/** Propagates battery flags to the Google battery service. */
public final class BatteryFlagService extends BatteryFlagServiceBase {

  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/BatteryFlagService");
  /**
   * 120000 ms is two minutes. No other constraints are set, so this deadline caps how long the job
   * may wait before running.
   */
  private static final long OVERRIDE_DEADLINE_MS = 120000L;
  /**
   * Limits how long handleIntent blocks waiting for the service bind. 4 seconds is 4000 ms in the
   * get call.
   */
  private static final Duration BIND_TIMEOUT = Duration.ofSeconds(4L);

  public ExecutorService executor;

  private final Object lock = new Object();

  /**
   * Guarded by lock. It is set by onStartJob and read by dequeueWork, completeWork and onStopJob;
   * it stays null until the first job starts.
   */
  private Future<?> future;

  /**
   * Returns false only when the phenotype flag disables the service. Once scheduling is attempted
   * it returns true even if the enqueue fails; that failure is only logged.
   */
  public static boolean scheduleWork(Context context, Intent intent) {
    AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
    // Scheduling is gated by a phenotype flag.
    if (!flagsHolder.getAuxiliaryFlags().isBatteryFlagServiceEnabled()) {
      logger.atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "scheduleWork", 987, "BatteryFlagService.java")
          .log("disabled by phenotype");
      return false;
    }

    JobScheduler scheduler = context.getSystemService(JobScheduler.class);
    ComponentName component = new ComponentName(context, BatteryFlagService.class);
    // A fixed job id of 201. With enqueue, a second call for the same job adds its intent to that
    // job's work queue instead of replacing it. The intent travels as a JobWorkItem, so
    // handleIntent later sees its action.
    JobInfo info = new JobInfo.Builder(201, component).setOverrideDeadline(OVERRIDE_DEADLINE_MS).build();
    logger.atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
            "scheduleWork", 998, "BatteryFlagService.java")
        .log("Scheduling battery flags monitor job %s", info.getId());
    // JobScheduler.enqueue returns 1 (RESULT_SUCCESS) on success; any other value is logged as a
    // warning.
    if (scheduler.enqueue(info, new JobWorkItem(intent)) != 1) {
      logger.atWarning()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "scheduleWork", 1001, "BatteryFlagService.java")
          .log("Failed to schedule battery flags job");
    }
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
    for (Map.Entry<ConfigParam, FlaggedValue> entry :
        ((ImmutableMap<ConfigParam, FlaggedValue>) data).entrySet()) {
      ConfigParam param = entry.getKey();
      OptionalInt paramId = param.indexFor(version);
      if (!paramId.isPresent()) {
        continue;
      }
      FlaggedValue value = entry.getValue();
      if (value == null || !(value.enabled)) {
        continue;
      }
      svcConn.setProperty(profileId, paramId.getAsInt(), value.value);
    }
  }

  /**
   * Same filtering as setIntProperties, but it uses ValidationResult.valid and sends the String
   * payload. Each entry fetches the service again. A null service skips that entry without a log.
   * A RemoteException is logged, and the loop goes on to the next entry.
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
      if (value == null || !(value.valid)) {
        continue;
      }
      BinderProxy service = svcConn.getService();
      if (service != null) {
        try {
          // Transaction 7 sets a string property on the service.
          Parcel parcel = service.obtainData();
          // The receiving side reads the parcel in this order: profile, parameter, then string.
          // The three writes must stay in this order.
          parcel.writeInt(profileId);
          parcel.writeInt(paramId.getAsInt());
          parcel.writeString(value.payload);
          service.transact(7, parcel);
        } catch (RemoteException e) {
          // Logged under the connection class's logger and log site, because this path does the
          // string write inline rather than through the connection.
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
   * Returns null when no task has started or the task was cancelled by onStopJob, so no new item
   * is taken after a stop. The check and the dequeue happen under the lock, so onStopJob cannot
   * cancel between them.
   */
  public final JobWorkItem dequeueWork(JobParameters params) {
    synchronized (lock) {
      return future == null || future.isCancelled() ? null : params.dequeueWork();
    }
  }

  /**
   * An item is completed only while the task is live; after cancellation it is left alone.
   */
  public final void completeWork(JobParameters params, JobWorkItem item) {
    synchronized (lock) {
      if (future != null && !future.isCancelled()) {
        params.completeWork(item);
      }
    }
  }

  public final void handleIntent(Intent intent) {
    GoogleBatteryServiceConnection svcConn;
    try {
      // Blocks the calling thread for up to BIND_TIMEOUT while the bind completes.
      svcConn = (GoogleBatteryServiceConnection) ExecutorHelper.toFuture(new BindingTask(this, 1))
          .get(BIND_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
    } catch (InterruptedException | ExecutionException | TimeoutException e) {
      logger.atSevere()
          .withCause(e)
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "handleIntent", 942, "BatteryFlagService.java")
          .log("exception while processing work items");
      // No connection was obtained, so there is nothing to unbind. Bind failures arrive as
      // ExecutionException, and a bind slower than BIND_TIMEOUT arrives as TimeoutException.
      return;
    }

    // The bind can finish without an error and still yield no connection; nothing is unbound in
    // that case.
    if (svcConn == null) {
      logger.atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "handleIntent", 947, "BatteryFlagService.java")
          .log("didn't bind to service");
      return;
    }

    // From here on the connection is bound, so every exit, including the version rejection and an
    // unhandled action, passes through the finally block and unbinds.
    try {
      String action = intent.getAction();
      logger.atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "handleIntent", 962, "BatteryFlagService.java")
          .log("handling intent: %s", action);
      // Every feature and parameter index below depends on this version string.
      String version = svcConn.getVersion();
      // A null version is rejected. The check is a lexicographic String comparison, not a numeric
      // one: "2" and "3" pass, "1" fails.
      if (version == null || version.compareTo("2") < 0) {
        logger.atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
                "handleIntent", 968, "BatteryFlagService.java")
            .log("Google battery service is not the correct version");
        return;
      }
      logger.atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
              "handleIntent", 966, "BatteryFlagService.java")
          .log("Google battery service is the correct version: %s", version);

      // Boot, package replacement, phenotype commit and battery level change all push the full
      // flag set. No action sends only part of it.
      switch (action) {
        case "android.intent.action.MY_PACKAGE_REPLACED":
        case "android.intent.action.BOOT_COMPLETED":
        case "com.google.android.apps.turbo.nudges.phenotype.COMMITTED":
        case "android.intent.action.BATTERY_LEVEL_CHANGED":
          if (version.compareTo("2") < 0) {
            logger.atInfo()
                .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
                    "setFlags", 189, "BatteryFlagService.java")
                .log("Interface version %s is not supported", version);
            return;
          }
          // Every feature block below uses these two indices for its enable and dry-run writes. If
          // the interface lacks either one, no feature is configured at all.
          OptionalInt enableParamId = ConfigParam.ENABLE.indexFor(version);
          OptionalInt dryRunParamId = ConfigParam.DRY_RUN.indexFor(version);
          if (enableParamId.isEmpty() || dryRunParamId.isEmpty()) {
            logger.atInfo()
                .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
                    "setFlags", 197, "BatteryFlagService.java")
                .log("Interface must support enable/dry-run properties");
            return;
          }
          // Each feature is written only when this interface version gives it an index, so a
          // feature missing from one version is skipped without affecting the others.
          OptionalInt tempDefendFeatureId = ChargingFeature.TEMP_DEFEND.indexFor(version);
          if (!tempDefendFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            if (flagsHolder.getAuxiliaryFlags().overrideTempDefendEnable()) {
              // Booleans go to the service as 1 or 0. Each write happens only when its matching
              // override flag is set; otherwise the service keeps its current value.
              svcConn.setProperty(tempDefendFeatureId.getAsInt(), enableParamId.getAsInt(),
                  flagsHolder.getAuxiliaryFlags().tempDefendEnable() ? 1 : 0);
            }
            if (flagsHolder.getAuxiliaryFlags().overrideTempDefendDryRun()) {
              svcConn.setProperty(tempDefendFeatureId.getAsInt(), dryRunParamId.getAsInt(),
                  flagsHolder.getAuxiliaryFlags().tempDefendDryRun() ? 1 : 0);
            }
            OptionalInt tempFilterParamId = ConfigParam.TEMP_FILTER.indexFor(version);
            if (tempFilterParamId.isPresent()
                && flagsHolder.getAuxiliaryFlags().overrideTempDefendTempFilter()) {
              svcConn.setProperty(tempDefendFeatureId.getAsInt(), tempFilterParamId.getAsInt(),
                  flagsHolder.getAuxiliaryFlags().tempDefendTempFilter() ? 1 : 0);
            }
            // Each FlaggedValue pairs an override flag with its value. setIntProperties sends only
            // the entries whose flag is set, so flags that are not overridden are not sent. The
            // (int) casts narrow each value before it is sent.
            ImmutableMap<ConfigParam, FlaggedValue> data = new ImmutableMapBuilder()
                .put(ConfigParam.TRIGGER_VOLTAGE, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTempDefendTriggerVoltage(),
                    (int) flagsHolder.getAuxiliaryFlags().tempDefendTriggerVoltage()))
                .put(ConfigParam.TRIGGER_TEMP, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTempDefendTriggerTemp(),
                    (int) flagsHolder.getAuxiliaryFlags().tempDefendTriggerTemp()))
                .put(ConfigParam.TRIGGER_TIME, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTempDefendTriggerTime(),
                    (int) flagsHolder.getAuxiliaryFlags().tempDefendTriggerTime()))
                .put(ConfigParam.RESUME_SOC, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTempDefendResumeSoc(),
                    (int) flagsHolder.getAuxiliaryFlags().tempDefendResumeSoc()))
                .put(ConfigParam.RESUME_TEMP, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTempDefendResumeTemp(),
                    (int) flagsHolder.getAuxiliaryFlags().tempDefendResumeTemp()))
                .put(ConfigParam.RESUME_TIME, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTempDefendResumeTime(),
                    (int) flagsHolder.getAuxiliaryFlags().tempDefendResumeTime()))
                .put(ConfigParam.RESUME_ABSOLUTE_TEMP, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTempDefendResumeAbsoluteTemp(),
                    (int) flagsHolder.getAuxiliaryFlags().tempDefendResumeAbsoluteTemp()))
                .put(ConfigParam.RECHARGE_VOLTAGE, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTempDefendRechargeVoltage(),
                    (int) flagsHolder.getAuxiliaryFlags().tempDefendRechargeVoltage()))
                .put(ConfigParam.RECHARGE_SOC_START, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTempDefendRechargeSocStart(),
                    (int) flagsHolder.getAuxiliaryFlags().tempDefendRechargeSocStart()))
                .put(ConfigParam.RECHARGE_SOC_STOP, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTempDefendRechargeSocStop(),
                    (int) flagsHolder.getAuxiliaryFlags().tempDefendRechargeSocStop()))
                .build();
            setIntProperties(svcConn, tempDefendFeatureId.getAsInt(), data, version);
          }
          OptionalInt dwellDefendFeatureId = ChargingFeature.DWELL_DEFEND.indexFor(version);
          if (!dwellDefendFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            if (flagsHolder.getAuxiliaryFlags().overrideDwellDefendEnable()) {
              svcConn.setProperty(dwellDefendFeatureId.getAsInt(), enableParamId.getAsInt(),
                  flagsHolder.getAuxiliaryFlags().dwellDefendEnable() ? 1 : 0);
            }
            ImmutableMap<ConfigParam, FlaggedValue> data = new ImmutableMapBuilder()
                .put(ConfigParam.TRIGGER_TIME, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideDwellDefendTriggerTime(),
                    (int) flagsHolder.getAuxiliaryFlags().dwellDefendTriggerTime()))
                .put(ConfigParam.RESUME_TIME, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideDwellDefendResumeTime(),
                    (int) flagsHolder.getAuxiliaryFlags().dwellDefendResumeTime()))
                .put(ConfigParam.RECHARGE_SOC_START, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideDwellDefendRechargeSocStart(),
                    (int) flagsHolder.getAuxiliaryFlags().dwellDefendRechargeSocStart()))
                .put(ConfigParam.RECHARGE_SOC_STOP, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideDwellDefendRechargeSocStop(),
                    (int) flagsHolder.getAuxiliaryFlags().dwellDefendRechargeSocStop()))
                .put(ConfigParam.TRIGGER_SOC, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideDwellDefendTriggerSoc(),
                    (int) flagsHolder.getAuxiliaryFlags().dwellDefendTriggerSoc()))
                .build();
            setIntProperties(svcConn, dwellDefendFeatureId.getAsInt(), data, version);
          }
          OptionalInt trickleDefendFeatureId = ChargingFeature.TRICKLE_DEFEND.indexFor(version);
          if (!trickleDefendFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            if (flagsHolder.getAuxiliaryFlags().overrideTrickleDefendEnable()) {
              svcConn.setProperty(trickleDefendFeatureId.getAsInt(), enableParamId.getAsInt(),
                  flagsHolder.getAuxiliaryFlags().trickleDefendEnable() ? 1 : 0);
            }
            if (flagsHolder.getAuxiliaryFlags().overrideTrickleDefendDryRun()) {
              svcConn.setProperty(trickleDefendFeatureId.getAsInt(), dryRunParamId.getAsInt(),
                  flagsHolder.getAuxiliaryFlags().trickleDefendDryRun() ? 1 : 0);
            }
            ImmutableMap<ConfigParam, FlaggedValue> data = new ImmutableMapBuilder()
                .put(ConfigParam.TRIGGER_COUNT, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTrickleDefendTriggerCount(),
                    (int) flagsHolder.getAuxiliaryFlags().trickleDefendTriggerCount()))
                .put(ConfigParam.RECHARGE_SOC_START, new FlaggedValue(false,
                    (int) flagsHolder.getAuxiliaryFlags().trickleDefendRechargeSocStart()))
                .put(ConfigParam.RESUME_TIME, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTrickleDefendResumeTime(),
                    (int) flagsHolder.getAuxiliaryFlags().trickleDefendResumeTime()))
                .put(ConfigParam.VERSION, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTrickleDefendVersion(),
                    (int) flagsHolder.getAuxiliaryFlags().trickleDefendVersion()))
                .put(ConfigParam.RATE, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTrickleDefendRate(),
                    (int) flagsHolder.getAuxiliaryFlags().trickleDefendRate()))
                .put(ConfigParam.COUNT_THRESHOLD, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideTrickleDefendCountThreshold(),
                    (int) flagsHolder.getAuxiliaryFlags().trickleDefendCountThreshold()))
                .build();
            setIntProperties(svcConn, trickleDefendFeatureId.getAsInt(), data, version);
          }
          OptionalInt dreamDefendFeatureId = ChargingFeature.DREAM_DEFEND.indexFor(version);
          if (!dreamDefendFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            // A single-entry map, sent only when the override flag is set.
            ImmutableMap<ConfigParam, FlaggedValue> data = ImmutableMap
                .of(ConfigParam.TRIGGER_SOC, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideDreamDefendTriggerSoc(),
                    (int) flagsHolder.getAuxiliaryFlags().dreamDefendTriggerSoc()));
            setIntProperties(svcConn, dreamDefendFeatureId.getAsInt(), data, version);
          }
          OptionalInt adaptiveChargingFeatureId = ChargingFeature.ADAPTIVE_CHARGING.indexFor(version);
          if (!adaptiveChargingFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data = ImmutableMap
                .of(ConfigParam.RESUME_TIME, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideAdaptiveChargingResumeTime(),
                    (int) flagsHolder.getAuxiliaryFlags().adaptiveChargingResumeTime()));
            setIntProperties(svcConn, adaptiveChargingFeatureId.getAsInt(), data, version);
          }
          OptionalInt dcChargingFeatureId = ChargingFeature.DC_CHARGING.indexFor(version);
          if (!dcChargingFeatureId.isEmpty()) {
            DcChargingHolder dcHolder = DcChargingHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data = new ImmutableMapBuilder()
                .put(ConfigParam.MODE, new FlaggedValue(dcHolder.getConfig().overrideMode(),
                    (int) dcHolder.getConfig().mode()))
                .put(ConfigParam.ALARM_DC, new FlaggedValue(dcHolder.getConfig().overrideAlarmDc(),
                    (int) dcHolder.getConfig().alarmDc()))
                .put(ConfigParam.ALARM_MDIS, new FlaggedValue(dcHolder.getConfig().overrideAlarmMdis(),
                    (int) dcHolder.getConfig().alarmMdis()))
                .build();
            setIntProperties(svcConn, dcChargingFeatureId.getAsInt(), data, version);
          }
          OptionalInt ageAdjustedChargeRateFeatureId =
                  ChargingFeature.AGE_ADJUSTED_CHARGE_RATE.indexFor(version);
          if(!ageAdjustedChargeRateFeatureId.isEmpty()) {
            AgeAdjustedChargeRateConfig aacrHolder = AgeAdjustedChargeRateConfig.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data =
                    new ImmutableMapBuilder()
                    .put(ConfigParam.STATE, new FlaggedValue(aacrHolder.getValues().overrideState(),
                            (int) aacrHolder.getValues().state()))
                    .put(ConfigParam.TRIGGER_COUNT, new FlaggedValue(
                            aacrHolder.getValues().overrideTriggerCount(),
                            (int) aacrHolder.getValues().triggerCount()))
                    .put(ConfigParam.CYCLE_MAX, new FlaggedValue(
                            aacrHolder.getValues().overrideCycleMax(),
                            (int) aacrHolder.getValues().cycleMax()))
                    .put(ConfigParam.LOW_BOUNDARY, new FlaggedValue(
                            aacrHolder.getValues().overrideLowBoundary(),
                            (int) aacrHolder.getValues().lowBoundary()))
                    .put(ConfigParam.CLIFF_RATE, new FlaggedValue(
                            aacrHolder.getValues().overrideCliffRate(),
                            (int) aacrHolder.getValues().cliffRate()))
                    .build();
            setIntProperties(svcConn, ageAdjustedChargeRateFeatureId.getAsInt(), data, version);
            // String properties for this feature are sent after its int properties.
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.PROFILE,
                    new ValidationResult<String>(aacrHolder.getValues().overrideProfile(),
                    aacrHolder.getValues().profile()));
            setStringProperties(
                svcConn, ageAdjustedChargeRateFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt ageAdjustedFloatVoltageFeatureId =
                  ChargingFeature.AGE_ADJUSTED_FLOAT_VOLTAGE.indexFor(version);
          if(!ageAdjustedFloatVoltageFeatureId.isEmpty()) {
            FloatVoltageHolder aafvHolder = FloatVoltageHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data =
                    new ImmutableMapBuilder()
                    .put(ConfigParam.STATE, new FlaggedValue(aafvHolder.getConfig().overrideState(),
                            (int) aafvHolder.getConfig().state()))
                    .put(ConfigParam.APPLY_MAX, new FlaggedValue(
                            aafvHolder.getConfig().overrideApplyMax(),
                            (int) aafvHolder.getConfig().applyMax()))
                    .put(ConfigParam.MAX_OFFSET, new FlaggedValue(
                            aafvHolder.getConfig().overrideMaxOffset(),
                            (int) aafvHolder.getConfig().maxOffset()))
                    .put(ConfigParam.CLIFF_CYCLE, new FlaggedValue(
                            aafvHolder.getConfig().overrideCliffCycle(),
                            (int) aafvHolder.getConfig().cliffCycle()))
                    .put(ConfigParam.CLIFF_OFFSET, new FlaggedValue(
                            aafvHolder.getConfig().overrideCliffOffset(),
                            (int) aafvHolder.getConfig().cliffOffset()))
                    .build();
            setIntProperties(svcConn, ageAdjustedFloatVoltageFeatureId.getAsInt(), data, version);
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.PROFILE,
                    new ValidationResult<String>(aafvHolder.getConfig().overrideProfile(),
                    aafvHolder.getConfig().profile()), ConfigParam.AAFV_FG_CONFIG,
                    new ValidationResult<String>(
                    aafvHolder.getConfig().overrideFgConfig(), aafvHolder.getConfig().fgConfig()));
            setStringProperties(
                svcConn, ageAdjustedFloatVoltageFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt ageAdjustedChargeTableFeatureId =
                  ChargingFeature.AGE_ADJUSTED_CHARGE_TABLE.indexFor(version);
          if (!ageAdjustedChargeTableFeatureId.isEmpty()) {
            // Keys and values alternate in this array.
            Object[] keysAndValues = new Object[] {
                ConfigParam.CV_LIMITS, new ValidationResult<String>(
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().overrideCvLimits(),
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().cvLimits()),
                ConfigParam.TEMP_LIMITS, new ValidationResult<String>(
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().overrideTempLimits(),
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().tempLimits()),
                ConfigParam.CHG_ECC, new ValidationResult<String>(
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().overrideChgEcc(),
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().chgEcc())};
            // Each check covers one key/value pair at indices 2n and 2n+1. A null key or value
            // throws here, before anything is sent for this feature.
            Checks.checkEntryNotNull(keysAndValues[0], keysAndValues[1]);
            Checks.checkEntryNotNull(keysAndValues[2], keysAndValues[3]);
            Checks.checkEntryNotNull(keysAndValues[4], keysAndValues[5]);
            // The cast inside setStringProperties means this ValueArray is used as a ImmutableMap.
            ValueArray stringDataPreDefault = ValueArray.create(3, keysAndValues);
            // For this feature the three table strings are sent first, then PROFILE, then the int
            // STATE. Calls go to the service in the order written.
            setStringProperties(
                svcConn, ageAdjustedChargeTableFeatureId.getAsInt(), stringDataPreDefault, version);
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.PROFILE,
                    new ValidationResult<String>(
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().overrideProfile(),
                    AgeAdjustedChargeTableConfig.INSTANCE.getValues().profile()));
            setStringProperties(
                svcConn, ageAdjustedChargeTableFeatureId.getAsInt(), stringData, version);
            ImmutableMap<ConfigParam, FlaggedValue> intData =
                new ImmutableMapBuilder()
                    .put(ConfigParam.STATE, new FlaggedValue(
                        AgeAdjustedChargeTableConfig.INSTANCE.getValues().overrideState(),
                        (int) AgeAdjustedChargeTableConfig.INSTANCE.getValues().state()))
                    .build();
            setIntProperties(svcConn, ageAdjustedChargeTableFeatureId.getAsInt(), intData, version);
          }
          OptionalInt ageAdjustedChargeProfileFeatureId =
                  ChargingFeature.AGE_ADJUSTED_CHARGE_PROFILE.indexFor(version);
          if(!ageAdjustedChargeProfileFeatureId.isEmpty()) {
            AgeAdjustedChargeProfileConfig aacpHolder = AgeAdjustedChargeProfileConfig.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data =
                    new ImmutableMapBuilder()
                    .put(ConfigParam.VERSION, new FlaggedValue(
                            aacpHolder.getValues().overrideVersion(),
                            (int) aacpHolder.getValues().version()))
                    .put(ConfigParam.OPT_OUT, new FlaggedValue(
                            aacpHolder.getValues().overrideOptOut(),
                            (int) aacpHolder.getValues().optOut()))
                    .put(ConfigParam.OPT_OUT_CUTOFF_CYCLES, new FlaggedValue(
                            aacpHolder.getValues().overrideOptOutCutoffCycles(),
                            (int) aacpHolder.getValues().optOutCutoffCycles()))
                    .build();
            setIntProperties(svcConn, ageAdjustedChargeProfileFeatureId.getAsInt(), data, version);
          }
          OptionalInt ageAdjustedCycleCountFeatureId =
                  ChargingFeature.AGE_ADJUSTED_CYCLE_COUNT.indexFor(version);
          if(!ageAdjustedCycleCountFeatureId.isEmpty()) {
            ImmutableMap<ConfigParam, ValidationResult<String>> data =
                ImmutableMap.of(ConfigParam.PROFILE,
                    new ValidationResult<String>(
                    CutoffVoltageHolder.INSTANCE.getConfig().overrideProfile(),
                    CutoffVoltageHolder.INSTANCE.getConfig().profile()));
            setStringProperties(svcConn, ageAdjustedCycleCountFeatureId.getAsInt(), data, version);
          }
          OptionalInt ageAdjustedCutoffVoltageFeatureId =
                  ChargingFeature.AGE_ADJUSTED_CUTOFF_VOLTAGE.indexFor(version);
          if(!ageAdjustedCutoffVoltageFeatureId.isEmpty()) {
            ImmutableMap<ConfigParam, ValidationResult<String>> data =
                ImmutableMap.of(ConfigParam.PROFILE, new ValidationResult<String>(
                StringFlagsConfig.INSTANCE.getValues().overrideProfile(),
                StringFlagsConfig.INSTANCE.getValues().profile()));
            setStringProperties(svcConn, ageAdjustedCutoffVoltageFeatureId.getAsInt(), data, version);
          }
          OptionalInt dockDefendFeatureId = ChargingFeature.DOCK_DEFEND.indexFor(version);
          if (!dockDefendFeatureId.isEmpty()) {
            AuxiliaryFlagsHolder flagsHolder = AuxiliaryFlagsHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data = new ImmutableMapBuilder()
                .put(ConfigParam.STATE, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideDockDefendState(),
                    (int) flagsHolder.getAuxiliaryFlags().dockDefendState()))
                .put(ConfigParam.RECHARGE_SOC_START, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideDockDefendRechargeSocStart(),
                    (int) flagsHolder.getAuxiliaryFlags().dockDefendRechargeSocStart()))
                .put(ConfigParam.RECHARGE_SOC_STOP, new FlaggedValue(
                    flagsHolder.getAuxiliaryFlags().overrideDockDefendRechargeSocStop(),
                    (int) flagsHolder.getAuxiliaryFlags().dockDefendRechargeSocStop()))
                .build();
            setIntProperties(svcConn, dockDefendFeatureId.getAsInt(), data, version);
          }
          OptionalInt batteryHealthIndexFeatureId =
              ChargingFeature.BATTERY_HEALTH_INDEX.indexFor(version);
          if (!batteryHealthIndexFeatureId.isEmpty()) {
            BatteryHealthIndexHolder batteryHealthIndexHolder =
                BatteryHealthIndexHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> bhiFKM =
                new ImmutableMapBuilder()
                    .put(ConfigParam.MODE, new FlaggedValue(
                        batteryHealthIndexHolder.getConfig().overrideMode(),
                        (int) batteryHealthIndexHolder.getConfig().mode()))
                    .build();
            setIntProperties(svcConn, batteryHealthIndexFeatureId.getAsInt(), bhiFKM, version);
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.TREND_POINTS,
                    new ValidationResult<String>(
                        batteryHealthIndexHolder.getConfig().overrideTrendPoints(),
                        batteryHealthIndexHolder.getConfig().trendPoints()),
                    ConfigParam.LOW_BOUNDARY,
                    new ValidationResult<String>(
                        batteryHealthIndexHolder.getConfig().overrideLowBoundary(),
                        batteryHealthIndexHolder.getConfig().lowBoundary()));
            setStringProperties(
                svcConn, batteryHealthIndexFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt batteryFirmwareFeatureId = ChargingFeature.BATTERY_FIRMWARE.indexFor(version);
          if (!batteryFirmwareFeatureId.isEmpty()) {
            BatteryFirmwareAccess batteryFirmwareHolder = BatteryFirmwareAccess.instance;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                new ImmutableMapBuilder()
                    .put(ConfigParam.ENABLE, new FlaggedValue(
                        batteryFirmwareHolder.getConfig().overrideEnable(),
                        (int) batteryFirmwareHolder.getConfig().enable()))
                    .build();
            setIntProperties(svcConn, batteryFirmwareFeatureId.getAsInt(), fkMap, version);
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.TRIGGER,
                    new ValidationResult<String>(
                        batteryFirmwareHolder.getConfig().overrideTrigger(),
                        batteryFirmwareHolder.getConfig().trigger()));
            setStringProperties(svcConn, batteryFirmwareFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt batteryFixCycleCountFeatureId =
              ChargingFeature.BATTERY_FIX_CYCLE_COUNT.indexFor(version);
          if (!batteryFixCycleCountFeatureId.isEmpty()) {
            BatteryFixCycleCountAccess batteryFixCycleCountAccess = BatteryFixCycleCountAccess.instance;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                    new ImmutableMapBuilder()
                            .put(ConfigParam.ENABLE, new FlaggedValue(
                                    batteryFixCycleCountAccess.getConfig().overrideEnable(),
                                    (int) batteryFixCycleCountAccess.getConfig().enable()))
                            .build();
            setIntProperties(svcConn, batteryFixCycleCountFeatureId.getAsInt(), fkMap, version);
          }
          OptionalInt wlcRxFirmwareFeatureId = ChargingFeature.WLC_RX_FIRMWARE.indexFor(version);
          if (!wlcRxFirmwareFeatureId.isEmpty()) {
            WlcRxFirmwareConfig wlcRxFirmwareHolder = WlcRxFirmwareConfig.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                    new ImmutableMapBuilder()
                            .put(ConfigParam.ENABLE, new FlaggedValue(
                                    wlcRxFirmwareHolder.getValues().overrideEnable(),
                                    (int) wlcRxFirmwareHolder.getValues().enable()))
                            .build();
            setIntProperties(svcConn, wlcRxFirmwareFeatureId.getAsInt(), fkMap, version);
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(ConfigParam.TRIGGER,
                    new ValidationResult<String>(
                        wlcRxFirmwareHolder.getValues().overrideTrigger(),
                        wlcRxFirmwareHolder.getValues().trigger()));
            setStringProperties(svcConn, wlcRxFirmwareFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt wlcTxFirmwareFeatureId = ChargingFeature.WLC_TX_FIRMWARE.indexFor(version);
          if (!wlcTxFirmwareFeatureId.isEmpty()) {
            WlcTxFirmwareConfig wlcTxFirmwareHolder = WlcTxFirmwareConfig.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                    new ImmutableMapBuilder()
                            .put(ConfigParam.ENABLE, new FlaggedValue(
                                    wlcTxFirmwareHolder.getValues().overrideEnable(),
                                    (int) wlcTxFirmwareHolder.getValues().enable()))
                            .build();
            setIntProperties(svcConn, wlcTxFirmwareFeatureId.getAsInt(), fkMap, version);
          }
          OptionalInt wlcMppQi22FeatureId = ChargingFeature.WLC_MPP_QI22.indexFor(version);
          if (!wlcMppQi22FeatureId.isEmpty()) {
            WlcMppQi22Config wlcMppQi22Holder = WlcMppQi22Config.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                    new ImmutableMapBuilder()
                            .put(ConfigParam.ENABLE, new FlaggedValue(
                                    wlcMppQi22Holder.getValues().overrideEnable(),
                                    (int) wlcMppQi22Holder.getValues().enable()))
                            .build();
            setIntProperties(svcConn, wlcMppQi22FeatureId.getAsInt(), fkMap, version);
          }
          OptionalInt chargeToLimitFeatureId = ChargingFeature.CHARGE_TO_LIMIT.indexFor(version);
          if(!chargeToLimitFeatureId.isEmpty()) {
            ChargeToLimit chargeToLimit = ChargeToLimit.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> data =
                new ImmutableMapBuilder()
                    .put(ConfigParam.FORCE_FULLCHARGE_OPS, new FlaggedValue(
                        chargeToLimit.getConfig().overrideForceFullchargeOps(),
                        (int) chargeToLimit.getConfig().forceFullchargeOps()))
                    .put(ConfigParam.FORCE_FULLCHARGE_DIFF_THRESHOLD, new FlaggedValue(
                        chargeToLimit.getConfig().overrideForceFullchargeDiffThreshold(),
                        (int) chargeToLimit.getConfig().forceFullchargeDiffThreshold()))
                    .build();
            setIntProperties(svcConn, chargeToLimitFeatureId.getAsInt(), data, version);
          }
          OptionalInt capacityLevelAdjustedFeatureId =
              ChargingFeature.CAPACITY_LEVEL_ADJUSTED.indexFor(version);
          if(!capacityLevelAdjustedFeatureId.isEmpty()) {
            BatteryFeatureAccess batteryFeatureAccess = BatteryFeatureAccess.instance;
            ImmutableMap<ConfigParam, FlaggedValue> data =
                ImmutableMap.of(ConfigParam.SAMPLE_PERIOD, new FlaggedValue(
                    batteryFeatureAccess.getConfig().overrideSamplePeriod(),
                    (int) batteryFeatureAccess.getConfig().samplePeriod()));
            setIntProperties(svcConn, capacityLevelAdjustedFeatureId.getAsInt(), data, version);
            ImmutableMap<ConfigParam, ValidationResult<String>> stringData =
                ImmutableMap.of(
                    ConfigParam.RATE_THRESHOLD, new ValidationResult<String>(
                        batteryFeatureAccess.getConfig().overrideRateThreshold(),
                        batteryFeatureAccess.getConfig().rateThreshold()),
                    ConfigParam.SPEED_THRESHOLD, new ValidationResult<String>(
                        batteryFeatureAccess.getConfig().overrideSpeedThreshold(),
                        batteryFeatureAccess.getConfig().speedThreshold()),
                    ConfigParam.THERM_THRESHOLD, new ValidationResult<String>(
                        batteryFeatureAccess.getConfig().overrideThermThreshold(),
                        batteryFeatureAccess.getConfig().thermThreshold()),
                    ConfigParam.BD_THRESHOLD, new ValidationResult<String>(
                        batteryFeatureAccess.getConfig().overrideBdThreshold(),
                        batteryFeatureAccess.getConfig().bdThreshold()));
            setStringProperties(
                svcConn, capacityLevelAdjustedFeatureId.getAsInt(), stringData, version);
          }
          OptionalInt batteryDisconnectMitigationFeatureId =
              ChargingFeature.BATTERY_DISCONNECT_MITIGATION.indexFor(version);
          if (!batteryDisconnectMitigationFeatureId.isEmpty()) {
            BatteryDisconnectMitigationHolder batteryDisconnectMitigationHolder =
                BatteryDisconnectMitigationHolder.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                new ImmutableMapBuilder()
                    .put(ConfigParam.FAIL_THRESHOLD, new FlaggedValue(
                        batteryDisconnectMitigationHolder.getConfig().overrideFailThreshold(),
                        (int) batteryDisconnectMitigationHolder.getConfig().failThreshold()))
                    .put(ConfigParam.CHG_RATE, new FlaggedValue(
                        batteryDisconnectMitigationHolder.getConfig().overrideChgRate(),
                        (int) batteryDisconnectMitigationHolder.getConfig().chgRate()))
                    .put(ConfigParam.FAIL_COUNTER_RESET, new FlaggedValue(
                        batteryDisconnectMitigationHolder.getConfig().overrideFailCounterReset(),
                        (int) batteryDisconnectMitigationHolder.getConfig().failCounterReset()))
                    .build();
            setIntProperties(
                svcConn, batteryDisconnectMitigationFeatureId.getAsInt(), fkMap, version);
          }
          OptionalInt max17201StuckResetFeatureId =
              ChargingFeature.MAX17201_STUCK_RESET.indexFor(version);
          if (!max17201StuckResetFeatureId.isEmpty()) {
            Max17201StuckReset max17201StuckResetHolder = Max17201StuckReset.INSTANCE;
            ImmutableMap<ConfigParam, FlaggedValue> fkMap =
                new ImmutableMapBuilder()
                    .put(ConfigParam.RETRY, new FlaggedValue(
                        max17201StuckResetHolder.getConfig().overrideRetry(),
                        (int) max17201StuckResetHolder.getConfig().retry()))
                    .build();
            // Written last in the sequence. Because every feature is written in order, an
            // exception in an earlier block leaves the later features unwritten, and the finally
            // block still unbinds.
            setIntProperties(svcConn, max17201StuckResetFeatureId.getAsInt(), fkMap, version);
          }
          break;
        // Any other action is logged and ignored. The connection is still unbound by the finally
        // block.
        default:
          logger.atWarning()
              .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryFlagService",
                  "handleIntent", 979, "BatteryFlagService.java")
              .log("unhandled intent received; %s", action);
          break;
      }
    } finally {
      // Runs on every path after a successful bind, so the connection is never left bound by an
      // early return.
      svcConn.unbind(this);
    }
  }

  @Override
  public final boolean onStartJob(JobParameters params) {
    // Runs the work off the main thread and returns true so the job stays active until the task
    // finishes it. The future is stored under the lock so dequeueWork and completeWork see the
    // same task that onStopJob cancels. The executor must be assigned before the first job starts.
    synchronized (lock) {
      future = executor.submit(new RunnableTask(this, params, 17, (byte[]) null));
      return true;
    }
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    // Cancels without interrupting, so a work item already being handled runs to the end. After
    // this, dequeueWork returns null and completeWork does nothing, so no further items are taken
    // or completed. Returning true asks JobScheduler to reschedule, so any work still queued is
    // delivered again later.
    synchronized (lock) {
      if (future != null) {
        future.cancel(false);
      }
      return true;
    }
  }
}
