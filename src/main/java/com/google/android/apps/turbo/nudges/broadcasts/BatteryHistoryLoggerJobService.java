/*
 * Records battery level and charger state changes into a local event table from a background job.
 * Broadcasts reach schedule, which queues them as work items on a single job id. onStartJob hands
 * the JobParameters to a BatteryHistoryWorkItemDrainer on its own thread, and nextWorkItem gives
 * out queued items only while that job's future is live. processIntent throttles bursts with the
 * recentEvents queue, turns each battery intent into a BatteryEventProto through logEvent, and
 * then refreshes the battery saver schedule hint, the early warning updater and the power brain.
 * The static lastEvent and recentEvents are loaded from the table on first use and shared by every
 * instance in the process.
 */
package com.google.android.apps.turbo.nudges.broadcasts;

import unnamed.GoogleLogger;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.time.Duration;
import java.time.Instant;
import java.util.Deque;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.BatteryEventProto;
import unnamed.CrashReporter;
import unnamed.BatterySaverScheduleContract;
import unnamed.BatteryHistoryWorkItemDrainer;
import unnamed.BatteryEventTable;
import unnamed.ChargingPlacesTable;
import unnamed.PowerSaveHinter;
import unnamed.DynamicPowerSaveHinter;
import unnamed.EarlyWarningUpdater;
import unnamed.NotifierHolder;
import unnamed.TurboLogger;
import unnamed.TimeUtil;
import unnamed.IntentHandler;
import unnamed.PowerBrainModuleFactory;
import unnamed.BatterySaverUtils;
import unnamed.ChargeTypes;
import unnamed.ParcelWriter;
import unnamed.ListenableFuture;
import unnamed.MessageBuilder;
import unnamed.NudgesBatteryDatabaseFlagsProvider;
import unnamed.NudgesBatteryEstimatesFlagsProvider;
import unnamed.ConfigProviderImpl;

