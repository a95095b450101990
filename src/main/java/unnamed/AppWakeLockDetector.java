/*
 * Scans an app wake-lock snapshot for three kinds of anomaly per UID: a single wake lock held too
 * long in the background, a background holding ratio over a window that is too high, and a total
 * holding ratio over a window that is too high. Callers set the public snapshot field, then call
 * detectAnomalies, which groups the snapshot's wake locks by UID and compares aggregated counters
 * against older stored rows. Each finding is written to an anomaly table, with older rows purged,
 * and can queue force-stop, kill, mitigation and bugreport actions in handlers from the action
 * registry. Findings are also sent to the event sink as one session event per UID and a summary
 * event. Fields fixed at construction, such as the session id, time window, battery level and
 * charging state, are shared by every record built.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase;
import com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import android.util.ArrayMap;
import androidx.collection.ArraySet;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Every call to detectAnomalies reads from the snapshot field and from fields fixed in the
 * constructor, plus a UID-to-package cache that fills up as it runs.
 */
public final class AppWakeLockDetector extends AnomalyDetector {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/android/apps/turbo/anomalydetection/detector/AppWakeLockDetector");
  /**
   * Used to open both Room databases and to reach the PackageManager for UID lookups.
   */
  private final Context context;
  /**
   * Receives the per-UID session events and the run summary event, and only while event logging is
   * enabled.
   */
  private final ClientWrapper eventSink;
  /**
   * Lookup by class for helper sources such as the last-full-charge time and the battery drain
   * reliability check.
   */
  private final DataSourceRegistry dependencies;
  /**
   * Supplies the action handlers; a null handler means that kind of action is skipped.
   */
  private final ActionHandlerFactory actionRegistry;
  private final SmartBatteryManager eventRecorder;
  /**
   * Part of every anomaly key and every logged event, so that rows from one run can be matched.
   */
  private final String sessionId;
  private final Instant detectionTime;
  private final boolean isCharging;
  private final int batteryLevel;
  /**
   * Caches UID to first package name; only non-null names are stored, so UIDs without a package
   * are looked up again each time.
   */
  private final SparseArray packageNameCache;
  private final long nowMs;
  private final long windowStartMs;
  private final long windowEndMs;
  /**
   * Must be set before detectAnomalies runs; if it is null, detection does nothing and returns an
   * empty list.
   */
  public AppWakeLockStats snapshot;

  public AppWakeLockDetector(Context context, ClientWrapper eventSink,
      DataSourceRegistry dependencies,
      ActionHandlerFactory actionRegistry,
      SmartBatteryManager eventRecorder, String sessionId, Instant detectionTime, boolean isCharging,
      int batteryLevel) {
    super();
    this.context = context;
    this.eventSink = eventSink;
    this.dependencies = dependencies;
    this.actionRegistry = actionRegistry;
    this.eventRecorder = eventRecorder;
    this.sessionId = sessionId;
    this.detectionTime = detectionTime;
    this.isCharging = isCharging;
    this.batteryLevel = batteryLevel;
    // Starts empty for each detector, so package names are cached only for the life of this
    // instance.
    this.packageNameCache = new SparseArray();
    // All time values below are epoch milliseconds taken from the same instant, so stored rows and
    // events share one reference time.
    this.nowMs = detectionTime.toEpochMilli();
    ExperimentFlagsHolder flags = ExperimentFlagsHolder.INSTANCE;
    // The flag offset is added to the detection time; for example an offset of -3,600,000 at nowMs
    // 10,000,000 gives a window start of 6,400,000.
    this.windowStartMs = flags.getExperimentFlags().windowStartOffsetMs() + nowMs;
    // Like the start, this adds a flag offset to nowMs. It is used only as the timestamp on
    // mitigation summaries.
    this.windowEndMs = nowMs + flags.getExperimentFlags().windowEndOffsetMs();
  }

  /**
   * Loads the stored wake locks starting {@code windowInterval} milliseconds before the first
   * entry's timestamp, keyed by UID.
   */
  private final SparseArray getWakeLocksByUid(List wakeLocksList, long windowInterval) {
    // With no aggregated wake locks there is no reference timestamp, so the database is not read
    // at all.
    if (wakeLocksList.isEmpty()) {
      return new SparseArray();
    }
    // The cutoff comes from the first list entry only; for example a timestamp of 5,000,000 with a
    // window of 3,600,000 reads rows from 1,400,000 onward.
    long idleTimeStart =
        ((AppWakeLock) CollectionsKt.first(wakeLocksList)).timestampMs - windowInterval;
    Context context = this.context;
    // Runs as a blocking Room transaction, so the caller's thread waits until the stored rows are
    // returned.
    Iterable wakeLockEntities =
        (List) DBUtil.runBlockingTransaction(
            ((AppWakeLockDataDaoImpl) TurboDatabase.Companion.getInstance(context)
                .temperatureDao()).database,
            true, false, new ClearAndQueryDataTask(idleTimeStart, 3));

    ArrayList wakeLocks = new ArrayList();
    // Each stored row holds a serialized wake lock; rows that fail to parse come back as null and
    // are dropped.
    for (AppWakeLockDataEntity item : (Iterable<AppWakeLockDataEntity>) wakeLockEntities) {
      AppWakeLock appWakeLock =
          WakeLockUtils.parseAppWakeLock(item.appWakeLock);
      if (appWakeLock != null) {
        wakeLocks.add(appWakeLock);
      }
    }

    // When several rows share a UID, each put replaces the last, so the row parsed last for that
    // UID wins.
    SparseArray wakeLocksByUid = new SparseArray();
    for (AppWakeLock appWakeLock : (ArrayList<AppWakeLock>) wakeLocks) {
      wakeLocksByUid.put(appWakeLock.uid, appWakeLock);
    }

    return wakeLocksByUid;
  }

