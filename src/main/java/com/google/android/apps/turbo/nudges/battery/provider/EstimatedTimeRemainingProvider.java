/*
 * Serves read-only battery predictions through query, where the code from the static matcher picks
 * the answer: a time-remaining row, a sampled discharge curve, early-warning,
 * battery-saver-schedule and powerbrain-recommendation decisions, or the time remaining from a
 * level given in the path. Every answer starts from estimateDischargeMillis, which passes an
 * offset-reduced level to the charge-curve WeeklyModel. The decisions also use
 * estimateBatteryLevel, which reads the discharge ChargeModel over an interval. Both read models
 * and sample times from the TimeRemainingProvider built in onCreate, and each may log metrics for
 * a random one-in-a-hundred sample of calls.
 */
package com.google.android.apps.turbo.nudges.battery.provider;

import unnamed.PrimesConfig;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import unnamed.BatterySaverScheduleContract;
import unnamed.BatterySaverUtils;
import unnamed.BatteryState;
import unnamed.DischargeCurveContract;
import unnamed.EarlyWarningContract;
import unnamed.AppInitializer;
import unnamed.ChargeModel;
import unnamed.Interval;
import unnamed.LevelEstimate;
import unnamed.MessageBuilder;
import unnamed.PowerBrainEvent;
import unnamed.PluginMessage;
import unnamed.ModelParamsFlagsProvider;
import unnamed.PersonalizeModelConfig;
import unnamed.NudgesBatteryEstimatesFlagsProvider;
import unnamed.PowerBrainEvent;
import unnamed.PowerbrainRecommendationContract;
import unnamed.GeneratedMessageLite;
import unnamed.TimeRemainingContract;
import unnamed.TimeRemainingProvider;
import unnamed.TimeUtil;
import unnamed.TurboLogger;
import unnamed.WeeklyModel;
import unnamed.Strings;

/**
 * A ContentProvider serving remaining battery life estimates, the predicted discharge curve and
 * the nudge decisions derived from them.
 */
public class EstimatedTimeRemainingProvider extends ContentProvider {
  /**
   * Sentinel written as -1 in the third column of the time-remaining row when no full-battery
   * duration can be computed.
   */
  private static final Duration UNKNOWN_DURATION = Duration.ofMillis(-1L);
  /**
   * 60,000 ms; the discharge curve takes at most one step per minute of predicted remaining time.
   */
  static final long MINUTE_MILLIS = Duration.ofMinutes(1).toMillis();
  /**
   * Unmatched URIs give NO_MATCH (-1), which falls to query's default branch and returns null.
   */
  static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
  private static final Duration ONE_HOUR = Duration.ofHours(1);

  static {
    // Code 1 labels metrics with the calling package; code 3 serves the same row but uses the
    // path's last segment as the label.
    uriMatcher.addURI(
        "com.google.android.apps.turbo.estimated_time_remaining", "time_remaining", 1);
    uriMatcher.addURI(
        "com.google.android.apps.turbo.estimated_time_remaining",
        "time_remaining/id/*",
        3);
    // Code 2 returns the predicted discharge curve as timestamp and level rows.
    uriMatcher.addURI(
        "com.google.android.apps.turbo.estimated_time_remaining", "discharge_curve", 2);
    // Codes 4, 5 and 6 each return a single row whose first value is a 0/1 decision, and they use
    // the last path segment as the metrics label.
    uriMatcher.addURI(
        "com.google.android.apps.turbo.estimated_time_remaining", "early_warning/id/*", 4);
    uriMatcher.addURI(
        "com.google.android.apps.turbo.estimated_time_remaining", "battery_saver_schedule/id/*", 5);
    uriMatcher.addURI(
        "com.google.android.apps.turbo.estimated_time_remaining", "powerbrain_recommendation/id/*", 6);
    // 7 is the estimate from the battery level in the path, which the MITTD checks ask for.
    uriMatcher.addURI(
        "com.google.android.apps.turbo.estimated_time_remaining", "time_remaining/discharge/#", 7);
  }

