/*
 * Drains a job's queued work items, and for each one binds to a battery service, pulls relaxation
 * records over a binder call, stores them, and may learn a new battery capacity. For each item,
 * run binds with a timeout and asks a database operation for a long, which is sent as the request
 * argument. Each returned string is parsed into a RelaxationPoint, inserted as a RelaxationData
 * row, and then the table is trimmed. When a new point matches the current relaxation source,
 * recent rows are reloaded, rapid or regular learning is chosen from the time since the last
 * stored update, and the result goes to shared preferences and a stats atom. A bound connection is
 * unbound before its item is completed, and every dequeued item reaches completeWork whatever
 * fails.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.SharedPreferences;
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
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Runnable that does all its work in run, looping until the service's queue for params is empty;
 * it keeps no state besides the two constructor arguments.
 */
public final class BatteryJobWorker implements Runnable {
  /**
   * Supplies the work queue, the clock, the capacity calculator, the atom logger check and the
   * application context, and is the target of bind and unbind.
   */
  public final BatteryRelaxationService service;
  /**
   * Identifies the job whose items are dequeued and completed; the same object goes to every
   * dequeueWork and completeWork call.
   */
  public final JobParameters params;

  public BatteryJobWorker(BatteryRelaxationService service, JobParameters params) {
    this.service = service;
    this.params = params;
  }