  /**
   * Returns the first package the PackageManager reports for a UID, or null if it reports none.
   * Shared UIDs therefore map to just one of their packages.
   */
  private final String getPackageName(int uid) {
    SparseArray cache = this.packageNameCache;
    // A cache miss asks the PackageManager; a hit returns the stored name without a system call.
    if (cache.get(uid) == null) {
      String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
      String firstOrNull = null;
      if (packagesForUid != null && packagesForUid.length != 0) {
        firstOrNull = packagesForUid[0];
      }
      // Null results are not cached, so a later call for the same UID tries the lookup again.
      if (firstOrNull != null) {
        cache.put(uid, firstOrNull);
      }
      return firstOrNull;
    }
    return (String) cache.get(uid);
  }

  /**
   * The key has the form type-minus-one, UID and session id joined by ampersands; for example type
   * 11, UID 10123 and session "s" give "10&10123&s". Stored rows, recorded entries and action
   * summaries all use this same key.
   */
  private final String buildAnomalyKey(int uid, int anomalyType) {
    return anomalyType - 1 + "&" + uid + "&" + this.sessionId;
  }

  /**
   * Queues one bugreport target for this UID, package and anomaly type in the send-bugreport
   * handler, if that handler exists and the package passes the filter flag.
   */
  private final void addBugreportAction(int uid, String packageName, int anomalyType) {
    // The registry may have no handler for this action, and then nothing is queued.
    SendBugreportHandler handler =
        (SendBugreportHandler) this.actionRegistry.getHandler(AppAction.APP_ACTION_SEND_BUGREPORT);
    if (handler != null) {
      MessageBuilder builder = BugreportTarget.DEFAULT_INSTANCE.newBuilder();
      // Before each field write the builder is made to own a mutable instance. The instance is
      // read again afterwards because copyOnWrite may swap it.
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      BugreportTarget message = (BugreportTarget) builder.instance;
      // Each set field also sets a presence bit (1, 2 and 4), which is checked below before the
      // target is queued.
      message.bitField0 |= 1;
      message.packageName = packageName;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      message = (BugreportTarget) builder.instance;
      message.bitField0 |= 2;
      message.uid = uid;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      message = (BugreportTarget) builder.instance;
      message.bitField0 |= 4;
      // Stored as type minus one, the same shift buildAnomalyKey uses, so type 11 is stored as 10.
      message.anomalyType = anomalyType - 1;
      BugreportTarget bug = (BugreportTarget) builder.build();
      int bits = bug.bitField0;
      // All three presence bits are set just above, so this check passes for targets built here.
      if ((bits & 1) != 0 && (bits & 2) != 0 && (bits & 4) != 0) {
        String bugreportFlag =
            ExperimentFlagsHolder.INSTANCE.getExperimentFlags().getPackageFilter();
        // A non-empty filter limits bugreport actions to matching package names.
        if (bugreportFlag.length() != 0) {
          if ((bug.bitField0 & 1) == 0) {
            return;
          }
          // The whole package name must match the filter pattern; a partial match is not enough.
          if (!new PatternHolder(bugreportFlag).pattern.matcher(bug.packageName).matches()) {
            return;
          }
        }
        // The handler's lock guards its map, since the handler may also be read or filled
        // elsewhere.
        synchronized (handler.lock) {
          // The stored, shifted type is turned back into a config key; an unknown code is logged
          // as severe and nothing is queued.
          ConfigKey key = ConfigKey.fromCode(bug.anomalyType);
          if (key != null) {
            ArrayMap actions = handler.anomalies;
            // Targets are grouped in one list per key, and the list is created the first time a
            // key is seen.
            if (!actions.containsKey(key)) {
              actions.put(key, new ArrayList());
            }
            Object keyActions = actions.get(key);
            ((ArrayList) keyActions).add(bug);
            return;
          }
          ((LoggingApi) SendBugreportHandler.LOGGER.atSevere()
              .withInjectedLogSite(
                  "com/google/android/apps/turbo/anomalydetection/action/SendBugreportHandler",
                  "addAction", 39, "SendBugreportHandler.kt"))
              .log("Invalid key number: %d", bug.anomalyType);
        }
      }
    }
  }

  /**
   * Records the package under the anomaly key, passing windowStartMs as the time value.
   */
  private final void recordAction(int uid, String packageName, int anomalyType) {
    long windowInterval = this.windowStartMs;
    String key = this.buildAnomalyKey(uid, anomalyType);
    this.eventRecorder.recordEntry(packageName, windowInterval, key);
  }

  /**
   * Sends the mitigation handler a summary with the UID, package, window end, shifted type and
   * anomaly key, if that handler exists.
   */
  private final void addMitigationAction(int uid, String packageName, int anomalyType) {
    MitigateOptimizationModeHandler handler =
        (MitigateOptimizationModeHandler) this.actionRegistry.getHandler(AppAction.APP_ACTION_MITIGATE_OPTIMIZATION_MODE);
    if (handler != null) {
      MessageBuilder builder = DetectionSummary.DEFAULT_INSTANCE.newBuilder();
      Utils.setPriority(uid, builder);
      Utils.setTitle(packageName, builder);
      Utils.setTimestamp(this.windowEndMs, builder);
      // Gets the type minus one, matching the shift used in the bugreport targets and the anomaly
      // key.
      Utils.setCount(anomalyType - 1, builder);
      Utils.setLabel(this.buildAnomalyKey(uid, anomalyType), builder);
      // The handler holds the summary; nothing here runs the mitigation itself.
      handler.addTarget(Utils.buildDetectionSummary(builder));
    }
  }

