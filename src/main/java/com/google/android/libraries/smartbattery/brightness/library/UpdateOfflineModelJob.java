/*
 * Trains the on-device adaptive brightness curve from the user's manual brightness changes, and
 * runs that training as a scheduled background job. scheduleJobs registers two jobs under fixed
 * ids: a periodic job that runs while the device is idle and charging, and a one-off catch-up job.
 * It instead cancels both jobs and resets the system curve when the kill switch is on, the user is
 * in a managed profile, the brightness permissions are missing or no default curve exists.
 * onStartJob hands the work to an UpdateOfflineModelTask. runOfflineTraining performs one full
 * run: it imports new system brightness events into the local database, trains the selected model,
 * pushes the resulting curve to the display manager and logs the outcome. A completed run ends by
 * rescheduling the catch-up job, whose delay resets after new data and otherwise doubles toward a
 * cap.
 */
package com.google.android.libraries.smartbattery.brightness.library;

import unnamed.GoogleLogger;

import android.app.backup.BackupManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.display.AmbientBrightnessDayStats;
import android.hardware.display.BrightnessChangeEvent;
import android.hardware.display.BrightnessConfiguration;
import android.os.Build;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.libraries.smartbattery.brightness.model.SwiftSplineOfflineModel;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.IntConsumer;

import unnamed.AppContext;
import unnamed.BrightnessConfig;
import unnamed.BrightnessConfigBuilder;
import unnamed.BrightnessConfigHelper;
import unnamed.BrightnessCurveBuilder;
import unnamed.BrightnessDatabaseManager;
import unnamed.BrightnessModel;
import unnamed.BrightnessModelTrainer;
import unnamed.BrightnessProto;
import unnamed.BrightnessSample;
import unnamed.BrightnessStatsUploader;
import unnamed.AppUsageSnapshot;
import unnamed.PhenotypeParseException;
import unnamed.ConfigReader;
import unnamed.CrashReporter;
import unnamed.CurveLoader;
import unnamed.CurvePoints;
import unnamed.CurveUtils;
import unnamed.DatedCurvePoints;
import unnamed.ModelEventDetail;
import unnamed.TfliteSplineModel;
import unnamed.GeneratedMessageLite;
import unnamed.InvalidProtocolBufferException;
import unnamed.LightSampleHistory;
import unnamed.LuxLimits;
import unnamed.MessageBuilder;
import unnamed.ModelIds;
import unnamed.NitsOffset10e0LuxConsumer;
import unnamed.NitsOffset10e1LuxConsumer;
import unnamed.NitsOffset10e2LuxConsumer;
import unnamed.NitsOffset10e3LuxConsumer;
import unnamed.NitsOffset10e4LuxConsumer;
import unnamed.NitsOffset10eMinus1LuxConsumer;
import unnamed.PackageUtil;
import unnamed.PrefsStore;
import unnamed.SliderInteraction;
import unnamed.Spline;
import unnamed.TimestampedReading;
import unnamed.TraceLabels;
import unnamed.TraceSection;
import unnamed.Tracer;
import unnamed.UpdateOfflineModelTask;
import unnamed.ViewportState;
import unnamed.ZebedeeCounterLogger;

/**
 * This class schedules periodic updates of the adaptive brightness model on the phone and runs the
 * offline training.
 */
public class UpdateOfflineModelJob extends JobService {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModelJob");

  private static final String TAG = "Zebedee-ModelUpdateJob";
  /**
   * Minimum delay of the catch-up job. A new catch-up job starts with this delay, a shorter
   * pending delay is raised to it, and a run that imported new data resets the delay to it.
   */
  static final long retrainIntervalMillis = TimeUnit.HOURS.toMillis(42);
  // Upper bound for the latency of the catch-up job
  private static final long maxLatencyMillis = TimeUnit.DAYS.toMillis(6);
  /** Interval of the periodic job, which runs while the device is idle and charging. */
  static final long periodicIntervalMillis = TimeUnit.HOURS.toMillis(10);

  /**
   * Id of the periodic job. scheduleJobIfChanged and cancelJobsAndResetCurve find the pending job
   * only through this id.
   */
  private static final int jobId = 104;
  /**
   * Id of the one-off catch-up job. runOfflineTraining compares the running job's id against it to
   * count catch-up runs separately.
   */
  private static final int jobIdForCatchupRetraining = 108;
  /**
   * Set on each onStartJob call that passes the kill switch check; onStopJob cancels it.
   */
  private UpdateOfflineModelTask trainingTask;

  /* package */ static void cancelJobsAndResetCurve(Context context) {
    // Only jobs that are actually pending are cancelled, so repeated calls do nothing extra and
    // log only when something was cancelled.
    JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
    JobInfo periodicJob = scheduler.getPendingJob(jobId);
    if (periodicJob != null) {
      Log.w(TAG, "Cancelling job id=" + jobId);
      scheduler.cancel(jobId);
    }

    JobInfo catchupJob = scheduler.getPendingJob(jobIdForCatchupRetraining);
    if (catchupJob != null) {
      Log.w(TAG, "Cancelling job id=" + jobIdForCatchupRetraining);
      scheduler.cancel(jobIdForCatchupRetraining);
    }

    // The curve is reset only when the app holds the brightness permissions. Without them the jobs
    // are still cancelled and the system curve is left as it is.
    BrightnessConfigHelper helper =
        new BrightnessConfigHelper(context, new PackageUtil(context));
    if (helper.hasBrightnessPermissions()) {
      helper.resetBrightnessConfiguration();
    }
  }

