/*
 * Schedules, starts and stops the periodic PasMonitor work. schedulePasMonitorJob registers one
 * JobScheduler job under a fixed id, with a run window of plus or minus 10% around the configured
 * polling period, and can also set a one-shot backup alarm that reaches PasAlarmReceiver;
 * cancelExistingScheduledJobs removes both. A run reaches the static onStartJob either from
 * JobScheduler or from that alarm, and each run builds a fresh set of data, rule and anomaly
 * collaborators and hands one PasMonitorJob to a single-thread executor. The executor is static
 * state guarded by startLock: onStopJob shuts it down, and it is recreated once terminated, so a
 * new run is refused while one is still active.
 */
package com.google.android.apps.turbo.poweranomalyservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;
import android.util.Log;

import java.time.Instant;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import unnamed.AdaptiveSuspendStats;
import unnamed.AnomalyManager;
import unnamed.DataCollector;
import unnamed.DataSource;
import unnamed.ElapsedRealtimeSupplier;
import unnamed.GoogleLogger;
import unnamed.PasAdapterProxy;
import unnamed.PasConfig;
import unnamed.PasMonitorJob;
import unnamed.PowerAnomalyHolder;
import unnamed.RetentionConfig;
import unnamed.RuleAnalyzer;
import unnamed.RuleEvaluator;
import unnamed.RuleMapper;
import unnamed.RunState;
import unnamed.StatsTracker;

/** Jobservice for the PAS Monitor feature. */
public class PasMonitorJobService extends JobService {

  /** Id of the PasMonitor job in the JobScheduler. */
  private static final int JOB_ID = 300;

  /** Flags of the backup alarm's pending intent. */
  private static final int PENDING_INTENT_FLAGS =
      PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;

  /**
   * Public because PasAlarmReceiver logs its alarm-start messages through it.
   */
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService");
  /**
   * Serializes scheduling and cancelling, so a getPendingJob check and the schedule or cancel that
   * follows it can't interleave with another caller's.
   */
  private static final Object scheduleLock = new Object();
  /**
   * Guards every read and replacement of executor in onStartJob and its shutdown in onStopJob.
   */
  private static final Object startLock = new Object();
  /**
   * Not final because onStartJob swaps in a new executor after onStopJob's shutdown has fully
   * terminated this one.
   */
  private static ThreadPoolExecutor executor = createExecutor();

  /**
   * Action of the backup alarm, which starts the PasMonitor job from {@link PasAlarmReceiver} in
   * addition to the JobScheduler.
   */
  static final String BACKUP_ALARM_INTENT_ACTION =
      "com.google.android.apps.turbo.poweranomalyservice.backupalarm";

  /** Generates a pending intent object for use in the alarm manager. */
  static final PendingIntent getBackupAlarmIntent(Context context) {
    // An explicit component, so the broadcast is delivered only to PasAlarmReceiver.
    final Intent intent = new Intent(context, PasAlarmReceiver.class);
    intent.setAction(BACKUP_ALARM_INTENT_ACTION);
    // A fixed request code, component and action make every call describe the same intent.
    // FLAG_CANCEL_CURRENT discards any earlier PendingIntent for it before returning a new one.
    return PendingIntent.getBroadcast(context, 0, intent, PENDING_INTENT_FLAGS);
  }