  /**
   * Every path returns an empty list. Results are stored in the database, queued in action
   * handlers and sent as events instead of being returned.
   */
  @Override
  public final List detectAnomalies() {
    ExperimentFlagsHolder flags = ExperimentFlagsHolder.INSTANCE;
    // When the master detection flag is off, the snapshot is not read and nothing is stored,
    // queued or logged.
    if (flags.getExperimentFlags().isDetectionEnabled()) {
      AppWakeLockStats screenTimeoutRecordList = this.snapshot;
      if (screenTimeoutRecordList != null) {
        List appWakeLocks = screenTimeoutRecordList.wakeLocks;
        // Null lists in the snapshot count as empty, so the steps below never have to check for
        // null.
        if (appWakeLocks == null) {
          appWakeLocks = EmptyList.INSTANCE;
        }
        List aggregatedAppWakeLocks = screenTimeoutRecordList.aggregatedWakeLocks;
        if (aggregatedAppWakeLocks == null) {
          aggregatedAppWakeLocks = EmptyList.INSTANCE;
        }
        // With both lists empty there are no UIDs to check, so the method returns before touching
        // the databases.
        if (appWakeLocks.isEmpty() && aggregatedAppWakeLocks.isEmpty()) {
          ((LoggingApi) logger.atWarning()
              .withInjectedLogSite(
                  "com/google/android/apps/turbo/anomalydetection/detector/AppWakeLockDetector",
                  "detect", 93, "AppWakeLockDetector.kt"))
              .log("Skip detecting, appWakeLocksList and aggregatedAppWakeLocksList are empty");
          return EmptyList.INSTANCE;
        }
        ((LoggingApi) logger.atWarning()
            .withInjectedLogSite(
                "com/google/android/apps/turbo/anomalydetection/detector/AppWakeLockDetector",
                "detect", 99, "AppWakeLockDetector.kt"))
            .log("appWakeLocks.size()=%s, aggregatedAppWakeLocks.size()=%s, ExperimentFlagsHolder.isBackgroundHoldingDurationDetectionEnabled()=%s, ExperimentFlagsHolder.isBackgroundHoldRatioDetectionEnabled()=%s, ExperimentFlagsHolder.isTotalHoldRatioDetectionEnabled()=%s", appWakeLocks.size(), aggregatedAppWakeLocks.size(),
                ExperimentFlagsHolder.isBackgroundHoldingDurationDetectionEnabled(),
                ExperimentFlagsHolder.isBackgroundHoldRatioDetectionEnabled(),
                ExperimentFlagsHolder.isTotalHoldRatioDetectionEnabled());
        // Holds the union of UIDs from both lists; each UID is visited once even if it shows up in
        // both.
        ArraySet uids = new ArraySet();
        SparseArray wakeLocksByUid = new SparseArray();
        // Per-wake-lock entries are grouped into a list per UID and feed the background duration
        // check.
        for (AppWakeLock appWakeLock : (List<AppWakeLock>) appWakeLocks) {
          if (wakeLocksByUid.get(appWakeLock.uid) == null) {
            wakeLocksByUid.put(appWakeLock.uid, new ArrayList());
          }
          ((ArrayList) wakeLocksByUid.get(appWakeLock.uid)).add(appWakeLock);
          uids.add(appWakeLock.uid);
        }

        SparseArray aggregatedAppWakeLocksByUid = new SparseArray();
        // Aggregated entries keep one wake lock per UID, and a later entry for the same UID
        // replaces an earlier one.
        for (AppWakeLock appWakeLock : (List<AppWakeLock>) aggregatedAppWakeLocks) {
          aggregatedAppWakeLocksByUid.put(appWakeLock.uid, appWakeLock);
          uids.add(appWakeLock.uid);
        }

        // Reads older stored wake locks, one per UID, reaching back the background-ratio window
        // before the first aggregated timestamp. The second call does the same with the
        // total-ratio window.
        SparseArray backgroundWindowWakeLocks = this.getWakeLocksByUid(aggregatedAppWakeLocks,
            ExperimentFlagsHolder.getBackgroundHoldRatioWindowMs());
        SparseArray totalWindowWakeLocks = this.getWakeLocksByUid(aggregatedAppWakeLocks,
            ExperimentFlagsHolder.getTotalHoldRatioWindowMs());
        // Zero here turns off both ratio checks below. It is used when there are no aggregated
        // wake locks, and so the full-charge source is not queried.
        long lastFullChargeTimestampMs;
        if (aggregatedAppWakeLocksByUid.size() == 0) {
          lastFullChargeTimestampMs = 0L;
        } else {
          lastFullChargeTimestampMs =
              ((Number) ((LastFullChargeTimeSource) dependencies.get(LastFullChargeTimeSource.class))
                  .compute()).longValue();
        }
        ((LoggingApi) logger.atWarning()
            .withInjectedLogSite(
                "com/google/android/apps/turbo/anomalydetection/detector/AppWakeLockDetector",
                "detect", 142, "AppWakeLockDetector.kt"))
            .log("lastFullChargeTimestampMs = %d", lastFullChargeTimestampMs);
        // Checks run per UID in a set order: background duration, background ratio, total ratio,
        // then event logging. Any check that finds something marks the UID as anomalous.
        Iterator uidIterator = uids.iterator();
        boolean anyAnomalyFound = false;
        while (uidIterator.hasNext()) {
          int uid = ((Number) uidIterator.next()).intValue();

          List wakeLockBackgroundDurationAnomalies;
          // With the flag off, or with no per-wake-lock entries for this UID, the list is empty
          // and this check finds nothing.
          if (!ExperimentFlagsHolder.isBackgroundHoldingDurationDetectionEnabled()) {
            wakeLockBackgroundDurationAnomalies = EmptyList.INSTANCE;
          } else {
            ArrayList uidWakeLocks = (ArrayList) wakeLocksByUid.get(uid);
            if (uidWakeLocks != null && !uidWakeLocks.isEmpty()) {
              wakeLockBackgroundDurationAnomalies = new ArrayList();
              Iterator wakeLockIterator = uidWakeLocks.iterator();
              while (wakeLockIterator.hasNext()) {
                AppWakeLock appWakeLock = (AppWakeLock) wakeLockIterator.next();
                // Each wake lock is tested on its own, so a UID can yield several entries, one for
                // each wake lock at or above the threshold.
                if (appWakeLock.backgroundDurationMs
                    >= flags.getExperimentFlags().getBackgroundHoldingDurationThresholdMs()) {
                  ((LoggingApi) logger.atInfo()
                      .withInjectedLogSite(
                          "com/google/android/apps/turbo/anomalydetection/detector/AppWakeLockDetector",
                          "detectBackgroundHoldingDurationTooLong", 252, "AppWakeLockDetector.kt"))
                      .log("Found wake lock anomaly background holding duration uid = %d, name = %s, backgroundHoldingDurationMs = %d",
                          appWakeLock.uid, appWakeLock.wakeLockName, appWakeLock.backgroundDurationMs);
                  // The reliability value is fetched again for each anomaly and stored with it.
                  boolean isReliable =
                      (Boolean) ((BatteryDrainAnomalyCheck) this.dependencies.get(BatteryDrainAnomalyCheck.class)).getData();
                  // A null wake-lock name throws here because of requireNonNull. The package name
                  // comes from the cache, so it may be null.
                  wakeLockBackgroundDurationAnomalies.add(
                      new WakeLockBackgroundDurationAnomalyEntity(0L,
                          this.detectionTime.toEpochMilli(), this.sessionId,
                          this.buildAnomalyKey(uid, 11), this.batteryLevel, this.isCharging,
                          isReliable, uid, this.getPackageName(uid),
                          Objects.requireNonNull(appWakeLock.wakeLockName),
                          appWakeLock.backgroundDurationMs,
                          appWakeLock.totalDurationMs));
                }
              }
            } else {
              wakeLockBackgroundDurationAnomalies = EmptyList.INSTANCE;
            }
          }

          boolean anomalyFound;
          // Every entry in the list has the same UID, so actions use the UID and package of the
          // first one.
          if (!wakeLockBackgroundDurationAnomalies.isEmpty()) {
            int anomalyUid = (int) ((WakeLockBackgroundDurationAnomalyEntity) CollectionsKt.first(wakeLockBackgroundDurationAnomalies)).uid;
            String packageName = ((WakeLockBackgroundDurationAnomalyEntity) CollectionsKt.first(wakeLockBackgroundDurationAnomalies)).packageName;
            // Actions need a non-empty package name that Utils.containsFlag does not match. The
            // anomalies are stored below either way.
            if (packageName != null && packageName.length() != 0 && !Utils.containsFlag(packageName)) {
              // Force stop, kill, record, mitigation and bugreport each have their own flag, so
              // any mix of them can be queued for one finding.
              if (flags.getExperimentFlags().isForceStopEnabled()) {
                ForceStopPackagesHandler handler =
                    (ForceStopPackagesHandler) this.actionRegistry.getHandler(AppAction.APP_ACTION_FORCE_STOP_PACKAGES);
                if (handler != null) {
                  MessageBuilder builder = TargetHint.DEFAULT_INSTANCE.newBuilder();
                  if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                  }
                  TargetHint hint = (TargetHint) builder.instance;
                  hint.bitField0 |= 1;
                  hint.label = packageName;
                  if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                  }
                  hint = (TargetHint) builder.instance;
                  hint.bitField0 |= 2;
                  hint.uid = anomalyUid;
                  TargetHint target = (TargetHint) builder.build();
                  // Under the handler's lock, a target is added only if both presence bits are set
                  // and no queued target has the same UID; a duplicate UID is logged and dropped.
                  synchronized (handler.lock) {
                    int bits = target.bitField0;
                    if ((bits & 1) != 0 && (bits & 2) != 0) {
                      ArrayList actions = handler.targets;
                      boolean uidExists = false;
                      // A linear scan over the queued targets is the only duplicate test, so its
                      // cost grows with the queue.
                      for (Object existing : actions) {
                        if (((TargetHint) existing).uid == target.uid) {
                          uidExists = true;
                          break;
                        }
                      }
                      if (uidExists) {
                        ((LoggingApi) ForceStopPackagesHandler.logger.atWarning()
                            .withInjectedLogSite(
                                "com/google/android/apps/turbo/anomalydetection/action/ForceStopPackagesHandler",
                                "addAction", 41, "ForceStopPackagesHandler.kt"))
                            .log("addAction failed because uid already existed: packageName=%s, uid=%d",
                                target.label, target.uid);
                      } else {
                        actions.add(target);
                      }
                    } else {
                      ((LoggingApi) ForceStopPackagesHandler.logger.atWarning()
                          .withInjectedLogSite(
                              "com/google/android/apps/turbo/anomalydetection/action/ForceStopPackagesHandler",
                              "addAction", 34, "ForceStopPackagesHandler.kt"))
                          .log("addAction failed because of invalid input: action has no section or uid");
                    }
                  }
                }
              }

              // Works like the force-stop block above but with the kill-background handler and its
              // own flag, including the same duplicate-UID rule.
              if (flags.getExperimentFlags().isKillBackgroundEnabled()) {
                KillBackgroundProcessHandler handler =
                    (KillBackgroundProcessHandler) this.actionRegistry.getHandler(AppAction.APP_ACTION_KILL_BACKGROUND_PROCESSES);
                if (handler != null) {
                  MessageBuilder builder = BehaviorHint.DEFAULT_INSTANCE.newBuilder();
                  if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                  }
                  BehaviorHint hint = (BehaviorHint) builder.instance;
                  hint.bitField0 |= 1;
                  hint.label = packageName;
                  if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                  }
                  hint = (BehaviorHint) builder.instance;
                  hint.bitField0 |= 2;
                  hint.uid = anomalyUid;
                  BehaviorHint target = (BehaviorHint) builder.build();
                  synchronized (handler.lock) {
                    int bits = target.bitField0;
                    if ((bits & 1) != 0 && (bits & 2) != 0) {
                      ArrayList actions = handler.targets;
                      boolean uidExists = false;
                      for (Object existing : actions) {
                        if (((BehaviorHint) existing).uid == target.uid) {
                          uidExists = true;
                          break;
                        }
                      }
                      if (uidExists) {
                        ((LoggingApi) KillBackgroundProcessHandler.logger.atWarning()
                            .withInjectedLogSite(
                                "com/google/android/apps/turbo/anomalydetection/action/KillBackgroundProcessHandler",
                                "addAction", 40, "KillBackgroundProcessHandler.kt"))
                            .log("addAction failed because uid already existed: packageName=%s, uid=%d",
                                target.label, target.uid);
                      } else {
                        actions.add(target);
                      }
                    } else {
                      ((LoggingApi) KillBackgroundProcessHandler.logger.atWarning()
                          .withInjectedLogSite(
                              "com/google/android/apps/turbo/anomalydetection/action/KillBackgroundProcessHandler",
                              "addAction", 33, "KillBackgroundProcessHandler.kt"))
                          .log("addAction failed because of invalid input: action has no section or uid");
                    }
                  }
                }
              }

              // Record, mitigation and bugreport actions use type 11 for this check; the ratio
              // checks below use 12 and 13.
              if (flags.getExperimentFlags().isBugreportEnabled()) {
                this.recordAction(anomalyUid, packageName, 11);
              }

              if (flags.getExperimentFlags().isMitigationEnabled()) {
                this.addMitigationAction(anomalyUid, packageName, 11);
              }

              if (ExperimentFlagsHolder.isSendBugreportActionEnabled()) {
                this.addBugreportAction(anomalyUid, packageName, 11);
              }
            }

            // The list of found anomalies is inserted and then stale rows are purged, as two
            // blocking transactions in that order.
            WakeLockBackgroundDurationAnomalyDao wakeLockBackgroundDurationAnomalyDao =
                AnomalyDetectionDatabase.Companion.getInstance(this.context).wakeLockBackgroundDurationAnomalyDao();
            long nowMs = this.nowMs;
            RoomDatabase wakeLockBackgroundDurationAnomalyDatabase =
                ((WakeLockBackgroundDurationAnomalyDao_Impl) wakeLockBackgroundDurationAnomalyDao).database;
            DBUtil.runBlockingTransaction(wakeLockBackgroundDurationAnomalyDatabase, false, true,
                new WorkSpecQueryTask(wakeLockBackgroundDurationAnomalyDao, wakeLockBackgroundDurationAnomalies, 18, null));
            // Rows older than detection time minus the retention flag are removed; for example
            // with nowMs 1,000,000,000 and a retention of 604,800,000 the cutoff is 395,200,000.
            long expiryMs = nowMs - ExperimentFlagsHolder.getAnomalyRetentionMs();
            DBUtil.runBlockingTransaction(wakeLockBackgroundDurationAnomalyDatabase, false, true,
                new ClearAndQueryDataTask(expiryMs, 11));
            anomalyFound = true;
          } else {
            anomalyFound = false;
          }