  /**
   * Schedules the periodic and the catch-up training jobs.
   *
   * <p>If SSB is disabled, the user is in a managed profile, the brightness APIs are not available
   * or no default curve exists, the jobs are cancelled and the curve is reset to default instead.
   */
  public static void scheduleJobs(Context context) {
    // The kill switch overrides every other condition: no job is scheduled and control falls
    // through to cancelJobsAndResetCurve.
    boolean isSsbDisabled = PrefsStore.getInstance(context).isKillSwitchOn();
    if (isSsbDisabled) {
      Log.w(TAG, "Not scheduling jobs, SSB disabled.");
    } else {
      UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
      // Managed profiles never get jobs; they also fall through to the cancel-and-reset path.
      boolean isManagedProfile = um.isManagedProfile();
      if (!isManagedProfile) {
        BrightnessConfigHelper helper =
            new BrightnessConfigHelper(context, new PackageUtil(context));
        if (helper.hasBrightnessPermissions()) {
          // A null default curve is reported as a crash, and the method then falls through to
          // cancelling the jobs and resetting the curve.
          if (helper.getDefaultCurve() != null) {
            // The periodic job runs at most once per 10-hour period, and only while the device is
            // idle and charging. setPersisted keeps the job registered across reboots.
            JobInfo.Builder builder =
                new JobInfo.Builder(jobId, new ComponentName(context, UpdateOfflineModelJob.class))
                    .setRequiresDeviceIdle(true)
                    .setRequiresCharging(true)
                    .setPeriodic(periodicIntervalMillis)
                    .setPersisted(true);

            // force is false, so an identical pending job and its running timer are kept instead
            // of being replaced on every call.
            scheduleJobIfChanged(context, builder.build(), /* force= */ false);
            // With setToDefault false, the catch-up delay of a pending job is kept (raised to at
            // least the retrain interval), so a matching pending catch-up job is also left alone.
            scheduleCatchupJob(context, /* isRetraining= */ false, /* setToDefault= */ false);
            return;
          } else {
            String msg = "Turbo installed on a device without a default curve.";
            Log.e(TAG, msg);
            CrashReporter.reportCrash(new IllegalStateException(msg));
          }
        }
      }
    }

    // In all other cases, cancel jobs and reset the curve to default
    cancelJobsAndResetCurve(context);
  }

  /**
   * Schedules providedInfo unless a job with the same id is already pending with equal charging,
   * idle, persisted, interval, periodic, minimum latency and service settings. force skips that
   * comparison. A differing pending job is cancelled before the new one is scheduled. Rescheduling
   * starts the job's timing over, which is why an unchanged pending job is left untouched.
   */
  static void scheduleJobIfChanged(
      Context context, JobInfo providedInfo, boolean force) {
    boolean needsScheduling = true;
    JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
    JobInfo existingJobInfo = scheduler.getPendingJob(providedInfo.getId());
    if (existingJobInfo != null
        && !force
        && existingJobInfo.isRequireCharging() == providedInfo.isRequireCharging()
        && existingJobInfo.isRequireDeviceIdle() == providedInfo.isRequireDeviceIdle()
        && existingJobInfo.isPersisted() == providedInfo.isPersisted()
        && existingJobInfo.getIntervalMillis() == providedInfo.getIntervalMillis()
        && existingJobInfo.isPeriodic() == providedInfo.isPeriodic()
        && existingJobInfo.getMinLatencyMillis() == providedInfo.getMinLatencyMillis()
        && existingJobInfo.getService().equals(providedInfo.getService())) {
      needsScheduling = false;
    }

    if (needsScheduling) {
      if (existingJobInfo != null) {
        scheduler.cancel(providedInfo.getId());
      }
      int id = providedInfo.getId();
      String.format(
          "Scheduling job to update the long term model. %d",
          id);
      scheduler.schedule(providedInfo);
    }
  }

  /**
   * Computes the delay for the catch-up job and schedules it. Without a pending job the delay is
   * retrainIntervalMillis. Otherwise the pending delay, raised to at least that interval, is kept
   * unless setToDefault is set. In that case a run with new data resets the delay to the interval,
   * and a run without new data doubles it up to maxLatencyMillis. Example: with 42 h pending and
   * no new data the delay becomes 84 h, then 168 h capped to 144 h; new data returns it to 42 h.
   */
  static void scheduleCatchupJob(
      Context context,
      boolean isRetraining,
      boolean setToDefault) {
    JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
    JobInfo existingJobInfo = scheduler.getPendingJob(jobIdForCatchupRetraining);
    long currentLatency;
    if (existingJobInfo == null) {
      currentLatency = retrainIntervalMillis;
    } else {
      currentLatency = existingJobInfo.getMinLatencyMillis();
      if (currentLatency < retrainIntervalMillis) {
        currentLatency = retrainIntervalMillis;
      }

      if (setToDefault) {
        if (isRetraining) {
          currentLatency = retrainIntervalMillis;
        } else {
          // Back off exponentially up to the maximum latency
          currentLatency += currentLatency;
          if (currentLatency > maxLatencyMillis) {
            currentLatency = maxLatencyMillis;
          }
        }
      }
    }
    // The catch-up job needs charging but not idle, and is one-off. setToDefault also serves as
    // force, so each training run replaces the pending job with the newly computed delay.
    JobInfo.Builder builder =
        new JobInfo.Builder(
                jobIdForCatchupRetraining,
                new ComponentName(context, UpdateOfflineModelJob.class))
            .setRequiresCharging(true)
            .setPersisted(true)
            .setMinimumLatency(currentLatency);
    UpdateOfflineModelJob.scheduleJobIfChanged(context, builder.build(), setToDefault);
  }