  @Override
  public void run() {
    BatteryRelaxationService service = this.service;
    JobParameters params = this.params;
    // Pulls items one at a time until dequeueWork returns null; each item is fully handled,
    // including its completeWork call, before the next is dequeued.
    for (JobWorkItem item = service.dequeueWork(params);
        item != null;
        item = service.dequeueWork(params)) {
      // The outer try catches any RuntimeException from parsing, the database or the calculator,
      // so one bad item is logged and the loop goes on to the next.
      try {
        item.getIntent();

        GoogleBatteryServiceConnection connection = null;
        try {
          // Blocks this thread for at most relaxationTimeout while the binding task runs; a
          // timeout, an interruption or a failure of the task surfaces here as an exception.
          connection = (GoogleBatteryServiceConnection) AppInitializer.submitTask(new BindingTask(service, 0))
              .get(BatteryRelaxationService.relaxationTimeout.toMillis(), TimeUnit.MILLISECONDS);
        } catch (Exception err) {
          BatteryRelaxationService.logger
              .atSevere().withCause(err).withInjectedLogSite(
                  "com/google/android/apps/turbo/deadline/library/BatteryRelaxationService",
                  "handleIntent",
                  91,
                  "BatteryRelaxationService.kt"
              ).log("exception while processing work items");
          // Skips to the next item, but the outer finally still runs first, so completeWork is
          // called for this item even though no binding was made.
          continue;
        }

        // A null result means the task finished without a connection, so there is nothing to
        // unbind and the item is just completed.
        if (connection == null) {
          BatteryRelaxationService.logger
              .atInfo().withInjectedLogSite(
                  "com/google/android/apps/turbo/deadline/library/BatteryRelaxationService",
                  "handleIntent",
                  97,
                  "BatteryRelaxationService.kt"
              ).log("didn't bind to service");
        } else if (connection.getVersion() == null) {
          BatteryRelaxationService.logger
              .atInfo().withInjectedLogSite(
                  "com/google/android/apps/turbo/deadline/library/BatteryRelaxationService",
                  "handleIntent",
                  100,
                  "BatteryRelaxationService.kt"
              ).log("CurrentVersion is null");
          // Unbinds here because this branch never reaches the finally block that unbinds on the
          // data path.
          connection.unbind(service);
        } else {
          Context appContext = service.getApplicationContext();
          // The instance obtained here has release called on it in the finally block below, which
          // runs even when a later step throws.
          BatteryHealthDatabase db = BatteryHealthDatabase.getInstance(appContext);
          try {
            RelaxationDao usageDao = db.getRelaxationDataDao();

            RoomDatabase database = (RoomDatabase) usageDao.db;
            BatteryDbOperation operation = new BatteryDbOperation(2);
            // Runs BatteryDbOperation in a blocking transaction and unboxes the Long it returns;
            // that value becomes the single long argument of the binder request. A null return
            // would throw while unboxing, and the outer catch would log it.
            long result = (Long) DBUtil.runBlockingTransaction(database, true, false, operation);
            String version = connection.getVersion();
            // Logs the same version string that the check below parses.
            GoogleBatteryServiceConnection.LOG.atInfo().withInjectedLogSite(
                "com/google/android/apps/turbo/deadline/library/GoogleBatteryServiceConnection",
                "getRelaxationData",
                414,
                "GoogleBatteryServiceConnection.java"
            ).log("CurrentVersion is %s", version);

            List<String> data;
            // Versions are compared as numbers. Anything below 7, or a null version, yields no
            // data and so inserts no rows.
            if (version == null || Integer.parseInt(version) < 7) {
              data = new ArrayList<String>();
            } else {
              // A missing binder is treated like an old version: no request is sent and no rows
              // are added.
              BinderProxy binder = connection.getService();
              if (binder == null) {
                data = new ArrayList<String>();
              } else {
                try {
                  // Writes the request long into a fresh parcel and sends it with transaction code
                  // 9; the reply is read as a list of strings and then recycled, so response must
                  // not be read after this point.
                  Parcel parcel = binder.obtainData();
                  parcel.writeLong(result);
                  Parcel response = binder.transact(9, parcel);
                  data = response.createStringArrayList();
                  response.recycle();
                  // A null list and a RemoteException both fall back to an empty list, so the
                  // per-line loop inserts nothing and insertedTest stays false.
                  if (data == null) {
                    GoogleBatteryServiceConnection.LOG
                        .atInfo().withInjectedLogSite(
                            "com/google/android/apps/"
                            + "turbo/deadline/library/GoogleBatteryServiceConnection",
                            "getRelaxationData",
                            428,
                            "GoogleBatteryServiceConnection.java"
                        ).log("Turbo adapter returns null");
                    data = new ArrayList<String>();
                  } else {
                    GoogleBatteryServiceConnection.LOG
                        .atInfo()
                        .withInjectedLogSite(
                            "com/google/android/apps/"
                            + "turbo/deadline/library/GoogleBatteryServiceConnection",
                            "getRelaxationData",
                            431,
                            "GoogleBatteryServiceConnection.java"
                        ).log("Retrieving turbo data");
                  }
                } catch (RemoteException err) {
                  GoogleBatteryServiceConnection.LOG
                      .atSevere().withCause(err).withInjectedLogSite(
                          "com/google/android/apps/"
                          + "turbo/deadline/library/GoogleBatteryServiceConnection",
                          "getRelaxationData",
                          434,
                          "GoogleBatteryServiceConnection.java"
                      ).log("exception while getting property string value");
                  data = new ArrayList<String>();
                }
              }
            }

            // Logged before parsing, so the count covers raw lines, including any that later fail
            // to parse.
            BatteryRelaxationService.logger
                .atInfo().withInjectedLogSite(
                    "com/google/android/apps/turbo/deadline/library/BatteryRelaxationService",
                    "run$java_com_google_android_apps_turbo_deadline_library_deadline_library",
                    185,
                    "BatteryRelaxationService.kt"
                ).log("Got %d rows of relaxation ", data.size());
            // Becomes true only if some newly parsed point supports the current relaxation source;
            // this flag alone gates the capacity learning below.
            boolean insertedTest = false;
            // Each line is inserted in its own transaction, so when a line throws, rows from
            // earlier lines stay stored while the remaining lines of this item are skipped.
            for (String dataLine : data) {
              // Each line holds space-separated KEY:VALUE fields.
              List<String> parts = StringsKt.split(dataLine, new String[] {" "}, false, 0);
              final Map<String, String> baseResp = new LinkedHashMap<>();

              for (String part : parts) {
                List<String> datParts = StringsKt.split(part, new String[] {":"}, false, 0);
                // Only the text before the first colon becomes the key and the text between the
                // first and second colon the value, so "TS:5:6" stores TS=5. A part with no colon,
                // such as the empty part left by two spaces in a row or a trailing space, makes
                // get(1) throw IndexOutOfBoundsException. A repeated key keeps its last value.
                baseResp.put(datParts.get(0), datParts.get(1));
              }

              // Every key read with getValue is required: a missing key throws
              // NoSuchElementException, a malformed number throws NumberFormatException, and
              // either one aborts this item. TS is in epoch seconds, so TS:100 becomes 100 seconds
              // after the epoch.
              long ts = Long.parseLong((String) MapsKt.getValue(baseResp, "TS"));
              int dpAcc = Integer.parseInt((String) MapsKt.getValue(baseResp, "46"));
              int flags = Integer.parseInt((String) MapsKt.getValue(baseResp, "3D"));
              double fullCapNominal = Double.parseDouble((String) MapsKt.getValue(baseResp, "23"));
              double fullCapReported = Double.parseDouble((String) MapsKt.getValue(baseResp, "10"));
              double dqAcc = Double.parseDouble((String) MapsKt.getValue(baseResp, "45"));
              double coulombCount = Double.parseDouble((String) MapsKt.getValue(baseResp, "4D"));
              double reportedSoc = Double.parseDouble((String) MapsKt.getValue(baseResp, "07"));
              double mixSoc = Double.parseDouble((String) MapsKt.getValue(baseResp, "0D"));
              double vfSoc = Double.parseDouble((String) MapsKt.getValue(baseResp, "39"));
              double avgVCellSoc = Double.parseDouble(
                  (String) MapsKt.getValue(baseResp, "avgVCellSoc"));
              double vCellSoc = Double.parseDouble(
                  (String) MapsKt.getValue(baseResp, "vCellSoc"));
              double vfOcvSoc = Double.parseDouble((String) MapsKt.getValue(baseResp, "vfOcvSoc"));
              double avgTa = Double.parseDouble((String) MapsKt.getValue(baseResp, "35"));
              double temperature = Double.parseDouble((String) MapsKt.getValue(baseResp, "1B"));
              double vCell = Double.parseDouble((String) MapsKt.getValue(baseResp, "1A"));
              double avgVCell = Double.parseDouble((String) MapsKt.getValue(baseResp, "19"));
              double vfOcv = Double.parseDouble((String) MapsKt.getValue(baseResp, "37"));
              int rComp0 = Integer.parseInt((String) MapsKt.getValue(baseResp, "A6"));
              int tempCo = Integer.parseInt((String) MapsKt.getValue(baseResp, "A7"));
              // EVT is the only optional field; when it is absent the event is stored as -1, a
              // value the window filter below accepts alongside 0.
              String evt = (String) baseResp.get("EVT");
              int event = evt != null ? Integer.parseInt(evt) : -1;

              // The point is built first so that its supportsRelaxationType check runs on the same
              // values that go into the row.
              RelaxationPoint relaxationPoint = new RelaxationPoint(
                  Objects.requireNonNull(Instant.ofEpochSecond(ts)),
                  dpAcc,
                  flags,
                  fullCapNominal,
                  fullCapReported,
                  dqAcc,
                  coulombCount,
                  reportedSoc,
                  mixSoc,
                  vfSoc,
                  avgVCellSoc,
                  vCellSoc,
                  vfOcvSoc,
                  avgTa,
                  temperature,
                  vCell,
                  avgVCell,
                  vfOcv,
                  rComp0,
                  tempCo,
                  event
              );
              // Copies the point field by field into the row type that the database stores.
              RelaxationData row = RelaxationData.create(
                  relaxationPoint.timestamp,
                  relaxationPoint.dpAcc,
                  relaxationPoint.flags,
                  relaxationPoint.fullCapNominal,
                  relaxationPoint.fullCapReported,
                  relaxationPoint.dqAcc,
                  relaxationPoint.coulombCount,
                  relaxationPoint.reportedSoc,
                  relaxationPoint.mixSoc,
                  relaxationPoint.vfSoc,
                  relaxationPoint.avgVCellSoc,
                  relaxationPoint.vCellSoc,
                  relaxationPoint.vfOcvSoc,
                  relaxationPoint.avgTa,
                  relaxationPoint.temperature,
                  relaxationPoint.vCell,
                  relaxationPoint.avgVCell,
                  relaxationPoint.vfOcv,
                  relaxationPoint.rComp0,
                  relaxationPoint.tempCo,
                  relaxationPoint.event
              );
              // Inserts the row through the DAO in its own blocking transaction, separate from the
              // earlier read transaction.
              DBUtil.runBlockingTransaction((RoomDatabase) usageDao.db, false, true,
                  new QueryDispatcher(usageDao, row, 7)
              );
              // The relaxation source is read again for every line and the flag is never reset, so
              // one matching line anywhere in the batch is enough.
              String rst = LearnedCapacityHolder.getRelaxationSource();
              if (relaxationPoint.supportsRelaxationType(rst)) {
                insertedTest = true;
              }
            }

            // Keep at most 10000 rows by dropping the oldest sessions.
            int rowCount = usageDao.count();
            // Trimming runs after every bound item, whether or not any row was inserted. With
            // 10250 rows the excess is 250, so 250 is passed on as the count to delete.
            if (rowCount > 10000) {
              rowCount -= 10000;
              BatteryRelaxationService.logger
                  .atInfo().withInjectedLogSite(
                      "com/google/android/apps/turbo/deadline/library/BatteryRelaxationService",
                      "run$java_com_google_android_apps_turbo_deadline_library_deadline_library",
                      197,
                      "BatteryRelaxationService.kt"
                  ).log("Deleting %d oldest sessions", rowCount);
              // The operation receives the excess count computed above as its first argument.
              DBUtil.runBlockingTransaction((RoomDatabase) usageDao.db, false, true,
                  new RuleEvaluationStateOperation(rowCount, 1)
              );
            }

            if (insertedTest) {
              BatteryRelaxationService.logger
                  .atInfo().withInjectedLogSite(
                      "com/google/android/apps/turbo/deadline/library/BatteryRelaxationService",
                      "run$java_com_google_android_apps_turbo_deadline_library_deadline_library",
                      202,
                      "BatteryRelaxationService.kt"
                  ).log("Database row count: %d", usageDao.count());
              // clock is a late-initialized property, so if it was never set this throws, and the
              // outer catch logs it.
              if (service.clock == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clock");
              }

              // A single instant serves as both the window end and the stored update time, so the
              // two always agree.
              final Instant clockNow = Instant.now(service.clock);
              // The window reaches back durationMaxMs from now: with a 3600000 ms limit and now at
              // 10000000 ms, the window starts at 6400000 ms.
              Instant windowStart = clockNow.minusMillis(
                  LearnedCapacityHolder.INSTANCE.getConfig().getDurationMaxMs()
              );

              Iterable<RelaxationData> chargeDataList = usageDao.getRelaxationDataSince(windowStart);
              // Rebuilds points from stored rows so that both learning paths work on the same type
              // as freshly parsed data; collectionSizeOrDefault only sizes the list and falls back
              // to 10 when the count is unknown.
              List<RelaxationPoint> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chargeDataList, 10));
              for (RelaxationData it : chargeDataList) {
                final Instant timestamp = Objects.requireNonNull(it.timestamp);
                points.add(new RelaxationPoint(
                    timestamp,
                    it.dPAcc,
                    it.fStat,
                    it.fullCapNom,
                    it.fullCapRep,
                    it.dQAcc,
                    it.coulombCount,
                    it.repSoc,
                    it.mixSoc,
                    it.vfSoc,
                    it.avgVCellSoc,
                    it.vCellSoc,
                    it.vfOcvSoc,
                    it.avgTa,
                    it.temp,
                    it.vCell,
                    it.avgVCell,
                    it.vfOcv,
                    it.rComp0,
                    it.tempCo,
                    it.evt
                ));
              }

              List<RelaxationPoint> window = new ArrayList<>();
              for (RelaxationPoint it : points) {
                // Keeps only points whose event is 0 or -1 (EVT missing) and that support the
                // current source; stored points from earlier items inside the window count too,
                // not just the new ones.
                if (it.event == 0 || it.event == -1) {
                  String source = LearnedCapacityHolder.getRelaxationSource();
                  if (it.supportsRelaxationType(source)) {
                    window.add(it);
                  }
                }
              }

              // Both learning paths need a lowest and a highest voltage point, which takes at
              // least two points.
              if (window.size() < 2) {
                BatteryRelaxationService.logger
                    .atInfo().withInjectedLogSite(
                        "com/google/android/apps/turbo/deadline/library/BatteryRelaxationService",
                        "run$java_com_google_android_apps_turbo_deadline_library_deadline_library",
                        216,
                        "BatteryRelaxationService.kt"
                    ).log("%d rows of in time window, expected at least 2", window.size());
              } else {
                SharedPreferences pref =
                    DeadlineUtils.getPrefs(appContext);
                // With no stored update the default of 0 gives the epoch, so the elapsed time is
                // huge and rapid learning is chosen unless durationForceMs is larger still.
                Instant lastCapacityUpdate = Instant.ofEpochMilli(
                    pref.getLong("capacity_update", 0L)
                );
                CapacityCalculator calculator = service.relaxationCalculator;
                long durationSinceUpdate = Duration
                    .between(lastCapacityUpdate, clockNow).toMillis();
                ChargeParams calculatorParams = calculator.params;
                CapacityResult capacityResult;
                // Long since the last update: rapid learning; otherwise regular learning.
                if (durationSinceUpdate > calculatorParams.durationForceMs) {
                  // Rapid learning uses the whole window, with no temperature or voltage filter,
                  // and compares against rapidVoltageDeltaV.
                  Number slope;
                  if (window.size() < 2) {
                    CapacityCalculator.LOG
                        .atInfo().withInjectedLogSite(
                            "com/google/android/apps/turbo/deadline/library/CapacityCalculator",
                            "rapidLearning",
                            61,
                            "CapacityCalculator.kt"
                        ).log("Skip: Needs at least 2 records");
                    slope = null;
                  } else {
                    // Finds the point with the lowest calculator voltage in one pass; the strict
                    // comparison keeps the earliest point on ties.
                    Iterator<RelaxationPoint> minIter = window.iterator();
                    if (!minIter.hasNext()) {
                      throw new NoSuchElementException();
                    }
                    RelaxationPoint minRelaxation = minIter.next();
                    if (minIter.hasNext()) {
                      double minVoltage = calculator.getVoltage(minRelaxation);
                      do {
                        RelaxationPoint candidate = minIter.next();
                        double candidateVoltage = calculator.getVoltage(candidate);
                        int cmp = Double.compare(minVoltage, candidateVoltage);
                        if (cmp > 0) {
                          minVoltage = candidateVoltage;
                          minRelaxation = candidate;
                        }
                      } while (minIter.hasNext());
                    }

                    // Same pass for the highest voltage; Double.compare ranks NaN above every
                    // number, so a NaN voltage would be picked as the maximum.
                    Iterator<RelaxationPoint> maxIter = window.iterator();
                    if (!maxIter.hasNext()) {
                      throw new NoSuchElementException();
                    }
                    RelaxationPoint maxRelaxation = maxIter.next();
                    if (maxIter.hasNext()) {
                      double maxVoltage = calculator.getVoltage(maxRelaxation);
                      do {
                        RelaxationPoint candidate = maxIter.next();
                        double candidateVoltage = calculator.getVoltage(candidate);
                        int cmp = Double.compare(maxVoltage, candidateVoltage);
                        if (cmp < 0) {
                          maxVoltage = candidateVoltage;
                          maxRelaxation = candidate;
                        }
                      } while (maxIter.hasNext());
                    }

                    // The spread must reach the threshold: with voltages 3.70 and 3.75 and a
                    // threshold of 0.1, the delta of 0.05 is below it and no slope is computed.
                    double voltageDelta =
                        calculator.getVoltage(maxRelaxation) - calculator.getVoltage(minRelaxation);
                    double threshold = calculatorParams.rapidVoltageDeltaV;
                    if (voltageDelta < threshold) {
                      CapacityCalculator.LOG
                          .atInfo().withInjectedLogSite(
                              "com/google/android/apps/turbo/deadline/library/CapacityCalculator",
                              "rapidLearning",
                              71,
                              "CapacityCalculator.kt"
                          ).log(
                              "Rapid Learning skip: max-min voltage %f is less than threshold %f",
                              voltageDelta, threshold
                          );
                      slope = null;
                    } else {
                      // The slope is wrapped in a CapacityResult with true and later read back
                      // through its capacity field.
                      slope = calculator.slope(minRelaxation, maxRelaxation);
                    }
                  }
                  if (slope == null) {
                    capacityResult = null;
                  } else {
                    capacityResult = new CapacityResult(slope.doubleValue(), true);
                  }
                } else {
                  // Regular learning first drops points outside the open ranges tempMinC to
                  // tempMaxC and voltageMinV to voltageMaxV; a point exactly on a bound is
                  // excluded.
                  List<RelaxationPoint> filtered = new ArrayList<>();
                  for (RelaxationPoint it : window) {
                    if (calculatorParams.tempMinC < it.temperature
                        && it.temperature < calculatorParams.tempMaxC
                        && calculatorParams.voltageMinV < calculator.getVoltage(it)
                        && calculator.getVoltage(it) < calculatorParams.voltageMaxV
                    ) {
                      filtered.add(it);
                    }
                  }

                  Number slope;
                  // The filter can leave fewer than two points even though the window had at least
                  // two, so the size is checked again here.
                  if (filtered.size() >= 2) {
                    Iterator<RelaxationPoint> minIter = filtered.iterator();
                    if (!minIter.hasNext()) {
                      throw new NoSuchElementException();
                    }
                    RelaxationPoint minRelaxation = minIter.next();
                    if (minIter.hasNext()) {
                      double minVoltage = calculator.getVoltage(minRelaxation);
                      do {
                        RelaxationPoint candidate = minIter.next();
                        double candidateVoltage = calculator.getVoltage(candidate);
                        int cmp = Double.compare(minVoltage, candidateVoltage);
                        if (cmp > 0) {
                          minVoltage = candidateVoltage;
                          minRelaxation = candidate;
                        }
                      } while (minIter.hasNext());
                    }

                    // Same min and max passes as in rapid learning, but over the filtered points
                    // and against regularVoltageDeltaV.
                    Iterator<RelaxationPoint> localIterator = filtered.iterator();
                    if (!localIterator.hasNext()) {
                      throw new NoSuchElementException();
                    }
                    RelaxationPoint maxRelaxation = localIterator.next();
                    if (localIterator.hasNext()) {
                      double localVoltage = calculator.getVoltage(maxRelaxation);
                      do {
                        RelaxationPoint candidate = localIterator.next();
                        double candidateVoltage = calculator.getVoltage(candidate);
                        int cmp = Double.compare(localVoltage, candidateVoltage);
                        if (cmp < 0) {
                          localVoltage = candidateVoltage;
                          maxRelaxation = candidate;
                        }
                      } while (localIterator.hasNext());
                    }

                    double voltageDelta =
                        calculator.getVoltage(maxRelaxation) - calculator.getVoltage(minRelaxation);
                    double threshold = calculatorParams.regularVoltageDeltaV;
                    if (voltageDelta < threshold) {
                      CapacityCalculator.LOG
                          .atInfo().withInjectedLogSite(
                              "com/google/android/apps/turbo/deadline/library/CapacityCalculator",
                              "regularLearning",
                              100,
                              "CapacityCalculator.kt"
                          ).log(
                              "Regular Learning skip: max-min voltage %f is less than threshold %f",
                              voltageDelta, threshold
                          );
                      slope = null;
                    } else {
                      slope = calculator.slope(minRelaxation, maxRelaxation);
                    }
                  } else {
                    CapacityCalculator.LOG
                        .atInfo().withInjectedLogSite(
                            "com/google/android/apps/turbo/deadline/library/CapacityCalculator",
                            "regularLearning",
                            90,
                            "CapacityCalculator.kt"
                        ).log("Regular Learning skip: after filtering less than 2 records");
                    slope = null;
                  }
                  if (slope == null) {
                    capacityResult = null;
                  } else {
                    // Wrapped with false, where the rapid path passes true.
                    capacityResult = new CapacityResult(slope.doubleValue(), false);
                  }
                }

                if (capacityResult != null) {
                  // The reference capacity is the fullCapNominal of the last point in window, in
                  // the order the query returned the rows.
                  double currentCapacity = ((RelaxationPoint) CollectionsKt.last(window)).fullCapNominal;
                  // A zero reference would divide by zero in the error percentage, so in that case
                  // nothing is saved and no atom is written.
                  if (currentCapacity != 0.0) {
                    double capacity = capacityResult.capacity;
                    // Example: learned 4400 and current 4000 give (4400 - 4000) / 4000 * 100 =
                    // 10.0 percent; this figure is only logged.
                    double errorPercent = (capacity - currentCapacity) / currentCapacity * 100.0;
                    Double learnedCapacity = capacity;
                    // The learned capacity is stored as a float, so digits beyond float precision
                    // are lost; the two preferences are written by separate asynchronous apply
                    // calls.
                    DeadlineUtils.getPrefs(appContext).edit().putFloat(
                        "learned_capacity",
                        learnedCapacity.floatValue()
                    ).apply();
                    // Storing now as the update time restarts the durationForceMs interval, so a
                    // later run within that interval takes the regular path.
                    DeadlineUtils.getPrefs(appContext).edit().putLong(
                        "capacity_update",
                        clockNow.toEpochMilli()
                    ).apply();

                    LearnedCapacityCalculatedAtom atom =
                        new LearnedCapacityCalculatedAtom(
                            (float) capacity,
                            (float) currentCapacity
                        );

                    if (service.atomLogger == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("atomLogger");
                    }

                    float learned = atom.learnedCapacity;
                    float fuelGauge = atom.fuelGaugeCapacity;
                    // The atom carries the learned and fuel gauge capacities as two floats, in
                    // that order, under atom id 201004, and is written straight through StatsLog.
                    StatsEvent.Builder builder = StatsEvent.newBuilder();
                    builder.setAtomId(201004);
                    builder.writeFloat(learned);
                    builder.writeFloat(fuelGauge);
                    builder.usePooledBuffer();
                    StatsLog.write(builder.build());
                    BatteryRelaxationService.logger
                        .atInfo().withInjectedLogSite(
                            "com/google/android/apps/turbo/deadline/library/BatteryRelaxationService",
                            "run$java_com_google_android_apps_turbo_deadline_library_deadline_library",
                            244,
                            "BatteryRelaxationService.kt"
                        ).log(
                            "Learned capacity %f Current capacity %f; error %.2f%%",
                            learnedCapacity, currentCapacity, errorPercent
                        );
                  } else {
                    // Warns at most once a minute, so repeated zero readings do not flood the log.
                    BatteryRelaxationService.logger
                        .atWarning().atMostEvery(1, TimeUnit.MINUTES).withInjectedLogSite(
                            "com/google/android/apps/turbo/deadline/library/BatteryRelaxationService",
                            "run$java_com_google_android_apps_turbo_deadline_library_deadline_library",
                            228,
                            "BatteryRelaxationService.kt"
                        ).log("Current capacity is 0.0, cannot compute a percentage error.");
                  }
                }
              }
            }
          } finally {
            // Runs for every item that reached the database stage, including ones that threw, so
            // unbind and release are called before the item is completed.
            connection.unbind(service);
            db.release();
          }
        }
      } catch (RuntimeException err) {
        // Logging here instead of rethrowing keeps the loop alive, so later items are still
        // processed.
        BatteryRelaxationService.logger
            .atSevere().withCause(err).withInjectedLogSite(
                "com/google/android/apps/turbo/deadline/library/BatteryRelaxationService",
                "onStartJob$lambda$0$0",
                261,
                "BatteryRelaxationService.kt"
            ).log("Exception occurred in executor");
      } finally {
        // Every dequeued item is completed here, whether it was processed, skipped or failed, so
        // no path leaves an item without a completeWork call.
        service.completeWork(params, item);
      }
    }
  }
}