          WakeLockBackgroundHoldRatioAnomalyEntity wakeLockBackgroundHoldRatioAnomaly = null;
          // Needs a non-zero full-charge time and an aggregated entry for this UID; UIDs seen only
          // in per-wake-lock entries skip both ratio checks.
          if (ExperimentFlagsHolder.isBackgroundHoldRatioDetectionEnabled() && lastFullChargeTimestampMs != 0L) {
            AppWakeLock currAppWakeLock = (AppWakeLock) aggregatedAppWakeLocksByUid.get(uid);
            if (currAppWakeLock != null) {
              // The older entry may be null when nothing was stored for this UID in the window; it
              // is passed to WakeLockDiff as it is.
              AppWakeLock prevAppWakeLock = (AppWakeLock) backgroundWindowWakeLocks.get(uid);
              WakeLockDiff wakeLockDiff =
                  new WakeLockDiff(currAppWakeLock, prevAppWakeLock, lastFullChargeTimestampMs);
              // A ratio is judged only once the covered interval is at least the configured
              // window, so short spans cannot be flagged.
              long currWindowInterval =
                  wakeLockDiff.intervalMs(lastFullChargeTimestampMs, new QueryFunction(1));
              if (currWindowInterval >= ExperimentFlagsHolder.getBackgroundHoldRatioWindowMs()) {
                long wakeLockDurationDiffMs = WakeLockDiff.sumDiff(wakeLockDiff, new QueryFunction(0));
                // The charging-aware flag picks between the charging ratio and the default
                // charging ratio based on Utils.isAllowedWith; with the flag off, the plain
                // default ratio is used.
                double bgRatioThreshold = flags.getExperimentFlags().isChargingAwareRatioEnabled()
                    ? Utils.isAllowedWith(this.dependencies, this.isCharging)
                        ? flags.getExperimentFlags().getChargingRatio()
                        : flags.getExperimentFlags().getDefaultChargingRatio()
                    : flags.getExperimentFlags().getDefaultRatio();
                // The threshold is interval times ratio, cut down to whole milliseconds; for
                // example 3,600,000 ms at 0.25 gives 900,000 ms, so a difference of 1,000,000 ms
                // is an anomaly.
                long backgroundDurationThresholdMs = (long) (currWindowInterval * bgRatioThreshold);
                if (wakeLockDurationDiffMs >= backgroundDurationThresholdMs) {
                  ((LoggingApi) logger.atInfo()
                      .withInjectedLogSite(
                          "com/google/android/apps/turbo/anomalydetection/detector/AppWakeLockDetector",
                          "detectBackgroundDurationHoldRatioTooHigh", 317, "AppWakeLockDetector.kt"))
                      .log("Found background wake lock anomaly uid = %d, actualSlotIntervalMs = %d,  durationThresholdMs = %d, wakeLockDurationDiffMs = %d",
                          currAppWakeLock.uid, currWindowInterval, backgroundDurationThresholdMs,
                          wakeLockDurationDiffMs);
                  boolean isReliable =
                      (Boolean) ((BatteryDrainAnomalyCheck) this.dependencies.get(BatteryDrainAnomalyCheck.class)).getData();
                  wakeLockBackgroundHoldRatioAnomaly = new WakeLockBackgroundHoldRatioAnomalyEntity(0L,
                      this.detectionTime.toEpochMilli(), this.sessionId,
                      this.buildAnomalyKey(uid, 12), this.batteryLevel, this.isCharging,
                      isReliable, uid, this.getPackageName(uid), currWindowInterval,
                      WakeLockDiff.sumDiff(wakeLockDiff, new QueryFunction(2)),
                      WakeLockDiff.sumDiff(wakeLockDiff, new QueryFunction(3)));
                }
              }
            }
          }