  /**
   * Collects the new slider interactions, trains the offline model on them and pushes the trained
   * curve to the system.
   */
  public static void runOfflineTraining(Context context,
      int jobId,
      PrefsStore prefs,
      ZebedeeCounterLogger counterLogger,
      BrightnessStatsUploader statsUploader,
      PackageUtil packageUtil,
      BackupManager backupManager,
      ModelIds modelIds) {
    // Order of a run: upload daily ambient stats, rewrite stored package names, import new system
    // events, train the model on stored interactions, push or reset the system curve, and log a
    // training event. Only then does it notify backup and reschedule the catch-up job. Those last
    // two steps follow the outer finally, so any exception thrown during training skips them.
    BrightnessConfigHelper helper = new BrightnessConfigHelper(context, packageUtil);

    boolean hasSystemApi = helper.hasBrightnessPermissions();
    int modelId = ModelIds.validateModelId(prefs.getModelId());
    boolean isAtleastP = true;
    Log.w(
        TAG,
        "Offline training system_apis="
            + hasSystemApi
            + " isAtLeastP="
            + isAtleastP
            + " modelId="
            + modelId);

    // Without the brightness permissions nothing is read or pushed, and the catch-up job is not
    // rescheduled.
    if (!helper.hasBrightnessPermissions()) {
      return;
    }

    // Daily ambient light stats are read only by a system app holding ACCESS_AMBIENT_LIGHT_STATS.
    // A null result becomes an empty list, so the upload still happens.
    if (helper.settingsHelper.isSelfSystemApp()
        && helper.settingsHelper.hasPermission("android.permission.ACCESS_AMBIENT_LIGHT_STATS")) {
      List<AmbientBrightnessDayStats> dayStatsList =
          helper.displayManager.getAmbientBrightnessStats();
      if (dayStatsList == null) {
        dayStatsList = Collections.emptyList();
      }
      // Log every offline training, even if the data is empty
      List<DatedCurvePoints> datedCurvePointsList = new ArrayList<>(dayStatsList.size());
      // Each day's bucket boundaries become the lux levels and its per-bucket stats become the
      // brightness levels, tagged with that day's date.
      for (AmbientBrightnessDayStats dayStats : dayStatsList) {
        DatedCurvePoints datedCurvePoints = new DatedCurvePoints();
        datedCurvePoints.date = dayStats.getLocalDate();
        datedCurvePoints.luxLevels = dayStats.getBucketBoundaries();
        datedCurvePoints.brightnessLevels = dayStats.getStats();
        datedCurvePointsList.add(datedCurvePoints);
      }
      statsUploader.uploadStats(
          datedCurvePointsList, prefs, LocalDate.now(ZoneId.systemDefault()));
    }

    List<SliderInteraction> data;
    BrightnessDatabaseManager databaseManager =
        BrightnessDatabaseManager.getInstance(context, prefs);
    // This span covers everything up to and including the final logging. The outer finally closes
    // it even when training throws.
    TraceSection trainingSpan = Tracer.beginSection(TraceLabels.of("offlineTraining"));
    boolean hasNewData;
    try {

      // Mark the brightness data that was restored
      if (prefs.prefs.getBoolean("pref_restore_complete", false)) {
        // The restore and backup flags are one-shot: each is counted once and then cleared, so the
        // next run does not count it again.
        Log.w(TAG, "Incrementing restore counter");
        counterLogger.logEvent("ssb_restore");
        prefs.setRestoreComplete(false);
      }

      // Mark the brightness data that was backed up
      if (prefs.prefs.getBoolean("pref_backup_complete", false)) {
        counterLogger.logEvent("ssb_backup");
        prefs.setBackupComplete(false);
      }

      // modelId is read again here, and the model switch below uses this value.
      modelId = ModelIds.validateModelId(prefs.getModelId());
      PackageUtil tempPackageUtil = new PackageUtil(context);
      // Replace the package names of stored interactions that may not be kept by "Unknown"
      SQLiteDatabase database = databaseManager.acquireDatabase();
      // The database stays acquired only for this rewriting pass. The finally releases it and
      // closes the cursor.
      Cursor cursor = null;
      try {
        // The condition _id > Long.MIN_VALUE matches every row, so every stored interaction is
        // checked, newest first.
        cursor =
            database.rawQuery(
                "SELECT * FROM userBrightnessChangeData WHERE _id > ? ORDER BY _id DESC",
                new String[] {Long.toString(Long.MIN_VALUE)});
        // The allowed package names are read once, before the loop, not once per row.
        Set<String> allowedPackages = tempPackageUtil.getAllowedPackageNames();
        while (cursor.moveToNext()) {
          try {
            SliderInteraction interaction =
                new SliderInteraction(cursor.getBlob(cursor.getColumnIndex("proto")));
            // Rows whose source is empty, already "Unknown" or in the allowed set are left
            // unchanged; any other source is rewritten to "Unknown".
            String packageName = interaction.getSensorEvent().proto.source_;
            if (TextUtils.isEmpty(packageName)
                || packageName.equals("Unknown")
                || allowedPackages.contains(packageName)) {
              continue;
            }
            // Both messages are edited through protobuf-lite builders. A builder that was already
            // built is copied before any write, each field write also sets its bit in the
            // message's bit field, and the rebuilt sample is stored back as the interaction's
            // anchor.
            MessageBuilder interactionBuilder =
                ViewportState.DEFAULT_INSTANCE.createBuilder(interaction.proto);
            MessageBuilder sampleBuilder =
                BrightnessProto.DEFAULT_INSTANCE.createBuilder(interaction.getSensorEvent().proto);
            if (sampleBuilder.isBuilt) {
              sampleBuilder.copyOnWriteInternal();
              sampleBuilder.isBuilt = false;
            }
            BrightnessProto anonymizedSample = (BrightnessProto) sampleBuilder.instance;
            anonymizedSample.bitField0_ |= 4;
            anonymizedSample.source_ = "Unknown";
            if (interactionBuilder.isBuilt) {
              interactionBuilder.copyOnWriteInternal();
              interactionBuilder.isBuilt = false;
            }
            ViewportState anonymizedInteraction = (ViewportState) interactionBuilder.instance;
            anonymizedInteraction.anchor = (BrightnessProto) sampleBuilder.build();
            anonymizedInteraction.bitField0 |= 8;
            ViewportState updatedProto = (ViewportState) interactionBuilder.build();
            // The row is updated in place by its _id, so row ids, and with them the reset point,
            // stay unchanged.
            database.update(
                "userBrightnessChangeData",
                AppContext.toContentValues(new SliderInteraction(updatedProto)),
                "_id = ?",
                new String[] {Long.toString(cursor.getLong(cursor.getColumnIndex("_id")))});
          } catch (InvalidProtocolBufferException e) {
            // A row that cannot be parsed is deleted and reported, and the loop moves on to the
            // next row.
            AppContext.deleteCurrentRow(database, cursor);
            CrashReporter.reportCrash(e);
            Log.e(
                "Zebedee-UserDataBuffer",
                "Could not parse bytes into SliderInteraction proto.",
                e);
          }
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
        databaseManager.releaseDatabase();
      }

      int totalEvents;
      // This span wraps the token handling, the event import and the per-interaction logging.
      TraceSection postTrainingSpan = Tracer.beginSection(TraceLabels.of("collectTrainingData"));
      try {
        // Reset the start id of the training data when a clear or a retrain was requested
        if (prefs.clearDataToken.get()
            > prefs.prefs.getInt("pref_last_clear_data_token", 0)) {
          // A clear request moves the reset point to the current highest row id. That value is
          // what AppContext.getInteractions receives when the training data is read below.
          long maxId = AppContext.getMaxId(databaseManager);
          Log.w(TAG, "Retraining from zero interactions maxId: " + maxId);
          prefs.setResetPointId(AppContext.getMaxId(databaseManager));
        }
        if (prefs.retrainToken.get()
            > prefs.prefs.getInt("pref_last_retrain_token", 0)) {
          long maxid = prefs.getResetPointId();
          Log.w(TAG, "Retraining with interactions from maxId: " + maxid);
          prefs.setResetPointId(prefs.getResetPointId());
        }

        // Convert the system brightness events into slider interactions
        PackageManager pManager = context.getPackageManager();
        // Permissions are checked again here; without them no events are imported and data stays
        // empty.
        if (!helper.hasBrightnessPermissions()) {
          data = Collections.emptyList();
        } else {
          List<BrightnessChangeEvent> systemEvents =
              helper.displayManager.getBrightnessEvents();
          // Each system BrightnessChangeEvent is copied field by field into a BrightnessConfig.
          // The field names differ: packageName goes to configId and batteryLevel to
          // brightnessOffset, and the code below uses those names.
          List<BrightnessConfig> events = new ArrayList<>(systemEvents.size());
          for (BrightnessChangeEvent systemEvent : systemEvents) {
            BrightnessConfig event = new BrightnessConfig();
            event.brightness = systemEvent.brightness;
            event.timestamp = systemEvent.timeStamp;
            event.configId = systemEvent.packageName;
            event.luxLevels = systemEvent.luxValues;
            event.sampleTimestamps = systemEvent.luxTimestamps;
            event.brightnessOffset = systemEvent.batteryLevel;
            event.powerBrightnessFactor = systemEvent.powerBrightnessFactor;
            event.defaultBrightnessConfig = systemEvent.isDefaultBrightnessConfig;
            event.userSetBrightness = systemEvent.isUserSetBrightness;
            event.previousBrightness = systemEvent.lastBrightness;
            event.nightMode = systemEvent.nightMode;
            event.colorTemperature = systemEvent.colorTemperature;
            // colorValueBuckets and colorSampleDuration exist on BrightnessChangeEvent only from
            // API 29, so on older releases they keep their default values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
              event.colorValueBuckets = systemEvent.colorValueBuckets;
              event.colorSampleDuration = systemEvent.colorSampleDuration;
            }
            events.add(event);
          }

          if (!events.isEmpty()) {
            // logLux decides whether lux is averaged in the log domain and then mapped back with
            // exp.
            boolean logLux = prefs.logDomainMovingAvg.get();
            // Holds the sample timestamps of interactions already in the database. A system event
            // with the same timestamp is treated as already imported and skipped, so fetching the
            // same events again does not store duplicates.
            Set<Long> seen = new HashSet<>();
            for (SliderInteraction interaction : AppContext.getAllInteractions(databaseManager)) {
              seen.add(interaction.getSensorEvent().proto.timestamp);
            }
            List<SliderInteraction> updatedData = new ArrayList<>(events.size());
            for (BrightnessConfig event : events) {
              if (seen.contains(event.timestamp)) {
                String.format("Ignoring %s", event);
                continue;
              }
              // The app category defaults to CATEGORY_UNDEFINED. It stays undefined when there is
              // no package name or the package is not installed.
              int category = ApplicationInfo.CATEGORY_UNDEFINED;
              if (event.configId != null) {
                try {
                  ApplicationInfo applicationInfo =
                      pManager.getApplicationInfo(event.configId, 0);
                  if (applicationInfo != null) {
                    category = applicationInfo.category;
                  }
                } catch (PackageManager.NameNotFoundException e) {
                  category = ApplicationInfo.CATEGORY_UNDEFINED;
                }
              }
              String.format("Keeping %s category: %d", event, category);

              // Package names of unverified installs are dropped before the sample is built, after
              // the category has already been looked up.
              if (PackageUtil.isUnverifiedInstall(pManager, event.configId)) {
                // Ignore the package name if privacy is required
                event.configId = null;
              }

              // Readings are pushed onto the front of the deque, so the front holds the newest
              // reading and the back the oldest. A reading whose timestamp is not strictly later
              // than the current newest is logged and skipped, which keeps the deque strictly
              // ordered.
              LightSampleHistory history = new LightSampleHistory();
              for (int i = 0; i < event.luxLevels.length; i++) {
                TimestampedReading entry =
                    new TimestampedReading(event.sampleTimestamps[i], event.luxLevels[i]);
                if (!history.history.isEmpty()
                    && history.history.peek().timestamp >= entry.timestamp) {
                  Log.w("Zebedee-LightBuffer", "Cannot append an older datapoint!");
                  continue;
                }
                history.history.offerFirst(entry);
              }

              // Drop the oldest readings that lie completely before the averaging window
              long latestTime = event.timestamp + -10000L;
              // Trimming works from the back: the first pollLast returns the oldest reading, the
              // second the next oldest. The oldest is discarded while it lies before
              // event.timestamp - 10000 and the next oldest lies at or before that start, so at
              // most one reading before the start is kept. Example: for an event at 20000 with
              // readings at 2000, 8000 and 12000, the start is 10000. 2000 is dropped because 8000
              // also lies before it; 8000 is kept because 12000 lies after it. A single remaining
              // reading is always kept.
              while (history.history.size() > 1) {
                TimestampedReading secondLastEntry = history.history.pollLast();
                TimestampedReading lastEntry = history.history.pollLast();
                if (secondLastEntry.timestamp < latestTime && lastEntry.timestamp <= latestTime) {
                  history.history.offerLast(lastEntry);
                  continue;
                }
                history.history.offerLast(lastEntry);
                history.history.offerLast(secondLastEntry);
                break;
              }

              float avgLux;
              if (history.getSize() != 0) {
                // Times are made relative to the oldest kept reading, and the deque is walked
                // newest first. Each reading's span starts at its own time, clipped to 10000 ms
                // before the event. The span ends where the previous, newer reading's span
                // started; for the newest reading it ends windowMillis past the event. A reading's
                // weight is LightSampleHistory.toNits at the span end minus toNits at the span
                // start, both measured from the event time.
                long oldestTime = history.history.peekLast().timestamp;
                long currentEventTime = event.timestamp - oldestTime;
                float horizon = currentEventTime + LightSampleHistory.windowMillis;
                float sumLuxSQ = 0.0f;
                float sumSQ = 0.0f;
                for (TimestampedReading entry : history.history) {
                  long timeOfReading = entry.timestamp - oldestTime;
                  float timeFromHorizonToSample =
                      Math.max(timeOfReading, currentEventTime + -10000L);
                  float eventTime = currentEventTime;
                  float weightNumerator =
                      LightSampleHistory.toNits(horizon - eventTime)
                          - LightSampleHistory.toNits(
                              timeFromHorizonToSample - eventTime);
                  // With logLux, the weighted mean is taken over CurveUtils.safeLog values and
                  // mapped back with CurveUtils.exp after the loop.
                  float logLuxForScaleEffects = entry.value;
                  if (logLux) {
                    logLuxForScaleEffects = CurveUtils.safeLog(logLuxForScaleEffects);
                  }
                  sumLuxSQ += logLuxForScaleEffects * weightNumerator;
                  sumSQ += weightNumerator;
                  horizon = timeFromHorizonToSample;
                }

                // When the weight sum is not positive, or the buffer is empty (handled below),
                // avgLux falls back to 0.01, so the sample still gets a small positive lux value.
                if (sumSQ > 0.0f) {
                  avgLux = sumLuxSQ / sumSQ;
                  if (logLux) {
                    // Transform the lux in the exponential scale
                    avgLux = CurveUtils.exp(avgLux);
                  }
                } else {
                  Log.w(
                      "Zebedee-LightBuffer",
                      "Could not compute weighted avg. with buffer of size " + history.getSize());
                  avgLux = 0.01f;
                }
              } else {
                Log.w(
                    "Zebedee-LightBuffer",
                    "Could not compute weighted avg. with buffer of size " + history.getSize());
                avgLux = 0.01f;
              }

              // The single averaged lux value goes into the stored sample in place of the
              // per-reading lux arrays; the previous and new brightness make up the interaction.
              BrightnessSample brightnessSample = new BrightnessSample(
                  avgLux,
                  event.configId,
                  event.timestamp,
                  event.brightnessOffset,
                  event.powerBrightnessFactor,
                  event.defaultBrightnessConfig,
                  event.userSetBrightness,
                  category,
                  event.nightMode,
                  event.colorTemperature,
                  event.colorValueBuckets,
                  event.colorSampleDuration);

              SliderInteraction interaction = new SliderInteraction(
                  event.previousBrightness,
                  event.brightness,
                  brightnessSample);
              updatedData.add(interaction);
            }

            // The log reports how many events were kept out of how many the system returned; the
            // difference is the events skipped as already imported.
            data = updatedData;
            Log.w(
                "Zebedee-UserDataBuffer",
                "Fetched slider interactions "
                    + data.size()
                    + "/"
                    + events.size());
          } else {
            data = Collections.emptyList();
          }
        }

        // Insert the interactions in the local user brightness database
        if (!data.isEmpty()) {
          // New interactions are stored before the logging loop runs, so a failure while logging
          // still leaves them in the database for later runs.
          AppContext.insertInteractions(
              data, databaseManager);

          for (SliderInteraction interaction : data) {
            float newBrightness = interaction.getNewValue();
            float oldBrightness = interaction.getOldValue();
            BrightnessSample brightnessSample = interaction.getSensorEvent();
            // autoModeOn is true when the sample's luxStddev_ field is below 1.0, and it is passed
            // on to buildStatsProto.
            boolean autoModeOn =
                interaction.getSensorEvent().proto.luxStddev_ < 1.0f;

            GeneratedMessageLite sampleProto = brightnessSample.proto;
            MessageBuilder logEventBuilder = (MessageBuilder) sampleProto.dynamicMethod(5);
            logEventBuilder.mergeFrom(sampleProto);
            // The logged copy of the sample gets its timestamp from getTimestampSeconds times
            // 1000; for example, 1700 s becomes 1700000.
            long timestampMillis = brightnessSample.getTimestampSeconds() * 1000L;
            if (logEventBuilder.isBuilt) {
              logEventBuilder.copyOnWriteInternal();
              logEventBuilder.isBuilt = false;
            }
            BrightnessProto logEventInstance = (BrightnessProto) logEventBuilder.instance;
            logEventInstance.bitField0_ |= 1;
            logEventInstance.timestamp = timestampMillis;
            BrightnessProto logEvent = (BrightnessProto) logEventBuilder.build();

            MessageBuilder clearcutEventBuilder = statsUploader.buildStatsProto(autoModeOn);
            // This message stores the old brightness in offsetY and the new brightness in offsetX,
            // then carries the logged sample copy as its anchor.
            MessageBuilder viewportState = ViewportState.DEFAULT_INSTANCE.createBuilder();
            if (viewportState.isBuilt) {
              viewportState.copyOnWriteInternal();
              viewportState.isBuilt = false;
            }
            ViewportState brightnessChange = (ViewportState) viewportState.instance;
            brightnessChange.bitField0 |= 1;
            brightnessChange.offsetY = oldBrightness;
            brightnessChange.bitField0 |= 2;
            brightnessChange.offsetX = newBrightness;
            ViewportState.setActive(brightnessChange);
            if (viewportState.isBuilt) {
              viewportState.copyOnWriteInternal();
              viewportState.isBuilt = false;
            }
            brightnessChange = (ViewportState) viewportState.instance;
            brightnessChange.anchor = logEvent;
            brightnessChange.bitField0 |= 8;

            if (clearcutEventBuilder.isBuilt) {
              clearcutEventBuilder.copyOnWriteInternal();
              clearcutEventBuilder.isBuilt = false;
            }
            // The brightness change is attached to the stats snapshot and logged with event code
            // 2, once for each new interaction.
            AppUsageSnapshot clearcutEvent = (AppUsageSnapshot) clearcutEventBuilder.instance;
            clearcutEvent.brightnessEvent = (ViewportState) viewportState.build();
            clearcutEvent.bitField0 |= 0x40;
            statsUploader.logToClearcut((AppUsageSnapshot) clearcutEventBuilder.build(), 2 /* eventCode */);
          }
        }

        // totalEvents counts only the interactions imported by this run, not everything in the
        // database. It feeds newEventCount and decides hasNewData.
        totalEvents = data.size();
      } finally {
        Tracer.endSection(postTrainingSpan);
      }

      // The counter is logged for every run; for the catch-up job id it is logged a second time as
      // a catch-up run.
      counterLogger.logEvent("ran_offline_training");
      if (jobId == jobIdForCatchupRetraining) {
        counterLogger.logEvent("ran_catchup_training");
      }
      if (!counterLogger.flush() || !statsUploader.isUploadDue()) {
        Log.e(TAG, "Failed to flush Clearcut logs");
      }

      // trainingDataShape collects this run's details across the stages below: job id, new event
      // count, sample count, training count, curve text and push results. It is built and logged
      // once at the end. Each write first un-freezes the builder, because
      // buildBrightnessConfiguration receives it and may build it in between.
      MessageBuilder trainingDataShape = ModelEventDetail.DEFAULT_INSTANCE.createBuilder();
      if (trainingDataShape.isBuilt) {
        trainingDataShape.copyOnWriteInternal();
        trainingDataShape.isBuilt = false;
      }
      ModelEventDetail trainingInfo = (ModelEventDetail) trainingDataShape.instance;
      trainingInfo.bitField0 |= 2;
      trainingInfo.jobId = jobId;
      trainingInfo.bitField0 |= 8;
      trainingInfo.newEventCount = totalEvents;
      Log.w(TAG, "Updating the offline model..");
      CurveLoader curveLoader = new CurveLoader(helper, prefs);

      BrightnessModel model;
      TraceSection loadTrace = Tracer.beginSection(TraceLabels.of("loadModel"));
      try {
        // The validated model id selects one of three model classes, each created with
        // modelIds.pending. Any other id throws IllegalStateException, which ends the run before
        // training and before the catch-up job is rescheduled.
        int offlineModelId = ModelIds.validateModelId(modelId);
        switch (offlineModelId) {
          case 6:
            model =
                new BrightnessModelTrainer(
                    modelIds.pending,
                    counterLogger,
                    prefs,
                    curveLoader,
                    null);
            break;
          case 11:
            model =
                new SwiftSplineOfflineModel(
                    modelIds.pending,
                    counterLogger,
                    prefs,
                    curveLoader,
                    null);
            break;
          case 12:
            model =
                new TfliteSplineModel(
                    modelIds.pending,
                    counterLogger,
                    prefs,
                    curveLoader,
                    context,
                    null);
            break;
          default:
            throw new IllegalStateException(offlineModelId + " is not an offline model");
        }
      } finally {
        Tracer.endSection(loadTrace);
      }

      try {
        TraceSection trainTrace = Tracer.beginSection(TraceLabels.of("train"));
        try {
          // Training data is read back from the database using the model's interaction limit and
          // the stored reset point, so it can include interactions stored by earlier runs and not
          // only the ones imported now.
          List<SliderInteraction> userData = AppContext.getInteractions(model.getMaxInteractions(),
              prefs.getResetPointId(), databaseManager);
          // Bright-light filtering applies only when Build.MANUFACTURER equals the exact string in
          // this condition, the flag is on, the lux threshold exceeds 4000 and the nits threshold
          // exceeds 350. Otherwise userData is used unfiltered.
          if (Build.MANUFACTURER.equals("Google") && prefs.hbmFilteringEnabled.get()
              && prefs.hbmFilteringLux.get()
              > 4000.0f
              && prefs.hbmFilteringNits.get() > 350.0f) {
            List<SliderInteraction> filteredInteractions = new ArrayList<>(userData.size());
            for (SliderInteraction interaction : userData) {
              // An interaction is dropped when it raised brightness, its sample's getBrightness()
              // value reaches the lux threshold and its new value reaches the nits threshold; each
              // drop is counted. Example with thresholds 5000 and 400: a change from 300 to 450 at
              // 6000 is dropped, while a change from 450 to 300 is kept.
              boolean isHbmInteraction =
                  interaction.getNewValue() > interaction.getOldValue()
                      && (interaction.getSensorEvent().getBrightness() >= prefs.hbmFilteringLux.get()
                      && interaction.getNewValue() >= prefs.hbmFilteringNits.get());
              if (isHbmInteraction) {
                counterLogger.logEvent("filtered_hbm_interaction");
                continue;
              }
              filteredInteractions.add(interaction);
            }
            userData = filteredInteractions;
          }
          int numRelevantInteractions = userData.size();
          if (trainingDataShape.isBuilt) {
            trainingDataShape.copyOnWriteInternal();
            trainingDataShape.isBuilt = false;
          }
          ModelEventDetail relevantInfo = (ModelEventDetail) trainingDataShape.instance;
          relevantInfo.bitField0 |= 0x200;
          relevantInfo.sampleCount = numRelevantInteractions;
          // sampleCount records the interactions left after filtering, which are exactly those the
          // model is trained on.
          model.train(userData);
          int trainedModelId = model.getVersion();

          // Increment the number of trainings for this model
          if (prefs.getTotalTrainingIterations(trainedModelId) >= 0) {
            // The count is kept per trained model version and advanced only from a non-negative
            // value, so 3 becomes 4. A negative stored value is left as it is and is not reported
            // below.
            prefs.prefs.edit().putInt(PrefsStore.totalTrainingIterationsKey(trainedModelId),
                prefs.getTotalTrainingIterations(trainedModelId) + 1).apply();
          }

          int trainingCount = prefs.getTotalTrainingIterations(trainedModelId);
          if (trainingCount >= 0) {
            if (trainingDataShape.isBuilt) {
              trainingDataShape.copyOnWriteInternal();
              trainingDataShape.isBuilt = false;
            }
            ModelEventDetail countInfo = (ModelEventDetail) trainingDataShape.instance;
            countInfo.bitField0 |= 0x100;
            countInfo.incrementCount = trainingCount;
          }
        } finally {
          Tracer.endSection(trainTrace);
        }

        TraceSection pushTrace = Tracer.beginSection(TraceLabels.of("postTrainingLoggingAndPush"));
        try {
          // The last training time and the id of the model that changed the control points are
          // stored before the push, so they are recorded even when setting the configuration
          // fails.
          BrightnessCurveBuilder brightnessConfig = model.getModel();
          long timeMillis = System.currentTimeMillis();
          prefs.prefs.edit()
              .putLong("pref_last_offline_training_time", timeMillis).apply();
          prefs.prefs.edit()
              .putString("pref_last_control_points_changed_by_model_id",
                  Integer.toString(modelId)).apply();

          // Record the trained curve
          String curveStr = brightnessConfig.toString();
          if (trainingDataShape.isBuilt) {
            trainingDataShape.copyOnWriteInternal();
            trainingDataShape.isBuilt = false;
          }
          ModelEventDetail curveInfo = (ModelEventDetail) trainingDataShape.instance;
          curveInfo.bitField0 |= 1;
          curveInfo.model = curveStr;
          // When prefs.isActive() is false, the trained curve is not pushed and the system
          // configuration is reset instead.
          if (prefs.isActive()) {
            // Log the offsets between the trained and the default curve
            float[] nitsPoints = {0.1f, 1f, 10f, 100f, 1000f, 10000f};
            // Each consumer receives one offset, truncated to int: the trained curve's spline
            // minus brightnessConfig.spline, evaluated at one of six inputs a decade apart from
            // 0.1 to 10000. The consumer order must match nitsPoints.
            IntConsumer[] buckets = new IntConsumer[]{
                new NitsOffset10eMinus1LuxConsumer(
                    brightnessConfig.listener),
                new NitsOffset10e0LuxConsumer(
                    brightnessConfig.listener),
                new NitsOffset10e1LuxConsumer(
                    brightnessConfig.listener),
                new NitsOffset10e2LuxConsumer(
                    brightnessConfig.listener),
                new NitsOffset10e3LuxConsumer(
                    brightnessConfig.listener),
                new NitsOffset10e4LuxConsumer(
                    brightnessConfig.listener)};
            CurvePoints legacyCurvePoints =
                brightnessConfig.toCurvePoints(false, Float.MIN_VALUE);
            Spline trainedLegacyCurve = Spline.createSpline(
                legacyCurvePoints.lux, legacyCurvePoints.nits);
            for (int i = 0; i < nitsPoints.length; i++) {
              int trainedCurveOffset = (int) (
                  trainedLegacyCurve.evaluate(nitsPoints[i])
                      - brightnessConfig.spline.evaluate(nitsPoints[i]));
              buckets[i].accept(trainedCurveOffset);
            }

            // Dynamically shift the curve
            if (!TextUtils.isEmpty(prefs.darkerCurveParameters.get())) {
              // The darkening parameters come from a flag string. A parse failure is logged and
              // counted and leaves reader null, which skips the shift without failing the run.
              ConfigReader reader = null;
              try {
                reader = new ConfigReader(prefs.darkerCurveParameters.get());
              } catch (PhenotypeParseException exception) {
                Log.e(
                    TAG,
                    "Parsing phenotype preferences failed, ",
                    exception);
                counterLogger.logInvalidDarkenParameters();
              }
              if (reader != null) {
                // A missing key reads as -1, so an absent percentage or sigma fails the checks
                // below and is reported as invalid.
                float lux = reader.getFloat("luxValue", -1f);
                float percentage = reader.getFloat("percentage", -1f);
                float sigma = reader.getFloat("sigma", -1f);
                CurvePoints cp =
                    brightnessConfig.toCurvePoints(true, 0f);
                float[] luxValues = cp.lux;
                float[] brightnessValues = cp.nits;

                // Ensure that the changes to the curve are valid before proceeding
                if (!(lux < luxValues[0])
                    && !(lux > luxValues[luxValues.length - 1])
                    && !(percentage > 100f)
                    && !(percentage < 0f)) {
                  // The shift needs lux within the curve's first and last lux, a percentage from 0
                  // to 100 and a non-negative sigma. Any violation is only reported to the
                  // listener, and the curve stays unshifted.
                  if (sigma < 0f) {
                    if (brightnessConfig.listener != null) {
                      brightnessConfig.listener.logInvalidDarkenParameters();
                    }
                  } else {
                    // closestIndex becomes the first curve point whose lux is at least the target;
                    // the range check above guarantees the scan stops at or before the last point.
                    int closestIndex = 0;
                    while (lux > luxValues[closestIndex]) {
                      closestIndex++;
                    }
                    // Each point is darkened by percentage scaled with CurveUtils.gaussian of its
                    // log-lux distance from the closest point. Example: a percentage of 20 and a
                    // gaussian value of 1 turn 100 nits into 80.
                    shiftCurve: {
                      for (int i = 0; i < luxValues.length; i++) {
                        float delta = (float)
                            Math.abs(Math.log(luxValues[closestIndex]) - Math.log(luxValues[i]));
                        float dynamicOffset =
                            CurveUtils.gaussian(delta, sigma);
                        float currentBrightness = brightnessValues[i];
                        brightnessValues[i] = currentBrightness - currentBrightness * percentage
                            / 100f * dynamicOffset;
                        // If any darkened point falls below LuxLimits.minNitsFor of the default
                        // spline's value at its lux, the labelled break exits before any point is
                        // added, so the curve is shifted completely or not at all.
                        float floorForLux = brightnessConfig.spline.evaluate(luxValues[i]);
                        if (brightnessValues[i] < LuxLimits.minNitsFor(floorForLux)) {
                          // The shifted curve would fall below the allowed minimum
                          if (brightnessConfig.listener != null) {
                            brightnessConfig.listener.logInvalidDarkenParameters();
                          }
                          break shiftCurve;
                        }
                      }

                      // Points are written back from index 1, so the first curve point keeps its
                      // trained value.
                      for (int i = 1; i < luxValues.length; i++) {
                        brightnessConfig.addPoint(luxValues[i], brightnessValues[i]);
                      }
                    }
                  }
                } else {
                  if (brightnessConfig.listener != null) {
                    brightnessConfig.listener.logInvalidDarkenParameters();
                  }
                }
              }
            }

            BrightnessConfiguration configuration =
                BrightnessConfigBuilder.buildBrightnessConfiguration(
                    brightnessConfig, modelId, trainingDataShape, prefs, helper);
            try {
              // A RuntimeException from the display manager is reported and recorded as
              // triggerShortTermUpdate. The run continues, and shortTermActive is still set
              // afterwards.
              helper.displayManager.setBrightnessConfiguration(configuration);
            } catch (RuntimeException e) {
              Log.e(TAG, "Failed to set config " + configuration, e);
              CrashReporter.reportCrash(e);
              if (trainingDataShape.isBuilt) {
                trainingDataShape.copyOnWriteInternal();
                trainingDataShape.isBuilt = false;
              }
              ModelEventDetail failureInfo = (ModelEventDetail) trainingDataShape.instance;
              failureInfo.bitField0 |= 0x20;
              failureInfo.triggerShortTermUpdate = true;
            }
            if (trainingDataShape.isBuilt) {
              trainingDataShape.copyOnWriteInternal();
              trainingDataShape.isBuilt = false;
            }
            ModelEventDetail updateInfo = (ModelEventDetail) trainingDataShape.instance;
            updateInfo.bitField0 |= 4;
            updateInfo.shortTermActive = true;
            Log.w(TAG, "Updated system brightness curve");
          } else {
            // When the curve is not active, the system curve is reset rather than left with an
            // earlier trained curve.
            helper.resetBrightnessConfiguration();
            Log.w(TAG, "Set system brightness curve to null");
          }
        } finally {
          Tracer.endSection(pushTrace);
        }

        // The run details are built once, attached to a stats snapshot and logged with event code
        // 5.
        counterLogger.logEvent("training_complete");
        ModelEventDetail builtTrainingInfo = (ModelEventDetail) trainingDataShape.build();
        MessageBuilder trainingEventBuilder = statsUploader.buildStatsProto(false);
        if (trainingEventBuilder.isBuilt) {
          trainingEventBuilder.copyOnWriteInternal();
          trainingEventBuilder.isBuilt = false;
        }
        AppUsageSnapshot trainingEvent = (AppUsageSnapshot) trainingEventBuilder.instance;
        trainingEvent.detail_ = builtTrainingInfo;
        trainingEvent.bitField0 |= 0x200;
        statsUploader.logToClearcut((AppUsageSnapshot) trainingEventBuilder.build(), 5 /* eventCode */);
        // hasNewData is true only when this run imported at least one new interaction.
        hasNewData = totalEvents != 0;
      } finally {
        // The model is closed whether training, pushing and logging succeeded or threw.
        model.close();
      }
    } finally {
      Tracer.endSection(trainingSpan);
    }

    // Backup is requested only after new interactions were stored.
    if (hasNewData) {
      backupManager.dataChanged();
    }
    // setToDefault forces rescheduling. With new data the catch-up delay drops back to
    // retrainIntervalMillis; otherwise it doubles up to maxLatencyMillis.
    scheduleCatchupJob(context, hasNewData, /* setToDefault= */ true);
  }

  @Override
  public final boolean onStartJob(JobParameters params) {
    // With the kill switch on, the jobs are cancelled, the curve is reset and the job is reported
    // finished without a reschedule. Returning false tells JobScheduler that no work continues.
    if (PrefsStore.getInstance(this).isKillSwitchOn()) {
      Log.w(TAG, "SSB disabled, cancelling jobs and setting OEM curve.");
      UpdateOfflineModelJob.cancelJobsAndResetCurve(this);
      jobFinished(params, false);
      return false;
    }

    // The training work runs in UpdateOfflineModelTask; returning true tells JobScheduler the work
    // continues after this method returns.
    trainingTask = new UpdateOfflineModelTask(this, this, params);
    trainingTask.execute();
    return true;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    // cancel(false) cancels the task without interrupting a step that is already running.
    // Returning false asks JobScheduler not to reschedule this execution.
    trainingTask.cancel(false);
    return false;
  }

}