  /**
   * Source of the charge and discharge models and their sample times; assigned only in onCreate
   * when a context is present.
   */
  TimeRemainingProvider modelStore;
  private TurboLogger metricsLogger;
  /**
   * Draws the one-in-a-hundred sample that decides whether an estimate logs metrics.
   */
  private Random random;

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    // The provider is read-only: delete, insert and update all throw.
    throw new UnsupportedOperationException();
  }

  @Override
  public final String getType(Uri uri) {
    return "text/html";
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean onCreate() {
    Context context = getContext();
    // Without a context nothing is built, and false tells the system the provider did not start.
    if (context != null) {
      AppInitializer.initialize(context);

      modelStore = new TimeRemainingProvider(context);
      metricsLogger = new TurboLogger(context);
      random = new Random();
      return true;
    }
    return false;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {

    // With the provider flag off, every URI gets a null cursor before any model is read.
    if (!NudgesBatteryEstimatesFlagsProvider.instance.get().estimatedTimeRemainingProviderEnabled()) {
      return null;
    }

    int match = uriMatcher.match(uri);
    long time;
    double level;
    Instant start;
    Instant end;
    int steps;
    switch (match) {
      case 1:
        return buildEstimateCursor(getCallingPackage());

      case 2:
        Instant instant = TimeUtil.now();
        int currentLevel = getCurrentBatteryLevel();
        long timeRemaining =
            estimateDischargeMillis(instant, currentLevel, getCallingPackage());
        // One step per whole minute of predicted time, capped at 32: 90 minutes remaining gives
        // 5,400,000 / 60,000 = 90, capped to 32 steps.
        steps = (int) Math.min(timeRemaining / MINUTE_MILLIS, 32);
        // Under one minute remaining rounds to zero steps; forcing one keeps the division below
        // from dividing by zero.
        if (steps == 0) {
          steps = 1;
        }
        MatrixCursor cursor = new MatrixCursor(DischargeCurveContract.PROJECTION);

        WeeklyModel model = this.modelStore.getChargeCurve();
        // Each step spans an equal share, e.g. 5,400,000 / 32 = 168,750 ms. Integer division drops
        // the remainder, so the last point can fall slightly before the predicted empty time.
        time = timeRemaining / steps;

        level = currentLevel;
        start = instant;
        // The first row is the current level at the current time, so the curve has between 2 and
        // steps + 1 rows.
        addCurveRow(cursor, start.toEpochMilli(), (int) level);
        for (int i = 0; i < steps; i++) {
          end = start.plusMillis(time);
          // The running level is a double, so fractional drains accumulate across steps; each row
          // truncates it to an int.
          level -= model.averageRate(Interval.of(start.toEpochMilli(), end.toEpochMilli()));
          // Once the level reaches zero, a final 0 row is written and the loop stops, so no later
          // row goes below zero.
          if (level <= 0) {
            addCurveRow(cursor, end.toEpochMilli(), 0);
            break;
          }
          addCurveRow(cursor, end.toEpochMilli(), (int) level);

          start = end;
        }
        return cursor;

      case 3:
        return buildEstimateCursor(uri.getLastPathSegment());

      case 4:
        String uid = uri.getLastPathSegment();
        Instant now = TimeUtil.now();
        BatteryState state = getBatteryState();
        long millisToDischarge = estimateDischargeMillis(now, state.level, uid);
        Instant chargeDepletionTime = now.plusMillis(millisToDischarge);

        // The buffer flag is added to the predicted depletion time, and the discharge model is
        // then read from now to that instant.
        Instant earlyWarningEstimateTime = chargeDepletionTime.plus(
            Duration.ofMillis(
                NudgesBatteryEstimatesFlagsProvider.instance.get().earlyWarningBufferDurationMillis()));
        double levelAtWarning = estimateBatteryLevel(
            now, earlyWarningEstimateTime, uid);

        MatrixCursor earlyWarningCursor =
            new MatrixCursor(EarlyWarningContract.PROJECTION);
        Duration timeToDischarge = Duration.ofMillis(millisToDischarge);
        int earlyWarning;
        // The warning is off if any gate fails: hasRemainingAtLeast returning 0 for the warmed-up
        // threshold, charging, a level under the minimum, or a time to discharge outside the min
        // and max flags (both ends inclusive). isEstimateConfident comes last, so it only runs and
        // samples logs when every other gate passes. Example: with a 1-hour minimum, a 30-minute
        // prediction gives 0.
        if (modelStore.hasRemainingAtLeast(
                ModelParamsFlagsProvider.earlyWarningWarmedUpThreshold()) == 0
            || state.charging
            || state.level
                < (int) NudgesBatteryEstimatesFlagsProvider.instance.get()
                    .earlyWarningMinBatteryLevel()
            || timeToDischarge.compareTo(
                    Duration.ofMillis(
                        NudgesBatteryEstimatesFlagsProvider.instance.get()
                            .earlyWarningMinTimeToDischargeMillis()))
                < 0
            || timeToDischarge.compareTo(
                    Duration.ofMillis(
                        NudgesBatteryEstimatesFlagsProvider.instance.get()
                            .earlyWarningMaxTimeToDischargeMillis()))
                > 0
            || !isEstimateConfident()) {
          earlyWarning = 0;
        } else {
          // With every gate passed, the warning is 1 when the value at the warning time is at or
          // below the maximum flag.
          earlyWarning =
              levelAtWarning
                      <= NudgesBatteryEstimatesFlagsProvider.instance.get()
                          .earlyWarningMaxPluginProbability()
                  ? 1
                  : 0;
        }
        // addRow is positional, so these three values must stay in the order of
        // EarlyWarningContract.PROJECTION.
        earlyWarningCursor.addRow(
            new Object[] {
                earlyWarning,
                millisToDischarge,
                levelAtWarning
            });
        return earlyWarningCursor;

      case 5:
        String callingPackageUid = uri.getLastPathSegment();
        Instant now2 = TimeUtil.now();
        BatteryState batteryState2 = getBatteryState();
        Duration timeUntilZero =
            Duration.ofMillis(
                estimateDischargeMillis(now2, batteryState2.level, callingPackageUid));

        // For the battery saver schedule, the discharge model is read up to one hour past the
        // predicted empty time.
        Instant prediction = now2.plus(timeUntilZero).plus(ONE_HOUR);
        double predictionLevel =
            estimateBatteryLevel(now2, prediction, callingPackageUid);

        MatrixCursor scheduleCursor =
            new MatrixCursor(BatterySaverScheduleContract.PROJECTION);

        int scheduleOn;
        // While charging, the schedule is always off.
        if (batteryState2.charging) {
          scheduleOn = 0;
        } else {
          // True when the model is not both warmed up and confident and the level is at or below
          // the no-charging trigger level. isEstimateConfident only runs when the warm-up check
          // passes.
          boolean uncertainAndLow =
              !(modelStore.hasRemainingAtLeast(
                          ModelParamsFlagsProvider.earlyWarningWarmedUpThreshold()) != 0
                      && isEstimateConfident()
                  || batteryState2.level
                      > NudgesBatteryEstimatesFlagsProvider.instance.get()
                          .routineBatterySaverModeForceEventualTriggerNoChargingLevel());
          long scheduleBatteryLevel = batteryState2.level;
          long scheduleMaxLevel =
              NudgesBatteryEstimatesFlagsProvider.instance.get().routineBatterySaverModeForceEventualTriggerLevel();
          // With the force-eventual flag on, the schedule is on when uncertainAndLow holds or the
          // level is at or below the force level. Otherwise it is on only when time to empty is
          // within the max discharge flag and the predicted value is at most 0.2. Example: flag
          // off, 3 hours to empty, a 4-hour max and a value of 0.1 give 1.
          scheduleOn =
              NudgesBatteryEstimatesFlagsProvider.instance.get().routineBatterySaverModeForceEventualTriggerEnabled()
                      && (uncertainAndLow || scheduleBatteryLevel <= scheduleMaxLevel)
                  ? 1
                  : timeUntilZero.compareTo(
                              Duration.ofMillis(
                                  NudgesBatteryEstimatesFlagsProvider.instance.get()
                                      .routineBatterySaverModeMaxDischargeTimeMillis()))
                          > 0
                      || !(predictionLevel <= 0.2)
                      ? 0
                      : 1;
        }

        // The second column passes the early warning disable threshold flag through unchanged.
        scheduleCursor.addRow(
            new Object[] {
                scheduleOn,
                NudgesBatteryEstimatesFlagsProvider.instance.get().earlyWarningDisableThreshold()
            });
        return scheduleCursor;

      case 6:
        String powerbrainRecommendationUid = uri.getLastPathSegment();
        Instant times = TimeUtil.now();
        BatteryState powerbrainRecommendiationState = getBatteryState();
        // For the powerbrain recommendation, values are read at one hour past the predicted empty
        // time and at 24 hours from now.
        Instant shutoffTime = times
            .plusMillis(estimateDischargeMillis(
                times,
                powerbrainRecommendiationState.level,
                powerbrainRecommendationUid))
            .plus(Duration.ofHours(1L));

        Instant lastOneDay = times.plus(Duration.ofHours(24L));

        double levelAtShutoff =
            estimateBatteryLevel(times, shutoffTime, powerbrainRecommendationUid);

        double levelLastOneDay =
            estimateBatteryLevel(times, lastOneDay, powerbrainRecommendationUid);

        // 1 only when the shutoff value is at or below the configured maximum and the 24-hour
        // value is at or above the configured minimum.
        int withinThresholds =
            levelAtShutoff <= PersonalizeModelConfig.INSTANCE.getConfig().getRecommendationMaxPluginProbability()
                    && levelLastOneDay >= PersonalizeModelConfig.INSTANCE.getConfig().getRecommendationMin24HourPluginProbability()
                ? 1
                : 0;
        MatrixCursor powerbrainRecommendationCursor = new MatrixCursor(PowerbrainRecommendationContract.PROJECTION);
        // XOR with 1 flips the result, so the row holds 1 when either threshold check fails and 0
        // when both pass.
        powerbrainRecommendationCursor.addRow(new Object[] {withinThresholds ^ 1});

        return powerbrainRecommendationCursor;

      case 7:
        MatrixCursor dischargeCursor = new MatrixCursor(TimeRemainingContract.PROJECTION);
        // The '#' pattern only matches digits, so parseInt sees a number, though one too large for
        // an int throws NumberFormatException out of query. The level is not range-checked here;
        // estimateDischargeMillis only floors it at zero after the offset.
        dischargeCursor.newRow().add("battery_estimate", estimateDischargeMillis(
            TimeUtil.now(), Integer.parseInt(uri.getLastPathSegment()), getCallingPackage()));
        return dischargeCursor;

      default:
        return null;
    }
  }

  /**
   * Builds the single time-remaining row: the discharge estimate for the current level, the
   * warm-up check result, and how long a full 100 would last at the rate seen over the archive
   * window, or -1.
   */
  private final Cursor buildEstimateCursor(String callingPackageUid) {
    long estimateMillis =
        estimateDischargeMillis(
            TimeUtil.now(), getCurrentBatteryLevel(), callingPackageUid);

    MatrixCursor cursor = new MatrixCursor(TimeRemainingContract.PROJECTION);

    long duration = estimateMillis;
    int batteryLevelAtLeast = modelStore.hasRemainingAtLeast(
        ModelParamsFlagsProvider.instance.get().earlyWarningWarmedUpThreshold());

    // The window runs from now back over the battery event archive length flag.
    Instant end = TimeUtil.now();
    Instant start = end.minus(Duration.ofMillis(
        NudgesBatteryEstimatesFlagsProvider.instance.get().batteryEventArchiveLengthMillis()));

    Interval interval = Interval.of(start.toEpochMilli(), end.toEpochMilli());
    long elapsed = modelStore.estimateMillis(interval);
    Duration timePassed = modelStore.estimateDuration(interval);

    Duration threshold = Duration.ofMillis(
        NudgesBatteryEstimatesFlagsProvider.instance.get().dischargeTimeMinimum());

    // Scales the observed span to 100 units: 2 hours with an estimate of 25 gives 2 h × 100 / 25 =
    // 8 h. A zero or negative estimate, or a span not longer than the dischargeTimeMinimum flag,
    // yields UNKNOWN_DURATION, which also keeps dividedBy from throwing on zero.
    Duration timeRemainingAtFullBatteryRate = (elapsed > 0 && timePassed.compareTo(threshold) > 0)
        ? timePassed.multipliedBy(100).dividedBy(elapsed)
        : UNKNOWN_DURATION;

    cursor.addRow(
        new Object[] {
            duration,
            batteryLevelAtLeast,
            timeRemainingAtFullBatteryRate.toMillis()
        });
    return cursor;
  }

  /**
   * Lowers the level by the drain offset flag, flooring at 0, and passes the time and that percent
   * to timeToDeliver: level 50 with offset 5 queries 45, and level 3 with offset 5 queries 0. The
   * traced timings and sampled metrics do not change the returned value.
   */
  private final long estimateDischargeMillis(
      Instant now, int currentLevel, String callingPackageUid) {
    Instant start = Instant.now();
    WeeklyModel model = this.modelStore.getChargeCurve();
    Instant startTime = this.modelStore.getChargeStartTime();
    int percent =
        Math.max(
            currentLevel
                - (int) NudgesBatteryEstimatesFlagsProvider.instance.get().estimateDrainOffset(),
            0);
    Instant queryStart = Instant.now();
    long millis = model.timeToDeliver(now.toEpochMilli(), percent);
    Instant firstSampleTime = this.modelStore.getFirstSampleTime();
    Instant lastSampleTime = this.modelStore.getLastSampleTime();
    BatterySaverUtils.traceDuration("model query time", queryStart);

    // Metrics are logged for about 1% of queries.
    if (random.nextInt(100) <= 0) {
      // nextInt(100) yields 0 to 99, so only 0 passes. The real query is logged first with the
      // final flag false, then one entry per evaluation level, recomputed at evaluationStart and
      // flagged true; these extra model queries happen only in sampled calls.
      metricsLogger.logDecision(
          model,
          percent,
          millis,
          now,
          startTime,
          firstSampleTime,
          lastSampleTime,
          callingPackageUid,
          false);
      TurboLogger logger = this.metricsLogger;
      Instant evaluationStart = Instant.now();
      for (Integer evaluationLevel : (List<Integer>) TurboLogger.evaluationLevels.get()) {
        int targetLevel = evaluationLevel;
        logger.logDecision(
            model,
            targetLevel,
            model.timeToDeliver(evaluationStart.toEpochMilli(), targetLevel),
            evaluationStart,
            startTime,
            firstSampleTime,
            lastSampleTime,
            callingPackageUid,
            true);
      }
      BatterySaverUtils.traceDuration("evaluation metrics computation time", evaluationStart);
    }

    BatterySaverUtils.traceDuration("getMillisToDischarge execution time", start);
    return millis;
  }

  private static final void addCurveRow(MatrixCursor cursor, long time, int level) {
    MatrixCursor.RowBuilder builder = cursor.newRow();
    builder.add("timestamp_millis", time);
    builder.add("battery_level", level);
  }

  /**
   * getBatteryState below reads the percentage, plugged-in status and system time zone from one
   * battery status intent instead.
   */
  final int getCurrentBatteryLevel() {
    return BatterySaverUtils.getBatteryPercentage(getContext());
  }

  final BatteryState getBatteryState() {
    Intent intent = BatterySaverUtils.getBatteryStatusIntent(getContext());
    return BatteryState.create(
        BatterySaverUtils.computeBatteryPercentage(intent),
        BatterySaverUtils.isPluggedIn(intent),
        ZoneId.systemDefault());
  }

  /**
   * Returns the discharge model's rate over start to end. The rest only builds and logs a metrics
   * event for sampled calls when logging is enabled, leaving the value unchanged.
   */
  final double estimateBatteryLevel(
      Instant start, Instant end,
      String callingPackageUid) {
    ChargeModel model = modelStore.getDischargeCurve();
    Instant startTime = this.modelStore.getDischargeStartTime();
    double value = model.rate(Interval.of(start.toEpochMilli(), end.toEpochMilli()));
    Instant firstSampleTime = this.modelStore.getFirstSampleTime();
    Instant lastSampleTime = this.modelStore.getLastSampleTime();

    // Metrics are logged for about 1% of queries.
    if (random.nextInt(100) <= 0) {
      TurboLogger logger = this.metricsLogger;
      Instant logTime = TimeUtil.now();
      if (logger.isLoggingEnabled()) {
        MessageBuilder estimateBuilder = LevelEstimate.DEFAULT_INSTANCE.newBuilderForType();
        long startMillis = logger.truncateToSeconds(start.toEpochMilli());
        // If build() already ran, copyOnWrite is called and the flag is cleared before writing to
        // the instance; the same guard comes before each later field write.
        if (estimateBuilder.isBuilt) {
          estimateBuilder.copyOnWrite();
          estimateBuilder.isBuilt = false;
        }
        LevelEstimate estimate = (LevelEstimate) estimateBuilder.instance;
        // Presence bits 1, 2 and 4 mark startMillis, endMillis and level as set; all times are
        // truncated to seconds.
        estimate.presenceBits |= 1;
        estimate.startMillis = startMillis;
        long endMillis = logger.truncateToSeconds(end.toEpochMilli());
        if (estimateBuilder.isBuilt) {
          estimateBuilder.copyOnWrite();
          estimateBuilder.isBuilt = false;
        }
        estimate = (LevelEstimate) estimateBuilder.instance;
        estimate.presenceBits |= 2;
        estimate.endMillis = endMillis;
        estimate.presenceBits |= 4;
        estimate.level = value;
        LevelEstimate levelEstimate = (LevelEstimate) estimateBuilder.build();

        // The event records the model start time, model name, the level estimate (policyState case
        // 11), the caller tag, flag false, the model parameters (model case 12), the log time, and
        // the first and last sample times in endMillis and stopMillis with bits 0x100, 0x200 and
        // 0x400.
        MessageBuilder evaluationBuilder = PowerBrainEvent.defaultInstance.newBuilderForType();
        long modelStartMillis = logger.truncateToSeconds(startTime.toEpochMilli());
        if (evaluationBuilder.isBuilt) {
          evaluationBuilder.copyOnWrite();
          evaluationBuilder.isBuilt = false;
        }
        PowerBrainEvent evaluation = (PowerBrainEvent) evaluationBuilder.instance;
        evaluation.bitField0 |= 1;
        evaluation.timestampMillis = modelStartMillis;
        String modelName = model.getName();
        if (evaluationBuilder.isBuilt) {
          evaluationBuilder.copyOnWrite();
          evaluationBuilder.isBuilt = false;
        }
        evaluation = (PowerBrainEvent) evaluationBuilder.instance;
        // A null model name throws NullPointerException here, which escapes query.
        Objects.requireNonNull(modelName);
        evaluation.bitField0 |= 2;
        evaluation.modelName = modelName;
        Objects.requireNonNull(levelEstimate);
        evaluation.policyState = levelEstimate;
        evaluation.policyStateCase = 11;
        // A null label becomes an empty string, so the tag is always set.
        String caller = Strings.nullToEmpty(callingPackageUid);
        if (evaluationBuilder.isBuilt) {
          evaluationBuilder.copyOnWrite();
          evaluationBuilder.isBuilt = false;
        }
        evaluation = (PowerBrainEvent) evaluationBuilder.instance;
        Objects.requireNonNull(caller);
        evaluation.bitField0 |= 4;
        evaluation.tag = caller;
        evaluation.bitField0 |= 8;
        evaluation.flag = false;
        PluginMessage parameters = model.toProto();
        if (evaluationBuilder.isBuilt) {
          evaluationBuilder.copyOnWrite();
          evaluationBuilder.isBuilt = false;
        }
        evaluation = (PowerBrainEvent) evaluationBuilder.instance;
        Objects.requireNonNull(parameters);
        evaluation.model = parameters;
        evaluation.modelCase = 12;
        long logMillis = logger.truncateToSeconds(logTime.toEpochMilli());
        if (evaluationBuilder.isBuilt) {
          evaluationBuilder.copyOnWrite();
          evaluationBuilder.isBuilt = false;
        }
        evaluation = (PowerBrainEvent) evaluationBuilder.instance;
        evaluation.bitField0 |= 0x100;
        evaluation.startMillis = logMillis;
        long firstSampleMillis = logger.truncateToSeconds(firstSampleTime.toEpochMilli());
        if (evaluationBuilder.isBuilt) {
          evaluationBuilder.copyOnWrite();
          evaluationBuilder.isBuilt = false;
        }
        evaluation = (PowerBrainEvent) evaluationBuilder.instance;
        evaluation.bitField0 |= 0x200;
        evaluation.endMillis = firstSampleMillis;
        long lastSampleMillis = logger.truncateToSeconds(lastSampleTime.toEpochMilli());
        if (evaluationBuilder.isBuilt) {
          evaluationBuilder.copyOnWrite();
          evaluationBuilder.isBuilt = false;
        }
        evaluation = (PowerBrainEvent) evaluationBuilder.instance;
        evaluation.bitField0 |= 0x400;
        evaluation.stopMillis = lastSampleMillis;
        PowerBrainEvent modelEvaluation = (PowerBrainEvent) evaluationBuilder.build();

        // The event is wrapped in a PrimesConfig message, serialized to bytes and logged.
        MessageBuilder eventBuilder = PrimesConfig.defaultInstance.newBuilderForType();
        PrimesConfig.addEventConfig(eventBuilder, modelEvaluation);
        GeneratedMessageLite event = (PrimesConfig) eventBuilder.build();
        logger.logger.newEvent(event.toByteArray()).log();
      }
    }
    return value;
  }

  /**
   * Confident when the discharge model's value over the next confidence window exceeds the minimum
   * flag, e.g. 0.6 against a 0.5 minimum gives true; its own metrics use the label
   * confidence_check.
   */
  final boolean isEstimateConfident() {
    Instant now = TimeUtil.now();
    Instant end =
        now.plus(
            Duration.ofMillis(
                NudgesBatteryEstimatesFlagsProvider.instance.get().earlyWarningMinPluginConfidenceWindowDurationMillis()));
    return estimateBatteryLevel(now, end, "confidence_check")
        > NudgesBatteryEstimatesFlagsProvider.instance.get().earlyWarningMinPluginConfidenceToEnableFeature();
  }

  @Override
  public final int update(
      Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
