/*
 * Keeps the adaptive charging deadline in step with the next alarm clock and the charger state.
 * enqueueForIntent matches DeadlineUpdateReceiver's enabled state to the v1 flag and, while the
 * flag is on, adds each intent as work to job 200. onStartJob runs a WorkItemDrainer on its own
 * executor thread and stores its Future in runningTask under lock; once onStopJob cancels it,
 * dequeueNextWork returns null. processIntent binds the adapter service, records plug and
 * fast-replug state in preferences and may call updateDeadline, which turns the next alarm into a
 * deadline and replaces a nonzero current deadline only with a shorter one.
 */
package com.google.android.apps.turbo.deadline.library;

import unnamed.GoogleLogger;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.AdapterServiceConnection;
import unnamed.AdaptiveChargingFlagsProvider;
import unnamed.AppInitializer;
import unnamed.BinderProxy;
import unnamed.BatteryUtils;
import unnamed.BindAdapterTask;
import unnamed.CrashReporter;
import unnamed.DeadlineUtils;
import unnamed.GetChargingStageTask;
import unnamed.ParcelUtils;
import unnamed.WorkItemDrainer;

/**
 * This JobService handles the queued intents and updates the adaptive charging deadline from the
 * next alarm and the charger state.
 */
public class DeadlineUpdateJobService extends JobService {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/DeadlineUpdateJobService");


  /** Component enabled state used for the receiver while the feature is enabled. */
  public static final int ENABLED_STATE_DEFAULT = 0;

  /** Timeout for the background tasks that talk to the adaptive charging service. */
  private static final long FUTURE_TIMEOUT_MILLIS = Duration.ofSeconds(4).toMillis();

  /**
   * Passed to setOverrideDeadline, so a queued job runs at the latest 120,000 ms after scheduling.
   */
  private static final long DEADLINE_OVERRIDE_MILLIS = Duration.ofMinutes(2).toMillis();

  /**
   * Guards runningTask between onStartJob, onStopJob and dequeueNextWork, which need not run on
   * the same thread.
   */
  public final Object lock = new Object();
  public Future<?> runningTask;

  public DeadlineUpdateJobService() {}