          // At most one ratio anomaly per UID per run, and it uses its own action flags and type
          // 12.
          if (wakeLockBackgroundHoldRatioAnomaly != null) {
            String packageName = wakeLockBackgroundHoldRatioAnomaly.packageName;
            if (packageName != null && packageName.length() != 0 && !Utils.containsFlag(packageName)) {
              int anomalyUid = (int) wakeLockBackgroundHoldRatioAnomaly.uid;
              if (flags.getExperimentFlags().isBugreportBackground()) {
                this.recordAction(anomalyUid, packageName, 12);
              }
              if (flags.getExperimentFlags().isMitigationBackground()) {
                this.addMitigationAction(anomalyUid, packageName, 12);
              }
              if (ExperimentFlagsHolder.isSendBugreportActionEnabled()) {
                this.addBugreportAction(anomalyUid, packageName, 12);
              }
            }

            // Uses the same order as the duration table: insert first, then purge rows older than
            // the retention cutoff.
            WakeLockBackgroundHoldRatioAnomalyDao holdRatioAnomalyDao =
                AnomalyDetectionDatabase.Companion.getInstance(this.context).wakeLockBackgroundHoldRatioAnomalyDao();
            long nowMs = this.nowMs;
            RoomDatabase holdRatioAnomalyDatabase =
                holdRatioAnomalyDao.database;
            DBUtil.runBlockingTransaction(holdRatioAnomalyDatabase, false, true,
                new WorkSpecQueryTask(holdRatioAnomalyDao, wakeLockBackgroundHoldRatioAnomaly, 19, null));
            long expiryMs = nowMs - ExperimentFlagsHolder.getAnomalyRetentionMs();
            DBUtil.runBlockingTransaction(holdRatioAnomalyDatabase, false, true,
                new ClearAndQueryDataTask(expiryMs, 12));
            anomalyFound = true;
          }

