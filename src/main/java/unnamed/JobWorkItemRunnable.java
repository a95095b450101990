package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.StatsEvent;
import android.util.StatsLog;

import com.google.android.apps.turbo.deadline.database.BatteryHealthDatabase;
import com.google.android.apps.turbo.deadline.library.BatteryRelaxationService;

import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Runnable that drains the job's queued work items one at a time. For each item it binds to the
 * battery service, fetches relaxation rows newer than a stored query time, stores them, caps the
 * table size, and, when a fresh row matches the device's relaxation type, estimates battery
 * capacity from the stored points and records it.
 */
public final class JobWorkItemRunnable implements Runnable {
  /**
   * Source of queued work items and of the application context, and the target for completeWork
   * and unbind.
   */
  public final BatteryRelaxationService service;
  /**
   * Job parameters passed back on every dequeueWork and completeWork call, so each call refers to
   * the same job.
   */
  public final JobParameters params;

  public JobWorkItemRunnable(BatteryRelaxationService service, JobParameters params) {
    this.service = service;
    this.params = params;
  }

  @Override
  public final void run() {
    BatteryRelaxationService service = this.service;
    JobParameters params = this.params;

    // Pulls items until dequeueWork returns null. Every dequeued item reaches the outer finally,
    // so completeWork runs once per item, even when processing fails or the item is skipped with
    // continue.
    for (JobWorkItem item = service.dequeueWork(params); item != null; item = service.dequeueWork(params)) {
      try {
        GoogleBatteryServiceConnection connection;
        try {
          // Waits at most CALL_TIMEOUT for the bind result. A timeout or a failed future surfaces
          // as an exception and is handled by the catch below, not by blocking forever.
          connection = (GoogleBatteryServiceConnection)
                  FutureAdapter.getFuture(new ServiceCallTask(service, 0))
                          .get(BatteryRelaxationService.CALL_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
          BatteryRelaxationService.logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "handleIntent", 91, "BatteryRelaxationService.kt").log("exception while processing work items");
          // Skips to the next item. Because this continue sits inside the outer try, its finally
          // still calls completeWork for the current item.
          continue;
        }

        // A null connection means no bind happened, so there is nothing to unbind here.
        if (connection == null) {
          BatteryRelaxationService.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "handleIntent", 97, "BatteryRelaxationService.kt").log("didn't bind to service");
        } else if (connection.getVersion() == null) {
          BatteryRelaxationService.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "handleIntent", 100, "BatteryRelaxationService.kt").log("CurrentVersion is null");
          // Unbinds here because the finally that unbinds further down only covers the branch
          // where a version is present.
          connection.unbind(service);
        } else {
          Context applicationContext = service.getApplicationContext();
          BatteryHealthDatabase database = BatteryHealthDatabase.getInstance(applicationContext);

          try {
            // Opens the DAO used for every read, insert, count and delete in the rest of this
            // item.
            RelaxationDao registry = new Buffer2(database).open();

            // Reads the stored query time as a long. It is written into the request parcel below,
            // so the service returns only rows after that point.
            long lastQueryTime = (Long) AnomalyRequests.runTask(registry.config, true, false, new DatabaseTask2(3));
            // Re-reads the version for the numeric check below. The branch above only proved it
            // was non-null at that moment.
            String currentVersion = connection.getVersion();

            GoogleBatteryServiceConnection.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "getRelaxationData", 424, "GoogleBatteryServiceConnection.java").log("CurrentVersion is %s", currentVersion);

            // Relaxation data is only available from service version 7 on.
            List<String> rawLogs;
            // The version is compared as a number. A null version takes the empty path as well.
            if (currentVersion == null || Integer.parseInt(currentVersion) < 7) {
              // Older versions produce an empty list. The row loop is then skipped, recordsAdded
              // stays false and no estimate is made.
              rawLogs = new ArrayList<>();
            } else {
              BinderProxy iBatteryService = connection.getService();
              if (iBatteryService == null) {
                rawLogs = new ArrayList<>();
              } else {
                try {
                  // The request parcel carries only the query time; the service's reply carries
                  // the rows.
                  Parcel data = iBatteryService.obtainData();
                  data.writeLong(lastQueryTime);
                  Parcel reply = iBatteryService.transact(9, data);
                  // The reply is recycled right after the list is copied out, so it is not read
                  // again below.
                  rawLogs = reply.createStringArrayList();
                  reply.recycle();
                  // A null list from the reply is replaced with an empty list, so the code below
                  // never sees null.
                  if (rawLogs == null) {
                    GoogleBatteryServiceConnection.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "getRelaxationData", 438, "GoogleBatteryServiceConnection.java").log("Turbo adapter returns null");
                    rawLogs = new ArrayList<>();
                  } else {
                    GoogleBatteryServiceConnection.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "getRelaxationData", 441, "GoogleBatteryServiceConnection.java").log("Retrieving turbo data");
                  }
                } catch (RemoteException e) {
                  GoogleBatteryServiceConnection.LOG.atSevere().withCause(e).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection", "getRelaxationData", 444, "GoogleBatteryServiceConnection.java").log("exception while getting property string value");
                  // A failed remote call is treated like an empty result instead of aborting the
                  // item.
                  rawLogs = new ArrayList<>();
                }
              }
            }