  /**
   * chargingTime is the wall-clock time in ms as passed by processIntent. alarmTime becomes the ms
   * from it to the next alarm, or stays 0 if the checks below reject the alarm. Example: a call at
   * 23:00 with an alarm at 07:00 and flag windows containing both hours gives 28,800,000 ms, which
   * is a deadline of 28,800 s.
   */
  static void updateDeadline(
      Context ctx, AdapterServiceConnection adapter, long chargingTime, boolean forceUpdate) {
    AlarmManager alarmManager = ctx.getSystemService(AlarmManager.class);
    long alarmTime = 0;
    // Use the next alarm, if it is usable, as the charging deadline.
    if (alarmManager != null) {
      AlarmManager.AlarmClockInfo nextAlarm = alarmManager.getNextAlarmClock();
      if (nextAlarm != null) {
        long timeFromNextAlarmMillis = nextAlarm.getTriggerTime();
        // An alarm before the charging time is ignored.
        if (timeFromNextAlarmMillis >= chargingTime) {
          LocalDateTime chargingTimeRightNow = DeadlineUtils.toLocalDateTime(chargingTime);
          LocalDateTime nextAlarmTime = DeadlineUtils.toLocalDateTime(timeFromNextAlarmMillis);
          LocalDateTime alternateTomorrow = chargingTimeRightNow.plusDays(1);
          // An alarm more than a day away is ignored.
          if (nextAlarmTime.compareTo(alternateTomorrow) <= 0) {
            // The current time must be in the evening window and the alarm in the morning window;
            // otherwise alarmTime stays 0.
            if (!DeadlineUtils.isTimeBetween(chargingTimeRightNow,
                AdaptiveChargingFlagsProvider.eveningBeginHour(),
                AdaptiveChargingFlagsProvider.eveningEndHour())) {
              long eveningBegin = AdaptiveChargingFlagsProvider.eveningBeginHour();
              long eveningEnd = AdaptiveChargingFlagsProvider.eveningEndHour();
              StringBuilder sb = new StringBuilder(102);
              sb.append("current time is not between ").append(eveningBegin).append(" and ").append(eveningEnd).append("; not using adaptive charging");
            } else if (!DeadlineUtils.isTimeBetween(nextAlarmTime,
                AdaptiveChargingFlagsProvider.morningBeginHour(),
                AdaptiveChargingFlagsProvider.morningEndHour())) {
              long morningBegin = AdaptiveChargingFlagsProvider.morningBeginHour();
              long morningEnd = AdaptiveChargingFlagsProvider.morningEndHour();
              StringBuilder sb = new StringBuilder(100);
              sb.append("alarm time is not between ").append(morningBegin).append(" and ").append(morningEnd).append("; not using adaptive charging");
            } else {
              alarmTime = timeFromNextAlarmMillis - chargingTime;
            }
          }
        }
      }
    }

    // forceUpdate comes from a next-alarm change, so a removed or unusable alarm still goes on
    // with a deadline of 0.
    if (alarmTime <= 0 && !forceUpdate) {
      // Without a usable alarm there is nothing to set unless an update is forced.
      return;
    }

    long deadlineSeconds = alarmTime > 0 ? Duration.ofMillis(alarmTime).getSeconds() : 0;

    int currentDeadline = 0;
    try {
      // Reads the service's current deadline within the 4 s timeout; a failure or timeout is
      // reported and leaves the deadline untouched.
      Future<?> getChargingStageFuture =
          AppInitializer.submitTask(new GetChargingStageTask(adapter));
      currentDeadline =
          (Integer) getChargingStageFuture.get(FUTURE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      Log.w("ACD-Job", "exception while processing work items", e);
      CrashReporter.reportCrash(e);
      return;
    }
    // A positive alarmTime is at most one day, so the seconds (at most 86,400) fit in an int.
    int deadlineSecondsFromCurrent = (int) deadlineSeconds;
    // A nonzero current deadline is replaced only by a shorter one. With 20,000 s active, 28,800 s
    // is skipped and 18,000 s is set. A forced 0 passes whenever the current value is positive.
    if (currentDeadline != 0 && deadlineSeconds >= currentDeadline) {
      StringBuilder sb = new StringBuilder(87);
      sb.append("Not setting deadline for ").append(deadlineSeconds).append("; current deadline is ").append(currentDeadline);
      return;
    }

    {
      StringBuilder sb = new StringBuilder(49);
      sb.append("Setting deadline for ").append(deadlineSeconds).append(" seconds");
    }
    // chargingTime plus alarmTime equals the alarm's trigger time, which goes into the broadcast;
    // the value is 0 when no alarm was used.
    setDeadline(
        ctx, adapter,
        deadlineSecondsFromCurrent,
        alarmTime > 0 ? (chargingTime + alarmTime) : 0);
  }

  /**
   * Only boot, package-replaced and flag-commit intents change the receiver's enabled state;
   * battery and alarm intents leave it as is. ENABLED_STATE_DEFAULT equals
   * COMPONENT_ENABLED_STATE_DEFAULT, so while the feature is on the manifest's setting applies.
   * With the flag off, nothing is scheduled.
   */
  public static void enqueueForIntent(Context ctx, Intent intent) {
    boolean enabled = AdaptiveChargingFlagsProvider.instance.get().v1Enabled();
    switch (intent.getAction()) {
      case Intent.ACTION_BOOT_COMPLETED:
      case Intent.ACTION_MY_PACKAGE_REPLACED:
      case "com.google.android.apps.turbo.nudges.phenotype.COMMITTED":
        // Keep the receiver enabled only while the feature is enabled.
        ComponentName cn = new ComponentName(ctx, DeadlineUpdateReceiver.class);
        String enabledOptionLog = enabled ? "default" : "disabled";
        String enabledOptionLogStr = String
            .valueOf("updating DeadlineUpdateReceiver enabled to: ".concat(enabledOptionLog));
        int enabledState = enabled ? ENABLED_STATE_DEFAULT : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        ctx.getPackageManager().setComponentEnabledSetting(
            cn, enabledState, PackageManager.DONT_KILL_APP);
        break;
      default:
    }
    if (!enabled) {
      return;
    }

    JobScheduler jobScheduler = ctx.getSystemService(JobScheduler.class);
    ComponentName batteryHistoryCapture = new ComponentName(ctx, DeadlineUpdateJobService.class);
    // Every intent uses job id 200, so enqueue adds work to an already pending job with that id
    // instead of scheduling a second job.
    JobInfo jobInfo = new JobInfo.Builder(200, batteryHistoryCapture)
        .setOverrideDeadline(DEADLINE_OVERRIDE_MILLIS)
        .build();
    int jobInfoId = jobInfo.getId();
    StringBuilder sb = new StringBuilder(52);
    sb.append("Scheduling Adaptive Charging monitor job ").append(jobInfoId);
    if (jobScheduler.enqueue(jobInfo, new JobWorkItem(intent))
        != JobScheduler.RESULT_SUCCESS) {
      Log.e("ACD-Job", "Failed to schedule battery history logging");
    }
  }

  /**
   * Sets the deadline on the bound service, then broadcasts the deadline-set action with
   * dateMillis (the absolute alarm time, or 0) as the "deadline" extra.
   */
  private static void setDeadline(
      Context ctx, AdapterServiceConnection adapter, int deadlineSeconds, long dateMillis) {

    adapter.setDeadline(deadlineSeconds);

    Intent intent = new Intent();
    intent.setAction("com.google.android.systemui.adaptivecharging.ADAPTIVE_CHARGING_DEADLINE_SET");
    intent.putExtra("deadline", dateMillis);

    ctx.sendBroadcast(intent);
  }

  /**
   * A null receiver returns the sticky battery-changed intent without registering anything; if
   * there is no sticky intent, the device counts as unplugged.
   */
  private final boolean isPluggedIn() {
    Intent intent = registerReceiver(null /*receiver*/, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    return intent == null ? false : BatteryUtils.isPlugged(intent);
  }

  /**
   * Binds the adapter service within the 4 s timeout; a failure or a null adapter ends processing
   * here. Otherwise the remote is asked whether adaptive charging is on, the intent is handled,
   * and the connection is cleared and unbound.
   */
  public final void processIntent(Intent intent) {
    AdapterServiceConnection adapter;
    try {
      Future<?> future = AppInitializer.submitTask(new BindAdapterTask(this));
      adapter = (AdapterServiceConnection) future.get(FUTURE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      Log.w("ACD-Job", "exception while processing work items", e);
      CrashReporter.reportCrash(e);
      return;
    }

    if (adapter == null) {
      return;
    }
    String action = intent.getAction();
    String log = String.valueOf(action);
    String handlingLog = log.length() != 0
            ? "handling intent: ".concat(log) : new String("handling intent: ");
    BinderProxy remote = adapter.getRemote();

    if (remote != null) {
      boolean result = false;
      try {
        // The boolean in the reply gates everything below; a RemoteException leaves it false, so
        // the intent is dropped.
        Parcel reply = remote.transact(3, remote.obtainData());
        result = ParcelUtils.readBoolean(reply);
        reply.recycle();
      } catch (RemoteException e) {
        Log.e("ACD-Job", "exception while checking if Adaptive Charging enabled", e);
        CrashReporter.reportCrash(e);
      }
      // Only act while adaptive charging is enabled.
      if (result) {
        // Plug state saved by the previous run, read before this intent changes it. batteryLevel
        // is -1 when there is no sticky intent, which still passes the below-100 check.
        boolean wasPlugged = DeadlineUtils.getPrefs(this).getBoolean("acd_was_plugged", false);
        Intent batteryIntent = registerReceiver(null /*receiver*/, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int batteryLevel = batteryIntent == null ? -1 : BatteryUtils.getBatteryPercent(batteryIntent);
        boolean handled = true;
        boolean fromBatteryEvents = false;
        boolean forceUpdate = false;
        boolean planned = false;
        switch (action) {
          // Events are walked in order, with planned tracking the plug state starting from the
          // saved one. A plugged-to-unplugged edge records the unplug time, and an
          // unplugged-to-plugged edge runs the fast-replug check.
          case "android.intent.action.BATTERY_LEVEL_CHANGED":
            planned = wasPlugged;
            if (intent.hasExtra("android.os.extra.EVENTS")) {
              List<Bundle> events = intent.getParcelableArrayListExtra("android.os.extra.EVENTS");
              int size = events.size();
              for (int i = 0; i < size; i++) {
                Bundle event = events.get(i);
                int plugType = event.getInt("plugged");
                boolean isPluggedIn = BatteryUtils.isPluggedType(plugType);
                long eventTimestamp = event.getLong("android.os.extra.EVENT_TIMESTAMP");
                if (planned && !isPluggedIn) {
                  // Device was disconnected from source
                  DeadlineUtils.setLastUnplugTime(this, eventTimestamp);
                } else if (isPluggedIn && !planned) {
                  // Device was connected to source
                  long someThreshold = Duration.ofSeconds(AdaptiveChargingFlagsProvider.unplugReplugDisableSeconds()).toMillis();
                  long someTimeToWait = Duration.ofSeconds(AdaptiveChargingFlagsProvider.instance.get().unplugReplugDebounceSeconds()).toMillis();

                  long lastUnplugTime = DeadlineUtils.getPrefs(this).getLong("acd_last_unplug_time", 0L);
                  // A replug is fast only when it comes after the debounce and before the disable
                  // period, both measured from the last unplug; a disable period of 0 or less
                  // turns the check off. Example: with a 10 s debounce, a 300 s disable period and
                  // an unplug at 1,000,000 ms, a replug at 1,060,000 ms is fast, but one at
                  // 1,005,000 or 1,400,000 ms is not.
                  if (someThreshold <= 0
                          || lastUnplugTime + someTimeToWait >= eventTimestamp
                          || lastUnplugTime + someThreshold <= eventTimestamp) {
                    DeadlineUtils.setDisabledByFastPlug(this, false);
                  } else {
                    long disableTimeSeconds = Duration.ofMillis(someThreshold).getSeconds();
                    StringBuilder sb = new StringBuilder(91);
                    sb.append("power disconnected within last ").append(disableTimeSeconds).append(" seconds; not enabling adaptive charging");
                    adapter.setDeadline(0); // meaning disable adaptive charging
                    // This stored flag blocks the final updateDeadline call until a later non-fast
                    // replug, a boot or a flag commit clears it.
                    DeadlineUtils.setDisabledByFastPlug(this, true);
                    setDeadline(this, adapter, 0, 0);
                  }
                }
                planned = isPluggedIn;
              }
            }
            DeadlineUtils.setWasPlugged(this, planned);
            fromBatteryEvents = true;
            break;
          case "com.google.android.apps.turbo.nudges.phenotype.COMMITTED":
          case Intent.ACTION_BOOT_COMPLETED:
            // Reset the fast replug state.
            DeadlineUtils.setLastUnplugTime(this, -Duration.ofSeconds(AdaptiveChargingFlagsProvider.unplugReplugDisableSeconds()).toMillis());
            DeadlineUtils.setDisabledByFastPlug(this, false);
            // fall through
          case Intent.ACTION_MY_PACKAGE_REPLACED:
            // A package replace re-reads the plug state from the sticky battery intent but keeps
            // the fast-replug state.
            wasPlugged = isPluggedIn();
            DeadlineUtils.setWasPlugged(this, wasPlugged);
            planned = wasPlugged;
            break;
          case "android.app.action.NEXT_ALARM_CLOCK_CHANGED":
            // An alarm change uses the live plug state and forces the update, so a removed alarm
            // can clear the deadline.
            planned = isPluggedIn();
            forceUpdate = true;
            break;
          default:
            handled = false;
            String unhandledLog = String.valueOf(action);
            Log.w("ACD-Job", unhandledLog.length() != 0
                    ? "unhandled intent received; ".concat(unhandledLog)
                    : new String("unhandled intent received; "));
        }

        // Battery events only update the deadline when the device was not already plugged in.
        if (handled
            && batteryLevel < 100
            && planned
            && (!wasPlugged || !fromBatteryEvents)
            && !DeadlineUtils.getPrefs(this).getBoolean("acd_was_disabled_by_fast_plug", false)) {
          // Beyond the plug-edge rule, this also needs a handled intent, a battery below 100, a
          // plugged-in device and no stored fast-replug disable.
          updateDeadline(this, adapter, System.currentTimeMillis(), forceUpdate);
        }
      }
    }
    // The remote is cleared under the connection's lock before unbinding, so code reading it under
    // that lock sees null rather than a binder for an unbound service.
    synchronized (adapter.lock) {
      adapter.remote = null;
    }
    adapter.service.unbindService(adapter);
  }

  /** Returns the next {@link JobWorkItem} to process, or null if the job was stopped or none is left. */
  public final JobWorkItem dequeueNextWork(JobParameters params) {
    // Checked under lock so onStopJob can't cancel the task between the check and the dequeue.
    synchronized (lock) {
      Future<?> currentTask = runningTask;
      if (currentTask == null || currentTask.isCancelled()) {
        return null;
      }
      return params.dequeueWork();
    }
  }

  @Override
  public final boolean onStartJob(JobParameters params) {
    synchronized (lock) {
      // Each start gets a fresh single-thread executor; shutdown right after submit lets that one
      // task finish and then ends the thread.
      ExecutorService executor = Executors.newSingleThreadExecutor();
      runningTask = executor.submit(new WorkItemDrainer(this, params));
      executor.shutdown();
    }
    return true;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    // cancel(true) interrupts the drainer thread and makes dequeueNextWork return null; returning
    // true asks JobScheduler to reschedule the job.
    synchronized (lock) {
      if (runningTask != null) {
        runningTask.cancel(true /* mayInterruptIfRunning */);
      }
    }
    return true;
  }
}
