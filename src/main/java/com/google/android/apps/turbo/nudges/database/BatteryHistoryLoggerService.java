/*
 * Records battery events from intents sent to an IntentService, which handles them one at a time
 * on a worker thread. onHandleIntent first throttles bursts with recentEvents, then gets a
 * charging place id while plugged in and passes the intent to recordEvent. recordEvent maps plug
 * state and level into a BatteryEventProto stamped with the current time, skips repeats of
 * lastEvent, and stores the result. Only after a store does it refresh the early warning updater
 * and the power brain. lastEvent and recentEvents belong to each service instance and load from
 * the event table on its first intent.
 */
package com.google.android.apps.turbo.nudges.database;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.time.Duration;
import java.time.Instant;
import java.util.Deque;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.BatteryEventProto;
import unnamed.CrashReporter;
import unnamed.BatteryEventTable;
import unnamed.ChargingPlacesTable;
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
import unnamed.ConfigProviderImpl;

public class BatteryHistoryLoggerService
  extends IntentService
{
  /**
   * Longest wait for the power brain update; on timeout the failure is logged and reported.
   */
  private static final long updateTimeoutMillis = Duration.ofSeconds(10L).toMillis();
  /**
   * Last stored event, used to skip repeats.
   */
  private BatteryEventProto lastEvent;
  /**
   * Arrival instants, newest first, kept at most at the flag's event limit.
   */
  private Deque<Instant> recentEvents;
  /**
   * Either module may be null, and its update step is then skipped.
   */
  EarlyWarningUpdater batteryMonitor = (EarlyWarningUpdater) NotifierHolder.create().orNull();
  IntentHandler powerBrain = (IntentHandler) ((ConfigProviderImpl) PowerBrainModuleFactory.createModule()).config;
  
  public BatteryHistoryLoggerService()
  {
    super("BatteryHistoryLoggerService");
  }
  
  /**
   * paramLong is the charging place id or -1. The event time is taken when this runs, not read
   * from the intent, so a queued intent is stamped with the time it was handled.
   */
  final void recordEvent(Intent paramIntent, long paramLong)
  {
    int j;
    // Plugged codes 1, 2 and 4 map to 1, 2 and 3; 0 stays 0, and anything else, including a
    // missing extra, becomes 4.
    switch (paramIntent.getIntExtra("plugged", -1))
    {
    case 0: 
      j = 0;
      break;
    case 1: 
      j = 1;
      break;
    case 2: 
      j = 2;
      break;
    case 4: 
      j = 3;
      break;
    default: 
      j = 4;
      break;
    }
    int k = BatterySaverUtils.computeBatteryPercentage(paramIntent);
    BatteryEventProto previous = lastEvent;
    // Skip an event that repeats the last recorded level and plug type.
    if ((previous != null) && (k == previous.level))
    {
      // A stored code that maps to 0 compares as 1, matching plug code 0.
      int lastPlugType = ChargeTypes.forValue(previous.plugType);
      if (j == (lastPlugType == 0 ? 1 : lastPlugType) - 1) {
        return;
      }
    }
    MessageBuilder localMessageBuilder = BatteryEventProto.DEFAULT_INSTANCE.createBuilder();
    long l2 = TimeUtil.truncateToSeconds(TimeUtil.currentTimeMillis());
    // Copies the builder's instance first if a message was already built from it, so built
    // messages stay unchanged.
    if (localMessageBuilder.isBuilt)
    {
      localMessageBuilder.copyOnWrite();
      localMessageBuilder.isBuilt = false;
    }
    BatteryEventProto event = (BatteryEventProto) localMessageBuilder.instance;
    event.bitField |= 0x8;
    event.timestampMillis = l2;
    event.bitField |= 0x1;
    event.level = k;
    int plugTypeValue = ChargeTypes.forValue(j);
    if (localMessageBuilder.isBuilt)
    {
      localMessageBuilder.copyOnWrite();
      localMessageBuilder.isBuilt = false;
    }
    event = (BatteryEventProto) localMessageBuilder.instance;
    if (plugTypeValue == 0) {
      throw null;
    }
    event.plugType = plugTypeValue - 1;
    event.bitField |= 0x2;
    String str = TimeZone.getDefault().getID();
    if (localMessageBuilder.isBuilt)
    {
      localMessageBuilder.copyOnWrite();
      localMessageBuilder.isBuilt = false;
    }
    event = (BatteryEventProto) localMessageBuilder.instance;
    str.getClass();
    event.bitField |= 0x4;
    event.timeZoneId = str;
    int powerSaveMode = BatterySaverUtils.getPowerSaveModeState(getApplicationContext());
    if (localMessageBuilder.isBuilt)
    {
      localMessageBuilder.copyOnWrite();
      localMessageBuilder.isBuilt = false;
    }
    event = (BatteryEventProto) localMessageBuilder.instance;
    event.powerSaveMode = powerSaveMode - 1;
    event.bitField |= 0x10;
    BatteryEventProto builtEvent = (BatteryEventProto) localMessageBuilder.build();
    // lastEvent changes only after the insert, so later calls deduplicate against stored data.
    BatteryEventTable.getInstance(this).insertEvent(builtEvent, paramLong);
    lastEvent = builtEvent;
    new TurboLogger(this).logSetting(builtEvent);
    // Reached only when an event was stored; a repeat returns before the modules are refreshed.
    EarlyWarningUpdater monitor = batteryMonitor;
    if (monitor != null) {
      monitor.updateEarlyWarning(this);
    }
    IntentHandler brain = powerBrain;
    if (brain != null)
    {
      ListenableFuture result = brain.handleIntent(this, BatterySaverUtils.getBatteryStatusIntent(this));
      try
      {
        result.get(updateTimeoutMillis, TimeUnit.MILLISECONDS);
      }
      catch (ExecutionException|InterruptedException|TimeoutException e)
      {
        Log.w("BatteryHistoryLoggerService", "Error while updating power brain.", e);
        CrashReporter.reportCrash(e);
      }
    }
  }
  
  @Override
  protected final void onHandleIntent(Intent paramIntent)
  {
    // Both caches load from the table on the first intent this instance handles.
    if (lastEvent == null) {
      lastEvent = BatteryEventTable.getInstance(this).getLatestEvent();
    }
    if (recentEvents == null) {
      recentEvents = BatteryEventTable.getInstance(this).getRecentTimestamps((int)NudgesBatteryDatabaseFlagsProvider.maxEventsInRecencyWindow());
    }
    Instant localInstant = Instant.ofEpochMilli(TimeUtil.currentTimeMillis());
    // The new instant stays queued even when dropped; with a limit of 5 and a window of 60 s, a
    // sixth entry evicts the oldest, and if that one is 30 s old the intent is skipped.
    recentEvents.addFirst(localInstant);
    // Drop the event when too many have arrived within the recency window.
    if ((recentEvents.size() > NudgesBatteryDatabaseFlagsProvider.maxEventsInRecencyWindow()) && (((Instant)recentEvents.removeLast()).isAfter(localInstant.minusMillis(NudgesBatteryDatabaseFlagsProvider.recencyWindowDuration())))) {
      return;
    }
    Context localContext = getApplicationContext();
    long l = -1L;
    // A place is looked up only while plugged in and when names are available; otherwise the event
    // is stored with id -1.
    if (BatterySaverUtils.isPluggedIn(paramIntent))
    {
      ChargingPlacesTable localChargingPlacesTable = ChargingPlacesTable.getInstance(this);
      String[] arrayOfString = ParcelWriter.getPlaceNames(localContext);
      if (arrayOfString != null) {
        l = localChargingPlacesTable.insertPlace(arrayOfString[0], arrayOfString[1]);
      }
    }
    recordEvent(paramIntent, l);
  }
}