          // Mirrors the background ratio check, but uses the total-ratio window, the older
          // total-window entries, separate ratio flags and type 13.
          WakeLockTotalHoldRatioAnomalyEntity wakeLockTotalHoldRatioAnomaly = null;
          if (ExperimentFlagsHolder.isTotalHoldRatioDetectionEnabled() && lastFullChargeTimestampMs != 0L) {
            AppWakeLock currAppWakeLock = (AppWakeLock) aggregatedAppWakeLocksByUid.get(uid);
            if (currAppWakeLock != null) {
              AppWakeLock prevAppWakeLock = (AppWakeLock) totalWindowWakeLocks.get(uid);
              WakeLockDiff wakeLockDiff =
                  new WakeLockDiff(currAppWakeLock, prevAppWakeLock, lastFullChargeTimestampMs);
              long currWindowInterval =
                  wakeLockDiff.intervalMs(lastFullChargeTimestampMs, new QueryFunction(4));
              // The interval must reach the total-ratio window length before the ratio is tested.
              if (currWindowInterval >= ExperimentFlagsHolder.getTotalHoldRatioWindowMs()) {
                long wakeLockDurationDiffMs = WakeLockDiff.sumDiff(wakeLockDiff, new QueryFunction(5));
                // With the charging-aware flag, the ratio is either the reliable or the default
                // total charging ratio depending on Utils.isAllowedWith; otherwise the total
                // default ratio is used. For example an interval of 7,200,000 at 0.1 gives a
                // threshold of 720,000.
                long totalDurationThresholdMs = (long) (currWindowInterval
                    * (flags.getExperimentFlags().useTotalChargingAware()
                        ? Utils.isAllowedWith(this.dependencies, this.isCharging)
                            ? flags.getExperimentFlags().getTotalChargingRatioReliable()
                            : flags.getExperimentFlags().getTotalChargingRatioDefault()
                        : flags.getExperimentFlags().getTotalDefaultRatio()));
                // A difference equal to the threshold counts as an anomaly, since the test is
                // greater-or-equal.
                if (wakeLockDurationDiffMs >= totalDurationThresholdMs) {
                  ((LoggingApi) logger.atInfo()
                      .withInjectedLogSite(
                          "com/google/android/apps/turbo/anomalydetection/detector/AppWakeLockDetector",
                          "detectTotalDurationHoldRatioTooHigh", 376, "AppWakeLockDetector.kt"))
                      .log("Found total wake lock anomaly uid = %d, actualSlotIntervalMs = %d, durationThresholdMs = %d, wakeLockDurationDiffMs = %d",
                          currAppWakeLock.uid, currWindowInterval, totalDurationThresholdMs,
                          wakeLockDurationDiffMs);
                  boolean isReliable =
                      (Boolean) ((BatteryDrainAnomalyCheck) this.dependencies.get(BatteryDrainAnomalyCheck.class)).getData();
                  wakeLockTotalHoldRatioAnomaly = new WakeLockTotalHoldRatioAnomalyEntity(0L,
                      this.detectionTime.toEpochMilli(), this.sessionId,
                      this.buildAnomalyKey(uid, 13), this.batteryLevel, this.isCharging,
                      isReliable, uid, this.getPackageName(uid), currWindowInterval,
                      WakeLockDiff.sumDiff(wakeLockDiff, new QueryFunction(6)),
                      WakeLockDiff.sumDiff(wakeLockDiff, new QueryFunction(7)));
                }
              }
            }
          }

          // Actions for this finding use the total-specific flags and type 13; it is then stored
          // and purged like the other two.
          if (wakeLockTotalHoldRatioAnomaly != null) {
            String packageName = wakeLockTotalHoldRatioAnomaly.packageName;
            if (packageName != null && packageName.length() != 0 && !Utils.containsFlag(packageName)) {
              int anomalyUid = (int) wakeLockTotalHoldRatioAnomaly.uid;
              if (flags.getExperimentFlags().isBugreportTotal()) {
                this.recordAction(anomalyUid, packageName, 13);
              }
              if (flags.getExperimentFlags().isMitigationTotal()) {
                this.addMitigationAction(anomalyUid, packageName, 13);
              }
              if (ExperimentFlagsHolder.isSendBugreportActionEnabled()) {
                this.addBugreportAction(anomalyUid, packageName, 13);
              }
            }

            WakeLockTotalHoldRatioAnomalyDao totalHoldRatioAnomalyDao =
                (WakeLockTotalHoldRatioAnomalyDao) AnomalyDetectionDatabase.Companion.getInstance(this.context).wakeLockTotalHoldRatioAnomalyDao();
            long nowMs = this.nowMs;
            RoomDatabase totalHoldRatioAnomalyDatabase =
                totalHoldRatioAnomalyDao.database;
            DBUtil.runBlockingTransaction(totalHoldRatioAnomalyDatabase, false, true,
                new WorkSpecQueryTask(totalHoldRatioAnomalyDao, wakeLockTotalHoldRatioAnomaly, 20, null));
            long expiryMs = nowMs - ExperimentFlagsHolder.getAnomalyRetentionMs();
            DBUtil.runBlockingTransaction(totalHoldRatioAnomalyDatabase, false, true,
                new ClearAndQueryDataTask(expiryMs, 15));
            anomalyFound = true;
          }