  /**
   * Cancels and removes any existing pas scheduled jobs via the Job scheduler and the alarm
   * manager.
   */
  public static void cancelExistingScheduledJobs(
      Context context, JobScheduler jobScheduler, AlarmManager alarmManager) {
    synchronized (scheduleLock) {
      // A null result means nothing is registered under JOB_ID, so only a job that is still
      // pending gets cancelled.
      JobInfo jobInfo = jobScheduler.getPendingJob(JOB_ID);
      if (jobInfo != null) {
        logger
            .atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
                "cancelExistingScheduledJobs", 75, "PasMonitorJobService.java")
            .log("Canceling an existing job.");
        jobScheduler.cancel(JOB_ID);
      }
      logger
          .atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
              "cancelExistingScheduledJobs", 79, "PasMonitorJobService.java")
          .log("Canceling the alarm (if it exists).");
      // There is no lookup for the alarm, so it is cancelled every time; cancelling an alarm that
      // was never set has no effect.
      alarmManager.cancel(getBackupAlarmIntent(context));
    }
  }

  /**
   * Schedules a new pasMonitor job unless one is already pending and {@code update} is false.
   * Cancels existing jobs if PAS is disabled.
   */
  public static void schedulePasMonitorJob(Context context, boolean update) {
    JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    UserManager userManager = context.getSystemService(UserManager.class);
    logger
        .atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
            "schedulePasMonitorJob", 156, "PasMonitorJobService.java")
        .log("Attempting to schedule a new PasMonitor job with configuration:");
    logger
        .atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
            "schedulePasMonitorJob", 157, "PasMonitorJobService.java")
        .log("enable = %s", PowerAnomalyHolder.isEnabled());
    logger
        .atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
            "schedulePasMonitorJob", 158, "PasMonitorJobService.java")
        .log("pasConfig = %s", PowerAnomalyHolder.getPasConfig());
    // Everything from the enabled check to schedule() runs under scheduleLock. The nested call to
    // cancelExistingScheduledJobs takes the same lock again, which works because Java monitors are
    // reentrant for the holding thread.
    synchronized (scheduleLock) {
      if (!PowerAnomalyHolder.isEnabled()) {
        logger
            .atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
                "schedulePasMonitorJob", 163, "PasMonitorJobService.java")
            .log("Not scheduling PasMonitor job since PAS is disabled, canceling if a job exists");
        cancelExistingScheduledJobs(context, jobScheduler, alarmManager);
        return;
      }
      // Only the system user schedules the job.
      if (!userManager.isSystemUser()) {
        logger
            .atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
                "schedulePasMonitorJob", 171, "PasMonitorJobService.java")
            .log("Not scheduling PasMonitor job under non-primary account.");
        return;
      }
      PasConfig pasConfig = PowerAnomalyHolder.getPasConfig();
      long minimumPollingTimeMillis = pasConfig.pollingPeriodMillis;
      // Polling periods under 10 seconds are rejected.

      if (minimumPollingTimeMillis < 10_000L) {
        logger
            .atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
                "schedulePasMonitorJob", 178, "PasMonitorJobService.java")
            .log("minimumPollingTimeMillis=%s", minimumPollingTimeMillis);
        return;
      }
      JobInfo existingJobInfo = jobScheduler.getPendingJob(JOB_ID);

      // When update is true, an existing job is replaced, because scheduling the same JOB_ID
      // supersedes the pending job.
      if (!update && existingJobInfo != null) {
        logger
            .atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
                "schedulePasMonitorJob", 193, "PasMonitorJobService.java")
            .log(
                "PasMonitor job is already scheduled with a monitoring period between %s ms and %s"
                    + " ms.",
                existingJobInfo.getMinLatencyMillis(),
                existingJobInfo.getMaxExecutionDelayMillis());
        return;
      }

      long backupAlarmInterval = pasConfig.backupAlarmTriggerDelayMillis;
      // The alarm is set only when its delay is positive and longer than the polling period. With
      // polling at 60_000, a delay of 90_000 sets a single wakeup 90 s from now that is allowed to
      // fire during idle, while a delay of 60_000 sets nothing.
      if (backupAlarmInterval > 0 && backupAlarmInterval > minimumPollingTimeMillis) {
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            Instant.now().plusMillis(backupAlarmInterval).toEpochMilli(),
            getBackupAlarmIntent(context));
        logger
            .atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
                "schedulePasMonitorJob", 204, "PasMonitorJobService.java")
            .log("backupAlarmInterval=%s", backupAlarmInterval);
      }

      // With a polling period of 60_000 ms, the job may start from 54_000 ms (the minimum latency)
      // and is forced to run by 66_000 ms (the override deadline).
      long minLatencyMillis = Math.round(minimumPollingTimeMillis * 0.9);
      long deadlineMillis = Math.round(minimumPollingTimeMillis * 1.1);

      JobInfo.Builder jobInfoBuilder =
          new JobInfo.Builder(JOB_ID, new ComponentName(context, PasMonitorJobService.class))
              .setMinimumLatency(minLatencyMillis)
              .setOverrideDeadline(deadlineMillis);

      // A failed schedule is only logged at severe level; nothing is retried, and an alarm set
      // above stays in place.
      if (jobScheduler.schedule(jobInfoBuilder.build()) == JobScheduler.RESULT_SUCCESS) {
        logger
            .atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
                "schedulePasMonitorJob", 211, "PasMonitorJobService.java")
            .log("Successfully scheduled PasMonitor job with deadline millis: %s",
                minimumPollingTimeMillis);
      } else {
        logger
            .atSevere()
            .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
                "schedulePasMonitorJob", 214, "PasMonitorJobService.java")
            .log("Failed to schedule PasMonitor job");
      }
    }
  }

  /**
   * One core and one maximum thread with an unbounded FIFO queue, so submitted tasks run one at a
   * time in the order they were submitted.
   */
  private static ThreadPoolExecutor createExecutor() {
    return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
  }

  /**
   * Returning true tells JobScheduler the work continues on another thread; false means nothing
   * was started for these params.
   */
  @Override
  public final boolean onStartJob(JobParameters params) {
    logger
        .atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService", "onStartJob",
            251, "PasMonitorJobService.java")
        .log("onStartJob (scheduled by JobScheduler)");
    // Delegates to the static version, which the backup alarm path also calls.
    return onStartJob(this, params, getApplicationContext());
  }

  /**
   * Runs the monitor work on the executor unless PAS is disabled or a previous run is still
   * active.
   */
  static boolean onStartJob(
      PasMonitorJobService service, JobParameters params, Context context) {
    // A disabled PAS is rejected before the lock or the executor is touched.
    if (!PowerAnomalyHolder.isEnabled()) {
      logger
          .atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
              "onStartJob", 223, "PasMonitorJobService.java")
          .log("Not starting the PasMonitor job because PAS is disabled.");
      return false;
    }
    synchronized (startLock) {
      // After onStopJob the executor rejects new tasks, so once it has terminated a fresh one is
      // needed before execute().
      if (executor.isTerminated()) {
        executor = createExecutor();
      }
      // A shut-down executor that has not terminated, or a nonzero count, means the worker is still
      // running a previous PasMonitorJob. Returning false then starts nothing new.
      if (executor.isShutdown() || executor.getActiveCount() != 0) {
        // Do not start a new job while the previous one is still running.
        logger
            .atWarning()
            .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
                "onStartJob", 235, "PasMonitorJobService.java")
            .log(
                "Not starting a new instance of PasMonitorJob because there are outstanding active"
                    + " jobs");
        return false;
      }
      // Captured under startLock, so execute() below uses the same executor the checks above
      // inspected.
      ThreadPoolExecutor directExecutor = executor;
      // Two separate DataSource objects: eventsDatabaseSource goes only to StatsTracker and
      // PasMonitorJob as a distinct argument, and realDataSource goes to every other collaborator.
      DataSource realDataSource = new DataSource(context);
      DataSource eventsDatabaseSource = new DataSource(context);
      // All collaborators are built fresh on every start, so this ruleMapper, statsTracker and
      // adapterProxy are shared only among the objects of this one run.
      RuleMapper ruleMapper = new RuleMapper();
      RetentionConfig retentionConfig = new RetentionConfig(realDataSource);
      RunState runState = new RunState(realDataSource, context);
      StatsTracker statsTracker =
          new StatsTracker(realDataSource, eventsDatabaseSource, ruleMapper, retentionConfig);
      PasAdapterProxy adapterProxy = new PasAdapterProxy(context, statsTracker);
      DataCollector dataCollector =
          new DataCollector(realDataSource, statsTracker, adapterProxy, context);
      RuleAnalyzer ruleAnalyzer = new RuleAnalyzer(
          realDataSource, statsTracker, ruleMapper, new ElapsedRealtimeSupplier(2));
      RuleEvaluator ruleEvaluator =
          new RuleEvaluator(realDataSource, statsTracker, ruleMapper, ruleAnalyzer);

      AnomalyManager anomalyManager =
          new AnomalyManager(
              realDataSource,
              statsTracker,
              adapterProxy,
              retentionConfig,
              ruleMapper,
              (BiConsumer<String, String>) Log::i);
      AdaptiveSuspendStats adaptiveSuspendStats = new AdaptiveSuspendStats(realDataSource);
      // The submission happens inside startLock, so onStopJob can't shut the executor down between
      // the checks above and this execute().
      directExecutor.execute(
          new PasMonitorJob(
              service,
              params,
              context,
              runState,
              statsTracker,
              adapterProxy,
              dataCollector,
              ruleEvaluator,
              anomalyManager,
              eventsDatabaseSource,
              retentionConfig,
              adaptiveSuspendStats,
              realDataSource));
    }
    // Once the task is queued, the job counts as running; finishing it is left to PasMonitorJob,
    // which receives service and params.
    return true;
  }

  /**
   * Forces any pending job to be replaced with the current configuration, whereas the phenotype
   * receiver passes false.
   */
  public static final void reschedulePasMonitorJob(Context context) {
    schedulePasMonitorJob(context, /* update= */ true);
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    logger
        .atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService", "onStopJob",
            264, "PasMonitorJobService.java")
        .log("onStopJob");
    synchronized (startLock) {
      // Shutdown lets the running task and any queued tasks finish but rejects new ones. Until the
      // executor terminates, onStartJob sees isShutdown and refuses; after termination it creates
      // a new executor.
      executor.shutdown();
    }
    // Returning false asks JobScheduler not to reschedule this job after the stop.
    return false;
  }
}