public class BatteryHistoryLoggerJobService
    extends JobService
{
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/broadcasts/BatteryHistoryLoggerJobService");

  /**
   * Guards pendingJob, which onStartJob writes while onStopJob and nextWorkItem read it from other
   * threads.
   */
  public final Object lock = new Object();

  /**
   * Longest wait for the power brain update in processIntent; a slower update is logged and
   * reported, not awaited further.
   */
  private static final long updateTimeoutMillis = Duration.ofSeconds(10L).toMillis();

  /**
   * JobScheduler must run the job no later than two minutes after it is scheduled.
   */
  public static final long overrideDeadline = Duration.ofMinutes(2L).toMillis();

  /**
   * Arrival times of processed intents, newest first, kept at most at the flag's event limit and
   * used to drop bursts.
   */
  static Deque<Instant> recentEvents;

  /**
   * Most recently stored event, used to skip repeats; being static, it survives between job runs
   * in the same process.
   */
  static BatteryEventProto lastEvent;

  /**
   * Future of the drainer task for the current job; null before the first start.
   */
  public Future pendingJob;

  EarlyWarningUpdater batteryMonitor = (EarlyWarningUpdater) NotifierHolder.create().orNull();

  /**
   * When this is null, processIntent skips the battery saver schedule step; the other two modules
   * are also null-checked before use.
   */
  PowerSaveHinter batterySaverScheduler = (PowerSaveHinter) ((ConfigProviderImpl) new ConfigProviderImpl(new DynamicPowerSaveHinter())).config;

  IntentHandler powerBrain = (IntentHandler) ((ConfigProviderImpl) PowerBrainModuleFactory.createModule()).config;

  /**
   * Power connected and disconnected broadcasts are replaced by the current battery status intent
   * stamped with wall-clock time, so logEvent can read level and plug state from it and use the
   * stamp as is; any other intent is queued unchanged.
   */
  public static void schedule(Context paramContext, Intent paramIntent)
  {
    JobScheduler localJobScheduler = (JobScheduler)paramContext.getSystemService(JobScheduler.class);
    ComponentName localComponentName = new ComponentName(paramContext, BatteryHistoryLoggerJobService.class);
    // Every work item uses job id 2, so enqueue adds it to the pending job instead of creating a
    // second one.
    JobInfo localJobInfo = new JobInfo.Builder(2, localComponentName).setOverrideDeadline(overrideDeadline).build();
    String str = paramIntent.getAction();
    if (("android.intent.action.ACTION_POWER_CONNECTED".equals(str)) || ("android.intent.action.ACTION_POWER_DISCONNECTED".equals(str)))
    {
      paramIntent = BatterySaverUtils.getBatteryStatusIntent(paramContext);
      paramIntent.putExtra("android.os.extra.EVENT_TIMESTAMP", TimeUtil.currentTimeMillis());
    }
    localJobScheduler.enqueue(localJobInfo, new JobWorkItem(paramIntent));
  }

  /**
   * Builds one BatteryEventProto from a battery intent and stores it with a charging place id;
   * returns without storing when the intent has no event timestamp or repeats the last level and
   * plug type.
   */
  private static final void logEvent(Context paramContext, Intent paramIntent)
  {
    Context applicationContext = paramContext.getApplicationContext();
    long placeId;
    // A place is recorded only while plugged in and only when place names are available; otherwise
    // the event is stored with place id -1.
    if (BatterySaverUtils.isPluggedIn(paramIntent))
    {
      ChargingPlacesTable placesTable = ChargingPlacesTable.getInstance(paramContext);
      String[] placeNames = ParcelWriter.getPlaceNames(applicationContext);
      placeId = placeNames == null ? -1L : placesTable.insertPlace(placeNames[0], placeNames[1]);
    }
    else
    {
      placeId = -1L;
    }
    int plugType;
    // Maps the platform plugged extra (0 unplugged, 1 AC, 2 USB, 4 wireless) to consecutive codes
    // 0 to 3; a missing extra (-1) or any other value becomes 4.
    switch (paramIntent.getIntExtra("plugged", -1))
    {
    case 0:
      plugType = 0;
      break;
    case 1:
      plugType = 1;
      break;
    case 2:
      plugType = 2;
      break;
    case 4:
      plugType = 3;
      break;
    default:
      plugType = 4;
      break;
    }
    int level = BatterySaverUtils.computeBatteryPercentage(paramIntent);
    long eventTime;
    if (!paramIntent.hasExtra("android.os.extra.EVENT_TIMESTAMP"))
    {
      eventTime = -1L;
    }
    else if ("android.intent.action.BATTERY_LEVEL_CHANGED".equals(paramIntent.getAction()))
    {
      long eventTimestamp = paramIntent.getLongExtra("android.os.extra.EVENT_TIMESTAMP", -1L);
      // The stamp is treated as elapsed-realtime and turned into wall time by subtracting its age
      // from now: with now 1,000,000 ms, elapsed 50,000 ms and stamp 40,000 ms, the event time is
      // 990,000 ms.
      eventTime = TimeUtil.currentTimeMillis() - (TimeUtil.elapsedRealtime() - eventTimestamp);
    }
    else
    {
      // Stamps added by schedule are already wall-clock milliseconds.
      eventTime = paramIntent.getLongExtra("android.os.extra.EVENT_TIMESTAMP", -1L);
    }
    // Intents without a timestamp are never stored.
    if (eventTime == -1L) {
      return;
    }
    // Skip an event that repeats the last recorded level and plug type.
    if ((lastEvent != null) && (level == lastEvent.level))
    {
      // A stored code that maps to 0 is compared as if it were 1, so it matches plug code 0.
      int lastPlugType = ChargeTypes.forValue(lastEvent.plugType);
      if (plugType == (lastPlugType == 0 ? 1 : lastPlugType) - 1) {
        return;
      }
    }
    MessageBuilder builder = BatteryEventProto.DEFAULT_INSTANCE.createBuilder();
    long timestamp = TimeUtil.truncateToSeconds(eventTime);
    // Before each write the builder copies its instance if a message was already built from it, so
    // built messages are not changed; each bitField bit marks one field as set.
    if (builder.isBuilt)
    {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    BatteryEventProto event = (BatteryEventProto) builder.instance;
    event.bitField |= 0x8;
    event.timestampMillis = timestamp;
    event.bitField |= 0x1;
    event.level = level;
    int plugTypeValue = ChargeTypes.forValue(plugType);
    if (builder.isBuilt)
    {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    event = (BatteryEventProto) builder.instance;
    if (plugTypeValue == 0) {
      throw null;
    }
    event.plugType = plugTypeValue - 1;
    event.bitField |= 0x2;
    String timeZoneId = TimeZone.getDefault().getID();
    if (builder.isBuilt)
    {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    event = (BatteryEventProto) builder.instance;
    timeZoneId.getClass();
    event.bitField |= 0x4;
    event.timeZoneId = timeZoneId;
    int powerSaveMode = BatterySaverUtils.getPowerSaveModeState(paramContext);
    if (builder.isBuilt)
    {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    event = (BatteryEventProto) builder.instance;
    event.powerSaveMode = powerSaveMode - 1;
    event.bitField |= 0x10;
    BatteryEventProto builtEvent = (BatteryEventProto) builder.build();
    // lastEvent changes only after the insert, so the next call deduplicates against what was
    // actually stored.
    BatteryEventTable.getInstance(paramContext).insertEvent(builtEvent, placeId);
    lastEvent = builtEvent;
    new TurboLogger(paramContext).logSetting(builtEvent);
  }

  /**
   * Returns a queued work item only while a drainer future exists and is not cancelled; once
   * onStopJob cancels it, this returns null and no further items are taken from the job.
   */
  public final JobWorkItem nextWorkItem(JobParameters paramJobParameters)
  {
    synchronized (lock)
    {
      Future job = pendingJob;
      if ((job != null) && (!job.isCancelled())) {
        return paramJobParameters.dequeueWork();
      }
      return null;
    }
  }

  /**
   * Handles one work item: throttles, logs the battery event or batch, and then refreshes
   * dependent modules even when logEvent stored nothing.
   */
  public final void processIntent(Context paramContext, Intent paramIntent)
  {
    // Both caches load from the table on first use in the process.
    if (lastEvent == null) {
      lastEvent = BatteryEventTable.getInstance(paramContext).getLatestEvent();
    }
    if (recentEvents == null) {
      recentEvents = BatteryEventTable.getInstance(paramContext).getRecentTimestamps((int)NudgesBatteryDatabaseFlagsProvider.maxEventsInRecencyWindow());
    }
    Instant now = Instant.ofEpochMilli(TimeUtil.currentTimeMillis());
    // The new instant stays queued even when the intent is dropped. With a limit of 5 and a window
    // of 60 s, a sixth entry evicts the oldest; if that one is only 30 s old, the intent is
    // discarded.
    recentEvents.addFirst(now);
    // Drop the event when too many have arrived within the recency window.
    if ((recentEvents.size() > NudgesBatteryDatabaseFlagsProvider.maxEventsInRecencyWindow()) && (((Instant)recentEvents.removeLast()).isAfter(now.minusMillis(NudgesBatteryDatabaseFlagsProvider.recencyWindowDuration())))) {
      return;
    }
    String action = paramIntent.getAction();
    if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
      logEvent(paramContext, paramIntent);
    }
    // This broadcast carries a batch of earlier events; each bundle is replayed as its own intent,
    // so logEvent converts and deduplicates each one separately.
    if (("android.intent.action.BATTERY_LEVEL_CHANGED".equals(action)) && (paramIntent.hasExtra("android.os.extra.EVENTS")))
    {
      List<Bundle> events = paramIntent.getParcelableArrayListExtra("android.os.extra.EVENTS");
      int j = events.size();
      for (int i = 0; i < j; i++)
      {
        Bundle bundle = (Bundle)events.get(i);
        Intent localIntent = new Intent();
        localIntent.setAction("android.intent.action.BATTERY_LEVEL_CHANGED");
        localIntent.putExtras(bundle);
        logEvent(paramContext, localIntent);
      }
    }
    // Runs only when a schedule hinter exists and the routine battery saver flag is on; the
    // should_enable and auto_off_threshold columns of the schedule row go to the hinter.
    if ((batterySaverScheduler != null) && (NudgesBatteryEstimatesFlagsProvider.isRoutineBatterySaverModeAvailable()))
    {
      try
      {
        ContentResolver localContentResolver = paramContext.getContentResolver();
        Uri localUri = BatterySaverScheduleContract.BATTERY_SAVER_SCHEDULE_URI;
        String scheduleId = String.valueOf(Uri.encode("BatterySaverSchedule"));
        // Addresses the row id/BatterySaverSchedule under the contract URI.
        Uri scheduleUri = Uri.withAppendedPath(localUri, scheduleId.length() != 0 ? "id/".concat(scheduleId) : new String("id/"));
        try (Cursor cursor = localContentResolver.query(scheduleUri, null, null, null, null))
        {
          if ((cursor != null) && (cursor.moveToFirst())) {
            batterySaverScheduler.applyPowerSaveHint(paramContext, cursor.getInt(cursor.getColumnIndex("should_enable")) == 1, cursor.getInt(cursor.getColumnIndex("auto_off_threshold")));
          }
        }
      }
      catch (Exception ignored)
      {
        // Reading the schedule is best effort.
      }
    }
    EarlyWarningUpdater monitor = batteryMonitor;
    if (monitor != null) {
      monitor.updateEarlyWarning(this);
    }
    IntentHandler brain = powerBrain;
    if (brain != null)
    {
      // The power brain gets a fresh battery status intent, not the work item; a failure or a wait
      // over ten seconds is logged and reported without stopping the job.
      ListenableFuture result = brain.handleIntent(this, BatterySaverUtils.getBatteryStatusIntent(paramContext));
      try
      {
        result.get(updateTimeoutMillis, TimeUnit.MILLISECONDS);
      }
      catch (ExecutionException|InterruptedException|TimeoutException e)
      {
        Log.w("BatteryHistoryLoggerJobService", "Error while updating power brain.", e);
        CrashReporter.reportCrash(e);
      }
    }
  }

  /**
   * Runs the drainer on a single-thread executor and returns true so the job stays active while it
   * works; shutdown lets the thread end once the task finishes.
   */
  @Override
  public final boolean onStartJob(JobParameters paramJobParameters)
  {
    synchronized (lock)
    {
      ExecutorService executor = Executors.newSingleThreadExecutor();
      pendingJob = executor.submit(new BatteryHistoryWorkItemDrainer(this, paramJobParameters));
      executor.shutdown();
      return true;
    }
  }

  /**
   * Cancels the drainer with interruption; returning true asks JobScheduler to reschedule the job.
   */
  @Override
  public final boolean onStopJob(JobParameters paramJobParameters)
  {
    synchronized (lock)
    {
      if (pendingJob != null) {
        pendingJob.cancel(true);
      }
      return true;
    }
  }
}