          // One session event goes out per anomalous UID, covering whichever of the three checks
          // found something.
          if (anomalyFound) {
            long uidValue = uid;
            String packageName = this.getPackageName(uid);
            ClientWrapper eventSink = this.eventSink;
            // Each set field turns on its presence bit: 1, 2 and 4 here, 8 for the tag, then 0x10
            // up to 0x100 for the flags and stats.
            MessageBuilder sessionBuilder = SessionConfig.DEFAULT_INSTANCE.newBuilder();
            if (!sessionBuilder.instance.isMutable()) {
              sessionBuilder.copyOnWrite();
            }
            SessionConfig session = (SessionConfig) sessionBuilder.instance;
            session.bitField0 |= 1;
            session.name = this.sessionId;
            if (!sessionBuilder.instance.isMutable()) {
              sessionBuilder.copyOnWrite();
            }
            session = (SessionConfig) sessionBuilder.instance;
            session.bitField0 |= 2;
            session.startTime = this.nowMs;
            if (!sessionBuilder.instance.isMutable()) {
              sessionBuilder.copyOnWrite();
            }
            session = (SessionConfig) sessionBuilder.instance;
            session.bitField0 |= 4;
            session.endTime = uidValue;
            // The tag is left unset when the UID has no package name, so its presence bit stays
            // clear.
            if (packageName != null) {
              if (!sessionBuilder.instance.isMutable()) {
                sessionBuilder.copyOnWrite();
              }
              session = (SessionConfig) sessionBuilder.instance;
              session.bitField0 |= 8;
              session.tag = packageName;
            }
            // The duration flag is always set, and true only when that check found entries for
            // this UID.
            boolean hasBackgroundDurationAnomaly = !wakeLockBackgroundDurationAnomalies.isEmpty();
            if (!sessionBuilder.instance.isMutable()) {
              sessionBuilder.copyOnWrite();
            }
            session = (SessionConfig) sessionBuilder.instance;
            session.bitField0 |= 0x10;
            session.hasBackgroundDurationAnomaly = hasBackgroundDurationAnomaly;

            // Each duration anomaly becomes one item holding its wake-lock name and its background
            // and total holding times.
            Collection items =
                new ArrayList(CollectionsKt.collectionSizeOrDefault(wakeLockBackgroundDurationAnomalies, 10));
            for (WakeLockBackgroundDurationAnomalyEntity anomaly
                : (List<WakeLockBackgroundDurationAnomalyEntity>) wakeLockBackgroundDurationAnomalies) {
              MessageBuilder itemBuilder = NamedStatsMessage.DEFAULT_INSTANCE.newBuilder();
              if (!itemBuilder.instance.isMutable()) {
                itemBuilder.copyOnWrite();
              }
              NamedStatsMessage item = (NamedStatsMessage) itemBuilder.instance;
              item.bitField0 |= 1;
              item.name = anomaly.wakeLockName;
              if (!itemBuilder.instance.isMutable()) {
                itemBuilder.copyOnWrite();
              }
              item = (NamedStatsMessage) itemBuilder.instance;
              item.bitField0 |= 2;
              item.start = anomaly.backgroundHoldingDurationMs;
              if (!itemBuilder.instance.isMutable()) {
                itemBuilder.copyOnWrite();
              }
              item = (NamedStatsMessage) itemBuilder.instance;
              item.bitField0 |= 4;
              item.end = anomaly.totalHoldingDurationMs;
              items.add((NamedStatsMessage) itemBuilder.build());
            }
            if (!sessionBuilder.instance.isMutable()) {
              sessionBuilder.copyOnWrite();
            }
            session = (SessionConfig) sessionBuilder.instance;
            // The repeated items field may be shared and unmodifiable, so it is replaced with a
            // mutable copy before the items are appended.
            ProtoList currentItems = session.items;
            if (!currentItems.isModifiable()) {
              session.items = GeneratedMessageLite.mutableCopy(currentItems);
            }
            GeneratedMessageLite.addAll(items, session.items);

            // The boolean is always set, but the stats message is attached only when a background
            // ratio anomaly exists.
            boolean hasBackgroundHoldRatioAnomaly = wakeLockBackgroundHoldRatioAnomaly != null;
            if (!sessionBuilder.instance.isMutable()) {
              sessionBuilder.copyOnWrite();
            }
            session = (SessionConfig) sessionBuilder.instance;
            session.bitField0 |= 0x20;
            session.hasBackgroundHoldRatioAnomaly = hasBackgroundHoldRatioAnomaly;
            if (wakeLockBackgroundHoldRatioAnomaly != null) {
              MessageBuilder statsBuilder = StatsMessage.DEFAULT_INSTANCE.newBuilder();
              StatsMessageUtils.setIntervalMs(wakeLockBackgroundHoldRatioAnomaly.intervalMs, statsBuilder);
              StatsMessageUtils.setBackgroundDiffMs(wakeLockBackgroundHoldRatioAnomaly.backgroundDurationDiffMs, statsBuilder);
              StatsMessageUtils.setTotalDiffMs(wakeLockBackgroundHoldRatioAnomaly.totalDurationDiffMs, statsBuilder);
              StatsMessage stats = StatsMessageUtils.build(statsBuilder);
              if (!sessionBuilder.instance.isMutable()) {
                sessionBuilder.copyOnWrite();
              }
              session = (SessionConfig) sessionBuilder.instance;
              session.backgroundHoldRatioStats = stats;
              session.bitField0 |= 0x40;
            }

            // Same as above for the total ratio: the flag is always set and the stats are attached
            // only when an anomaly was found.
            boolean hasTotalHoldRatioAnomaly = wakeLockTotalHoldRatioAnomaly != null;
            if (!sessionBuilder.instance.isMutable()) {
              sessionBuilder.copyOnWrite();
            }
            session = (SessionConfig) sessionBuilder.instance;
            session.bitField0 |= 0x80;
            session.hasTotalHoldRatioAnomaly = hasTotalHoldRatioAnomaly;
            if (wakeLockTotalHoldRatioAnomaly != null) {
              MessageBuilder statsBuilder = StatsMessage.DEFAULT_INSTANCE.newBuilder();
              StatsMessageUtils.setIntervalMs(wakeLockTotalHoldRatioAnomaly.intervalMs, statsBuilder);
              StatsMessageUtils.setBackgroundDiffMs(wakeLockTotalHoldRatioAnomaly.backgroundDurationDiffMs, statsBuilder);
              StatsMessageUtils.setTotalDiffMs(wakeLockTotalHoldRatioAnomaly.totalDurationDiffMs, statsBuilder);
              StatsMessage stats = StatsMessageUtils.build(statsBuilder);
              if (!sessionBuilder.instance.isMutable()) {
                sessionBuilder.copyOnWrite();
              }
              session = (SessionConfig) sessionBuilder.instance;
              session.totalHoldRatioStats = stats;
              session.bitField0 |= 0x100;
            }

            SessionConfig sessionConfig = (SessionConfig) sessionBuilder.build();
            // The session event is built either way, but it reaches the event sink only while
            // event logging is enabled.
            if (ExperimentFlagsHolder.isEventLoggingEnabled()) {
              Object delegate = eventSink.delegate;
              MessageBuilder powerPrefsBuilder = PowerPrefs.DEFAULT_INSTANCE.newBuilder();
              if (!powerPrefsBuilder.instance.isMutable()) {
                powerPrefsBuilder.copyOnWrite();
              }
              PowerPrefs powerPrefs = (PowerPrefs) powerPrefsBuilder.instance;
              powerPrefs.notificationPrefs = sessionConfig;
              powerPrefs.bitField0 |= 0x2000;
              ((EventLogger) delegate).logPowerPrefs(AnomalyEventFactory.buildPowerPrefs(powerPrefsBuilder));
            }
            anyAnomalyFound = true;
          }
        }

        // After all UIDs are checked, one summary event goes out if any UID was anomalous, holding
        // the session id, list sizes, battery level and charging state.
        if (anyAnomalyFound) {
          int appWakeLockCount = appWakeLocks.size();
          int aggregatedAppWakeLockCount = aggregatedAppWakeLocks.size();
          ClientWrapper eventSink = this.eventSink;
          MessageBuilder configBuilder = ThresholdConfig.DEFAULT_INSTANCE.newBuilder();
          if (!configBuilder.instance.isMutable()) {
            configBuilder.copyOnWrite();
          }
          ThresholdConfig thresholdConfig = (ThresholdConfig) configBuilder.instance;
          thresholdConfig.bitField0 |= 1;
          thresholdConfig.sessionId = this.sessionId;
          if (!configBuilder.instance.isMutable()) {
            configBuilder.copyOnWrite();
          }
          thresholdConfig = (ThresholdConfig) configBuilder.instance;
          thresholdConfig.bitField0 |= 2;
          thresholdConfig.appWakeLockCount = appWakeLockCount;
          if (!configBuilder.instance.isMutable()) {
            configBuilder.copyOnWrite();
          }
          thresholdConfig = (ThresholdConfig) configBuilder.instance;
          thresholdConfig.bitField0 |= 4;
          thresholdConfig.aggregatedAppWakeLockCount = aggregatedAppWakeLockCount;
          if (!configBuilder.instance.isMutable()) {
            configBuilder.copyOnWrite();
          }
          thresholdConfig = (ThresholdConfig) configBuilder.instance;
          // The battery level uses bit 0x10 and the charging state uses bit 8, so the bits are not
          // set in order.
          thresholdConfig.bitField0 |= 0x10;
          thresholdConfig.batteryLevel = this.batteryLevel;
          if (!configBuilder.instance.isMutable()) {
            configBuilder.copyOnWrite();
          }
          thresholdConfig = (ThresholdConfig) configBuilder.instance;
          thresholdConfig.bitField0 |= 8;
          thresholdConfig.isCharging = this.isCharging;
          // The reliability field and its bit 0x20 are set only when reliability logging is
          // enabled.
          if (ExperimentFlagsHolder.isReliabilityLoggingEnabled()) {
            boolean isReliable =
                (Boolean) ((BatteryDrainAnomalyCheck) this.dependencies.get(BatteryDrainAnomalyCheck.class)).getData();
            if (!configBuilder.instance.isMutable()) {
              configBuilder.copyOnWrite();
            }
            thresholdConfig = (ThresholdConfig) configBuilder.instance;
            thresholdConfig.bitField0 |= 0x20;
            thresholdConfig.isReliable = isReliable;
          }
          ThresholdConfig builtConfig = (ThresholdConfig) configBuilder.build();
          // Like the session events, the summary is sent only while event logging is enabled.
          if (ExperimentFlagsHolder.isEventLoggingEnabled()) {
            Object delegate = eventSink.delegate;
            MessageBuilder powerPrefsBuilder = PowerPrefs.DEFAULT_INSTANCE.newBuilder();
            if (!powerPrefsBuilder.instance.isMutable()) {
              powerPrefsBuilder.copyOnWrite();
            }
            PowerPrefs powerPrefs = (PowerPrefs) powerPrefsBuilder.instance;
            powerPrefs.powerEvents = builtConfig;
            powerPrefs.bitField0 |= 0x4000;
            ((EventLogger) delegate).logPowerPrefs(AnomalyEventFactory.buildPowerPrefs(powerPrefsBuilder));
          }
        }
      }
    }
    // Also reached when detection is disabled or no snapshot is set.
    return EmptyList.INSTANCE;
  }
}