            // Logs how many rows arrived, including zero when an empty list was substituted above.
            BatteryRelaxationService.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "run", 185, "BatteryRelaxationService.kt").log("Got %d rows of relaxation ", rawLogs.size());
            // Becomes true only when at least one new row matches the current relaxation type; it
            // gates the whole capacity estimate.
            boolean recordsAdded = false;

            // Each row is a space separated list of "key:value" pairs.
            for (String it : rawLogs) {
              // For example, a row "TS:100 EVT:0" yields the parts "TS:100" and "EVT:0", which
              // become the entries TS→100 and EVT→0.
              List<String> parts = StringSplitter.split(it, new String[]{" "}, 0);
              Map<String, String> values = new LinkedHashMap<>();
              for (String part : parts) {
                List<String> pair = StringSplitter.split(part, new String[]{":"}, 0);
                // A repeated key overwrites the earlier value, so the last occurrence in the row
                // wins. A part with no second element after splitting makes pair.get(1) throw,
                // which ends this item at the RuntimeException catch.
                values.put(pair.get(0), pair.get(1));
              }

              // Any parse failure in these fields throws NumberFormatException, which is a
              // RuntimeException. That abandons the remaining rows of this item, while the finally
              // blocks still unbind, close and complete.
              long timestamp = Long.parseLong(DurationUtils.getValue(values, "TS"));
              int dPAcc = Integer.parseInt(DurationUtils.getValue(values, "46"));
              int fStat = Integer.parseInt(DurationUtils.getValue(values, "3D"));
              double fullCapNom = Double.parseDouble(DurationUtils.getValue(values, "23"));
              double fullCapRep = Double.parseDouble(DurationUtils.getValue(values, "10"));
              double dQAcc = Double.parseDouble(DurationUtils.getValue(values, "45"));
              double coulombCount = Double.parseDouble(DurationUtils.getValue(values, "4D"));
              double repSoc = Double.parseDouble(DurationUtils.getValue(values, "07"));
              double mixSoc = Double.parseDouble(DurationUtils.getValue(values, "0D"));
              double vfSoc = Double.parseDouble(DurationUtils.getValue(values, "39"));
              double avgVCellSoc = Double.parseDouble(DurationUtils.getValue(values, "avgVCellSoc"));
              double vCellSoc = Double.parseDouble(DurationUtils.getValue(values, "vCellSoc"));
              double vfOcvSoc = Double.parseDouble(DurationUtils.getValue(values, "vfOcvSoc"));
              double avgTa = Double.parseDouble(DurationUtils.getValue(values, "35"));
              double temp = Double.parseDouble(DurationUtils.getValue(values, "1B"));
              double vCell = Double.parseDouble(DurationUtils.getValue(values, "1A"));
              double avgVCell = Double.parseDouble(DurationUtils.getValue(values, "19"));
              double vfOcv = Double.parseDouble(DurationUtils.getValue(values, "37"));
              int rComp0 = Integer.parseInt(DurationUtils.getValue(values, "A6"));
              int tempCo = Integer.parseInt(DurationUtils.getValue(values, "A7"));
              // EVT is the only optional field and is read straight from the map. It defaults to
              // -1 when absent, and the filter below treats -1 the same as 0.
              String evtValue = values.get("EVT");
              int evt;
              if (evtValue != null) {
                evt = Integer.parseInt(evtValue);
              } else {
                evt = -1;
              }

              // The row's timestamp is interpreted as seconds since the epoch.
              RelaxationPoint point = new RelaxationPoint(Objects.requireNonNull(Instant.ofEpochSecond(timestamp)),
                      dPAcc, fStat, fullCapNom, fullCapRep, dQAcc, coulombCount, repSoc, mixSoc, vfSoc,
                      avgVCellSoc, vCellSoc, vfOcvSoc, avgTa, temp, vCell, avgVCell, vfOcv, rComp0, tempCo, evt);
              RelaxationRecord record = RelaxationRecord.create(point.timestamp, point.dPAcc, point.fStat,
                      point.fullCapNom, point.fullCapRep, point.dQAcc, point.coulombCount, point.repSoc,
                      point.mixSoc, point.vfSoc, point.avgVCellSoc, point.vCellSoc, point.vfOcvSoc, point.avgTa,
                      point.temp, point.vCell, point.avgVCell, point.vfOcv, point.rComp0, point.tempCo, point.evt);
              // Each parsed row is inserted through the DAO before the size cap below is applied,
              // so the cap also counts this batch.
              AnomalyRequests.runTask(registry.config, false, true, new DatabaseTask(registry, record, 11, null));
              // Only rows of the current relaxation type trigger an estimate. Rows of other types
              // are still stored.
              if (point.matchesRelaxationType(DeviceState.relaxationType())) {
                recordsAdded = true;
              }
            }

            // Keep the table bounded by deleting the oldest rows above 10000.
            int count = registry.count();
            // For example, a count of 10250 deletes the 250 oldest rows, leaving exactly 10000.
            if (count > 10000) {
              int toDelete = count - 10000;
              BatteryRelaxationService.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "run", 197, "BatteryRelaxationService.kt").log("Deleting %d oldest sessions", toDelete);
              AnomalyRequests.runTask(registry.config, false, true, new GenAiStateTask(toDelete, 1));
            }

            if (recordsAdded) {
              BatteryRelaxationService.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "run", 202, "BatteryRelaxationService.kt").log("Database row count: %d", registry.count());

              // Taken once, so the query window start and the saved capacity_update time use the
              // same instant.
              Instant now = Instant.now();
              // The window length comes from the device type's settings. Only records at or after
              // now minus that length are loaded.
              Instant startTime = now.minusMillis(DeviceState.deviceType.getSettings().getMillis());
              Iterable<RelaxationRecord> records = registry.query(startTime);
              // Presizes the list to the record count; the loop then copies each stored record
              // into a point.
              List<RelaxationPoint> points = new ArrayList<>(ListUtils.sizeOf(records));
              for (RelaxationRecord it : records) {
                points.add(new RelaxationPoint(Objects.requireNonNull(it.timestamp), it.dPAcc, it.fStat,
                        it.fullCapNom, it.fullCapRep, it.dQAcc, it.coulombCount, it.repSoc, it.mixSoc, it.vfSoc,
                        it.avgVCellSoc, it.vCellSoc, it.vfOcvSoc, it.avgTa, it.temp, it.vCell, it.avgVCell,
                        it.vfOcv, it.rComp0, it.tempCo, it.evt));
              }

              List<RelaxationPoint> inWindowRecords = new ArrayList<>();
              for (RelaxationPoint point : points) {
                // Keeps only points whose EVT is 0 or was absent (-1); every other event value is
                // excluded from learning.
                if (point.evt != 0 && point.evt != -1) {
                  continue;
                }
                if (point.matchesRelaxationType(DeviceState.relaxationType())) {
                  inWindowRecords.add(point);
                }
              }

              // At least two points are needed to form a low and a high point for the score
              // difference.
              if (inWindowRecords.size() < 2) {
                BatteryRelaxationService.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "run", 216, "BatteryRelaxationService.kt").log("%d rows of in time window, expected at least 2", inWindowRecords.size());
              } else {
                // With no saved update the default 0 maps to the epoch. The elapsed time is then
                // very large, so the first estimate takes the rapid path.
                Instant lastCapUpdateTime = Instant.ofEpochMilli(applicationContext.getSharedPreferences("DeadlineUserPrefs", 0).getLong("capacity_update", 0L));
                CapacityCalculator calculator = service.capacityCalculator;
                long sinceLastUpdate = Duration.between(lastCapUpdateTime, now).toMillis();
                CapacityConfig config = calculator.config;

                CapacityEstimate estimate;
                // Chooses regular learning when the last capacity update is recent. For example,
                // with a 7-day window, an update 3 days ago goes regular and one 10 days ago goes
                // rapid.
                if (sinceLastUpdate <= config.windowMillis) {
                  // Regular learning: only points inside the temperature and voltage bounds are used.
                  List<RelaxationPoint> regularPoints = new ArrayList<>();
                  for (RelaxationPoint point : inWindowRecords) {
                    // All four bounds are strict, so a point exactly at a limit is excluded. The
                    // score, not the raw voltage field, is compared against the voltage bounds.
                    if (config.minTemp < point.temp && point.temp < config.maxTemp
                            && config.minVoltage < calculator.scoreOf(point)
                            && calculator.scoreOf(point) < config.maxVoltage) {
                      regularPoints.add(point);
                    }
                  }

                  Number capacity;
                  // Filtering can shrink the two or more in-window points below two, so the count
                  // is checked again here.
                  if (regularPoints.size() < 2) {
                    CapacityCalculator.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CapacityCalculator", "regularLearning", 90, "CapacityCalculator.kt").log("Regular Learning skip: after filtering less than 2 records");
                    capacity = null;
                  } else {
                    Iterator<RelaxationPoint> lowIterator = regularPoints.iterator();
                    if (!lowIterator.hasNext()) {
                      throw new NoSuchElementException();
                    }
                    // Linear scan for the lowest score. Because only a strictly greater current
                    // minimum is replaced, the first of equal-score points is kept.
                    RelaxationPoint regularLow = lowIterator.next();
                    if (lowIterator.hasNext()) {
                      double minValue = calculator.scoreOf(regularLow);
                      do {
                        RelaxationPoint candidate = lowIterator.next();
                        double value = calculator.scoreOf(candidate);
                        if (Double.compare(minValue, value) > 0) {
                          minValue = value;
                          regularLow = candidate;
                        }
                      } while (lowIterator.hasNext());
                    }

                    Iterator<RelaxationPoint> highIterator = regularPoints.iterator();
                    if (!highIterator.hasNext()) {
                      throw new NoSuchElementException();
                    }
                    // Same scan for the highest score. Ties also keep the earliest point in list
                    // order.
                    RelaxationPoint regularHigh = highIterator.next();
                    if (highIterator.hasNext()) {
                      double maxValue = calculator.scoreOf(regularHigh);
                      do {
                        RelaxationPoint candidate = highIterator.next();
                        double value = calculator.scoreOf(candidate);
                        if (Double.compare(maxValue, value) < 0) {
                          maxValue = value;
                          regularHigh = candidate;
                        }
                      } while (highIterator.hasNext());
                    }

                    // For example, scores of 4.10 and 3.70 give a delta of 0.40; with a threshold
                    // of 0.30 a capacity is computed, and with 0.50 it is skipped.
                    double voltageDelta = calculator.scoreOf(regularHigh) - calculator.scoreOf(regularLow);
                    double threshold = config.regularVoltageThreshold;
                    if (voltageDelta < threshold) {
                      CapacityCalculator.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CapacityCalculator", "regularLearning", 100, "CapacityCalculator.kt").log("Regular Learning skip: max-min voltage %f is less than threshold %f", voltageDelta, threshold);
                      capacity = null;
                    } else {
                      // The capacity is derived from the two extreme-score points only; the points
                      // in between do not contribute.
                      capacity = calculator.computeCapacity(regularLow, regularHigh);
                    }
                  }
                  // The false flag marks an estimate from regular learning; a null capacity leaves
                  // no estimate.
                  estimate = capacity != null ? new CapacityEstimate(capacity.doubleValue(), false) : null;
                } else {
                  // Rapid learning: the last capacity update is older than the window, use all points.
                  Number capacity;
                  if (inWindowRecords.size() < 2) {
                    CapacityCalculator.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CapacityCalculator", "rapidLearning", 61, "CapacityCalculator.kt").log("Skip: Needs at least 2 records");
                    capacity = null;
                  } else {
                    // Rapid learning picks extremes from all in-window points without the
                    // temperature and voltage bound filter.
                    Iterator<RelaxationPoint> lowIterator = inWindowRecords.iterator();
                    if (!lowIterator.hasNext()) {
                      throw new NoSuchElementException();
                    }
                    RelaxationPoint minData = lowIterator.next();
                    if (lowIterator.hasNext()) {
                      double minValue = calculator.scoreOf(minData);
                      do {
                        RelaxationPoint candidate = lowIterator.next();
                        double value = calculator.scoreOf(candidate);
                        if (Double.compare(minValue, value) > 0) {
                          minValue = value;
                          minData = candidate;
                        }
                      } while (lowIterator.hasNext());
                    }

                    Iterator<RelaxationPoint> highIterator = inWindowRecords.iterator();
                    if (!highIterator.hasNext()) {
                      throw new NoSuchElementException();
                    }
                    RelaxationPoint maxData = highIterator.next();
                    if (highIterator.hasNext()) {
                      double maxValue = calculator.scoreOf(maxData);
                      do {
                        RelaxationPoint candidate = highIterator.next();
                        double value = calculator.scoreOf(candidate);
                        if (Double.compare(maxValue, value) < 0) {
                          maxValue = value;
                          maxData = candidate;
                        }
                      } while (highIterator.hasNext());
                    }

                    double voltageDelta = calculator.scoreOf(maxData) - calculator.scoreOf(minData);
                    // Rapid learning uses its own threshold rather than the regular one.
                    double threshold = config.rapidVoltageThreshold;
                    if (!(voltageDelta < threshold)) {
                      capacity = calculator.computeCapacity(minData, maxData);
                    } else {
                      CapacityCalculator.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CapacityCalculator", "rapidLearning", 71, "CapacityCalculator.kt").log("Rapid Learning skip: max-min voltage %f is less than threshold %f", voltageDelta, threshold);
                      capacity = null;
                    }
                  }
                  // The true flag marks an estimate from rapid learning.
                  estimate = capacity != null ? new CapacityEstimate(capacity.doubleValue(), true) : null;
                }

                if (estimate != null) {
                  // The reference capacity is fullCapNom of the last point in query order, not an
                  // average over the window.
                  double currentCapacity = ListUtils.last(inWindowRecords).fullCapNom;
                  // Guards the division below. In this case neither the learned capacity nor
                  // capacity_update is saved, so the next run still measures elapsed time from the
                  // older update.
                  if (currentCapacity == 0.0) {
                    BatteryRelaxationService.logger.atFine().atMostEvery(1, TimeUnit.MINUTES).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "run", 228, "BatteryRelaxationService.kt").log("Current capacity is 0.0, cannot compute a percentage error.");
                  } else {
                    double capacityAh = estimate.capacity;
                    // For example, a learned 4.5 against a current 5.0 gives (4.5 - 5.0) / 5.0 ×
                    // 100 = -10 percent.
                    double percentError = (capacityAh - currentCapacity) / currentCapacity * 100.0;
                    Double learnedCapacity = capacityAh;
                    // The learned capacity is stored as a float, and the update time is written in
                    // a separate edit. The new time moves later runs back to regular learning
                    // until the window passes.
                    applicationContext.getSharedPreferences("DeadlineUserPrefs", 0).edit().putFloat("learned_capacity", learnedCapacity.floatValue()).apply();
                    applicationContext.getSharedPreferences("DeadlineUserPrefs", 0).edit().putLong("capacity_update", now.toEpochMilli()).apply();
                    // Both values are narrowed to float, matching what the stats event writes.
                    CapacityPair capPair = new CapacityPair((float) capacityAh, (float) currentCapacity);

                    // The stats event writes the learned capacity first and the current capacity
                    // second, and is then written with StatsLog.
                    StatsEvent.Builder statsEvent = StatsEvent.newBuilder();
                    statsEvent.setAtomId(201004);
                    statsEvent.writeFloat(capPair.learnedCapacity);
                    statsEvent.writeFloat(capPair.currentCapacity);
                    statsEvent.usePooledBuffer();
                    StatsLog.write(statsEvent.build());
                    BatteryRelaxationService.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "run", 244, "BatteryRelaxationService.kt").log("Learned capacity %f Current capacity %f; error %.2f%%", learnedCapacity, currentCapacity, percentError);
                  }
                }
              }
            }
          } finally {
            // Runs on every exit from the versioned branch, including exceptions, so the binding
            // is released and the database closed before the item completes.
            connection.unbind(service);
            database.close();
          }
        }
      } catch (RuntimeException e) {
        BatteryRelaxationService.logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/BatteryRelaxationService", "onStartJob$<anonymous>$<anonymous>", 261, "BatteryRelaxationService.kt").log("Exception occurred in executor");
      } finally {
        // Marks the item done whether it succeeded, was skipped or failed, so every dequeued item
        // is completed.
        service.completeWork(params, item);
      }
    }
  }
}
