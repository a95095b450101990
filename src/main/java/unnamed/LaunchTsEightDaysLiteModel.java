/*
 * Predicts per-app launch probabilities with a TfLiteInterpreter loaded from a raw resource, turns
 * them into standby buckets and tries to push those buckets to the data saver bucket provider.
 * inferAppBuckets reads eight days of usage and builds one input row per app from the current day,
 * the hour, the hours since the last launch and hourly launch histograms. It runs the interpreter
 * once, applies a sigmoid and hands per-package probabilities to the FeatureSet to form buckets.
 * Injection depends on context, flags, user profile, cellular transport and screen state, and the
 * bucket entries end up in the returned SessionRecord. close releases the interpreter.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserManager;
import android.view.Display;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import android.util.ArrayMap;

/** Actual predictor. */
public class LaunchTsEightDaysLiteModel implements UsageModel {
  private static final GoogleLogger LOG =
      GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/model/LaunchTsEightDaysLiteModel");

  private final AppUsageSource usageSource;
  private final FeatureSet featureExtractor;
  private final TfLiteInterpreter interpreter;
  private final Context context;

  /**
   * One slot per hour over eight days, 192 in all; index 191 is the most recent hour.
   */
  private static final int APP_USAGE_HISTOGRAM_SIZE = 24 * 8;

  private static final int TAG_LENGTH = 1;

  /**
   * Apps with no launches get 192 hours, just past the histogram's reach.
   */
  private static final float HOURS_SINCE_OPEN_UNOPENED_VALUE = APP_USAGE_HISTOGRAM_SIZE;

  public LaunchTsEightDaysLiteModel(
      AppUsageSource usageSource,
      FeatureSet featureExtractor,
      Context context,
      int resourceId) {
    this.context = context;
    this.usageSource = usageSource;
    this.featureExtractor = featureExtractor;
    // The model bytes are loaded eagerly, so constructing the model reads the resource and creates
    // the interpreter.
    final ByteBuffer model = ModelFileLoader.load(context.getResources(), resourceId);
    interpreter = new TfLiteInterpreter(model);
  }

  @Override
  public SessionRecord inferAppBuckets(long currentTimeMillis) {
    ModelTrainingConfig header = getModelType();
    MessageBuilder snapshotBuilder = SessionRecord.DEFAULT_INSTANCE.o();
    if (!snapshotBuilder.b.G()) {
      snapshotBuilder.m();
    }
    SessionRecord snapshot = (SessionRecord) snapshotBuilder.b;
    header.getClass();
    snapshot.header = header;
    snapshot.version |= 1;

    // Contributors fill the stats builder in list order before it is built into the snapshot's
    // stats.
    MessageBuilder metadataBuilder = featureExtractor.newBucketInfoBuilder();
    for (BucketInfoContributor contributor :
        (List<BucketInfoContributor>) featureExtractor.bucketInfoContributors) {
      contributor.contributeTo(metadataBuilder);
    }
    StatsRecord metadata = (StatsRecord) metadataBuilder.j();
    if (!snapshotBuilder.b.G()) {
      snapshotBuilder.m();
    }
    snapshot = (SessionRecord) snapshotBuilder.b;
    metadata.getClass();
    snapshot.stats = metadata;
    snapshot.version |= 0x2;

    if (!snapshotBuilder.b.G()) {
      snapshotBuilder.m();
    }
    snapshot = (SessionRecord) snapshotBuilder.b;
    snapshot.version |= 0x4;
    snapshot.startTimeMillis = currentTimeMillis;

    // Usage of the last eight days.
    final Map<String, AppUsageRecord> appsUsageMap =
        usageSource.getStatsInRange(currentTimeMillis - 691200000L, currentTimeMillis);
    // Row i of every input and output tensor belongs to element i of this list, which also keys
    // the probability map below.
    ArrayList<AppUsageRecord> appsUsage = new ArrayList<AppUsageRecord>(appsUsageMap.values());

    // Get the probabilities for those predictions
    float[][] nextTsProbs = null;
    // The loop only looks for the first app with launch timestamps; it then builds and runs the
    // whole batch for all apps, including those with none, and breaks. If no app has any
    // timestamps, the model never runs.
    for (AppUsageRecord appToClassify : appsUsage) {
      if (appToClassify.launchTimestamps.isEmpty()) {
        // Run the model only once some app has launch timestamps.
        continue;
      }

      // Batch size equals the number of apps in the window, so the output has one row per app.
      final int batchSize = appsUsage.size();
      // Begin constructing model inputs.
      final float[][] dayOfWeekCos = new float[batchSize][TAG_LENGTH];
      final float[][] dayOfWeekSin = new float[batchSize][TAG_LENGTH];
      final float[][] hourOfDayCos = new float[batchSize][TAG_LENGTH];
      final float[][] hourOfDaySin = new float[batchSize][TAG_LENGTH];
      final long[][] userAppCount = new long[batchSize][TAG_LENGTH];
      final float[][] hoursSinceOpen = new float[batchSize][TAG_LENGTH];
      final float[][] appUsageHistogramSlice = new float[batchSize][APP_USAGE_HISTOGRAM_SIZE];
      final float[][] appUsageHistogramCount = new float[batchSize][TAG_LENGTH];

      final float[] allAppUsageHistogram = new float[APP_USAGE_HISTOGRAM_SIZE];
      final Calendar dateFormat = Calendar.getInstance();

      dateFormat.setTimeInMillis(currentTimeMillis);
      final int dayOfWeek = dateFormat.get(Calendar.DAY_OF_WEEK);
      // Monday is 0 and Sunday is 6.
      final int curDayOfWeek = (dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1) - 1;
      dateFormat.setTimeInMillis(currentTimeMillis);
      final int curHourOfDay = dateFormat.get(Calendar.HOUR_OF_DAY);

      // The features depend on time and date only
      final double dayOfWeekAngle = Math.PI * (curDayOfWeek + curDayOfWeek) / Calendar.SATURDAY;
      final float csDayOfWeekCos = (float) Math.cos(dayOfWeekAngle);
      final float csDayOfWeekSin = (float) Math.sin(dayOfWeekAngle);

      // Time of day: Convert hour to angle based on 24 equidistant points on the unit circle.
      final double hourOfDayAngle = Math.PI * (curHourOfDay + curHourOfDay) / 24;
      // For example, hour 6 gives π/2, so cos 0 and sin 1; hour 0 gives cos 1 and sin 0.
      final float csHourOfDayCos = (float) Math.cos(hourOfDayAngle);
      final float csHourOfDaySin = (float) Math.sin(hourOfDayAngle);

      final int n = appsUsage.size();

      // Populate each app row.
      for (int row = 0; row < n; row++) {
        final List<Long> aElem = appsUsage.get(row).launchTimestamps;
        dayOfWeekCos[row][0] = csDayOfWeekCos;
        dayOfWeekSin[row][0] = csDayOfWeekSin;

        hourOfDayCos[row][0] = csHourOfDayCos;
        hourOfDaySin[row][0] = csHourOfDaySin;

        // Every row carries the total app count n, which is the same value as the batch size.
        userAppCount[row][0] = n;

        // The last entry of the launch list is used as the latest launch, so a launch 90 minutes
        // ago gives 1.5 hours; empty lists get the 192 fallback.
        hoursSinceOpen[row][0] =
            aElem.isEmpty()
                ? HOURS_SINCE_OPEN_UNOPENED_VALUE
                : (currentTimeMillis - aElem.get(aElem.size() - 1)) / (1000.0f * 60 * 60);

        final float[] histogram = new float[APP_USAGE_HISTOGRAM_SIZE];
        for (int element = 0; element < aElem.size(); element++) {
          final Long actTs = aElem.get(element);
          // Launches after currentTimeMillis are skipped so they cannot produce a negative hour
          // offset.
          if (actTs > currentTimeMillis) {
            continue;
          }

          // Whole hours since the launch, truncated; offsets of 192 or more fall outside the
          // histogram and are dropped. A launch 2.5 hours ago gives 2 and increments slot 189, so
          // recent launches sit at the end.
          final int oDiff = (int) ((currentTimeMillis - actTs) / (3600L * 1000));
          if (oDiff < APP_USAGE_HISTOGRAM_SIZE) {
            histogram[APP_USAGE_HISTOGRAM_SIZE - (oDiff + 1)]++;
          }
        }

        appUsageHistogramSlice[row] = histogram;
        float histogramsSum = 0;
        for (float histogramElement : histogram) {
          histogramsSum += histogramElement;
        }
        // The count input is the number of launches that landed in the histogram, not the size of
        // the list.
        appUsageHistogramCount[row][0] = histogramsSum;

        // Populate global usage histogram.
        for (int global = 0; global < APP_USAGE_HISTOGRAM_SIZE; global++) {
          // The global histogram sums every app's slots, giving total launches per hour.
          allAppUsageHistogram[global] += appUsageHistogramSlice[row][global];
        }
      }

      final float[][] allAppUsageHistogramBatch = new float[batchSize][APP_USAGE_HISTOGRAM_SIZE];
      for (int i = 0; i < batchSize; i++) {
        // Every row of the batch refers to the same summed histogram array, so each app sees the
        // global usage.
        Arrays.fill(allAppUsageHistogramBatch, allAppUsageHistogram);
      }

      // Model inputs are looked up by name.
      final Object[] inputs = new Object[interpreter.getInputCount()];
      inputs[interpreter.getInputIndex("feature_engineering/outputs/day_of_week_cos")] = dayOfWeekCos;
      inputs[interpreter.getInputIndex("feature_engineering/outputs/day_of_week_sin")] = dayOfWeekSin;
      inputs[interpreter.getInputIndex("feature_engineering/outputs/hour_of_day_cos")] = hourOfDayCos;
      inputs[interpreter.getInputIndex("feature_engineering/outputs/hour_of_day_sin")] = hourOfDaySin;
      inputs[interpreter.getInputIndex("feature_engineering/outputs/user_app_count")] = userAppCount;
      inputs[interpreter.getInputIndex("feature_engineering/outputs/hours_since_open")] = hoursSinceOpen;
      inputs[interpreter.getInputIndex("feature_engineering/outputs/app_usage_histogram_slice")] =
          appUsageHistogramSlice;
      inputs[interpreter.getInputIndex("feature_engineering/outputs/all_app_usage_histogram")] =
          allAppUsageHistogramBatch;
      inputs[interpreter.getInputIndex("feature_engineering/outputs/app_usage_histogram_count")] =
          appUsageHistogramCount;

      ArrayMap outputMap = new ArrayMap();
      Integer index = 0;
      // Output 0 is preallocated as batchSize rows of getOutputColumns floats for run to fill.
      final int numberOfClass = getOutputColumns();
      outputMap.put(index, new float[batchSize][numberOfClass]);
      interpreter.run(inputs, outputMap);
      nextTsProbs = (float[][]) outputMap.get(index);

      // Next TS requires a sigmoid activation layer to turn the logits into probability.
      applySigmoid(nextTsProbs);
      break;
    }

    // Reached when the window had no apps or none had launch timestamps; the snapshot then has its
    // header, stats and start time but no entries.
    if (nextTsProbs == null) {
      ((LoggingApi) ((LoggingApi) LOG.atWarning())
              .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/LaunchTsEightDaysLiteModel",
                  "inferAppBuckets", 112, "LaunchTsEightDaysLiteModel.java"))
          .log("No open timestamps.");

      return (SessionRecord) snapshotBuilder.j();
    }

    final ArrayMap map = new ArrayMap();
    for (int i = 0; i < appsUsage.size(); i++) {
      map.put(appsUsage.get(i).packageName, toProbabilityEntry(nextTsProbs[i]));
    }

    // Use the model predictions to segment into buckets.
    List<BucketEntry> buckets = featureExtractor.buildBuckets(map);

    // Hand the buckets to the data saver's bucket provider.
    boolean injectSuccess;
    injectBuckets:
    {
      // injectSuccess is false on every path except the one that calls the provider's set method;
      // the labeled block lets early exits jump straight to the log below.
      if (context != null) {
        BucketInjectionFlags flags = BucketInjectionFlags.get(context);
        // The deny-list flag must be on for any injection or clearing to happen.
        if (!(Boolean) flags.applyDenyList().b()) {
          ((LoggingApi) ((LoggingApi) BucketDataInjector.LOG.atWarning())
                  .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                      "shouldApplyDenyList", 74, "DataInjectorUtils.java"))
              .log("shouldApplyDenyList() feature is disabled");
          injectSuccess = false;
        } else {
          UserManager userManager = context.getSystemService(UserManager.class);
          // Work profiles are skipped unless the user is also the system user.
          if (!userManager.isManagedProfile() || userManager.isSystemUser()) {
            if ((Boolean) flags.requireCellular().b()) {
              ConnectivityManager connectivityManager =
                  context.getSystemService(ConnectivityManager.class);
              Network activeNetwork = connectivityManager.getActiveNetwork();
              NetworkCapabilities networkCapabilities;
              // With requireCellular set, injection needs an active network whose capabilities
              // report cellular transport; otherwise the block ends with injectSuccess false.
              if (activeNetwork == null
                  || (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork))
                      == null) {
                injectSuccess = false;
                ((LoggingApi) ((LoggingApi) BucketDataInjector.LOG.atWarning())
                        .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                            "shouldApplyDenyList", 82, "DataInjectorUtils.java"))
                    .log("shouldApplyDenyList() ignore because cellular is disabled");
                break injectBuckets;
              }
              // Set before the transport check so that every later break out of the block,
              // including the screen-on clear, leaves it false.
              injectSuccess = false;
              if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                ((LoggingApi) ((LoggingApi) BucketDataInjector.LOG.atWarning())
                        .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                            "shouldApplyDenyList", 82, "DataInjectorUtils.java"))
                    .log("shouldApplyDenyList() ignore because cellular is disabled");
                break injectBuckets;
              }
            } else {
              injectSuccess = false;
            }
            // When clearOnScreenOn is set and any display is on, the provider's data is cleared
            // instead and nothing is injected.
            if ((Boolean) BucketInjectionFlags.get(context).clearOnScreenOn().b()) {
              // With a display on, the bucket data is cleared instead of injected.
              Display[] displays = context.getSystemService(DisplayManager.class).getDisplays();
              for (Display display : displays) {
                if (display.getState() == Display.STATE_ON) {
                  BucketDataInjector.clearBucketData(context);
                  break injectBuckets;
                }
              }
            }
            // The bundle maps each package name to its bucket kind; a repeated package name keeps
            // the last value.
            Bundle bundle = new Bundle(buckets.size());
            for (BucketEntry entry : buckets) {
              bundle.putInt(entry.packageName, entry.kind);
            }
            ((LoggingApi) ((LoggingApi) BucketDataInjector.LOG.atFiner())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                        "injectBucketData", 66, "DataInjectorUtils.java"))
                .log("injectBucketData() size:%d", bundle.size());
            long startMillis = System.currentTimeMillis();
            Bundle resultBundle = null;
            try {
              ContentResolver contentResolver =
                  context.getApplicationContext().getContentResolver();
              Uri uri = BucketDataInjector.bucketUri;
              resultBundle = null;
              // Any exception from the call is logged and leaves resultBundle null.
              resultBundle = contentResolver.call(uri, "set_standby_bucket_data", null, bundle);
            } catch (Exception e) {
              ((LoggingApi) ((LoggingApi) ((LoggingApi) BucketDataInjector.LOG.atWarning()).withCause(e))
                      .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                          "injectBucketDataInternal", 99, "DataInjectorUtils.java"))
                  .log("injectBucketDataInternal() failed");
            }
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            ((LoggingApi) ((LoggingApi) BucketDataInjector.LOG.atFiner())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                        "injectBucketDataInternal", 102, "DataInjectorUtils.java"))
                .log("injectBucketDataInternal() in %d/ms", elapsedMillis);
            if (resultBundle != null) {
              int contentSize = resultBundle.getInt("extra_content_size");
              ((LoggingApi) ((LoggingApi) BucketDataInjector.LOG.atFiner())
                      .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                          "injectBucketDataInternal", 106, "DataInjectorUtils.java"))
                  .log("injectBucketDataInternal() size:%d", contentSize);
            } else {
              ((LoggingApi) ((LoggingApi) BucketDataInjector.LOG.atWarning())
                      .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                          "injectBucketDataInternal", 108, "DataInjectorUtils.java"))
                  .log("injectBucketDataInternal() resultBundle is null");
            }
            // injectSuccess becomes true once the set call has been attempted, whatever its
            // outcome or result bundle.
            injectSuccess = true;
          } else {
            ((LoggingApi) ((LoggingApi) BucketDataInjector.LOG.atWarning())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                        "shouldApplyDenyList", 78, "DataInjectorUtils.java"))
                .log("shouldApplyDenyList() ignore work profile");
            injectSuccess = false;
          }
        }
      } else {
        injectSuccess = false;
        ((LoggingApi) ((LoggingApi) BucketDataInjector.LOG.atWarning())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                    "injectBucketData", 49, "DataInjectorUtils.java"))
            .log("context or appDetailsList is null");
      }
    }

    ((LoggingApi) ((LoggingApi) LOG.atFiner())
            .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/LaunchTsEightDaysLiteModel",
                "inferAppBuckets", 123, "LaunchTsEightDaysLiteModel.java"))
        .log("injectBucketData: %b", injectSuccess);
    for (BucketEntry application : buckets) {
      // Entries with bit 0x8 of flags set are passed to the builder's C method; the rest are
      // appended to the snapshot's entries list in the order buildBuckets returned them.
      if ((application.flags & 8) != 0) {
        snapshotBuilder.C(application);
        continue;
      }

      if (!snapshotBuilder.b.G()) {
        snapshotBuilder.m();
      }
      snapshot = (SessionRecord) snapshotBuilder.b;
      application.getClass();
      ProtoList entries = snapshot.entries;
      if (!entries.c()) {
        snapshot.entries = GeneratedMessageLite.mutableCopy(entries);
      }
      snapshot.entries.add(application);
    }

    return (SessionRecord) snapshotBuilder.j();
  }

  @Override
  public SessionRecord applyDefaults(SessionRecord input) {
    // The input is ignored; the snapshot comes from AppUsageUtils for this model.
    return AppUsageUtils.defaultSnapshot(this);
  }

  @Override
  public ModelTrainingConfig getModelType() {
    MessageBuilder modelBuilder = ModelTrainingConfig.DEFAULT_INSTANCE.o();
    ModelType msgEnum = ModelType.MODEL_LAUNCH_TS_EIGHT_DAYS_LITE;
    if (!modelBuilder.b.G()) {
      modelBuilder.m();
    }
    ModelTrainingConfig msg2 = (ModelTrainingConfig) modelBuilder.b;
    // Stored as in the last-time-used model: the type number in startTime, with bit 0x1 of
    // sampleCount set.
    msg2.startTime = msgEnum.number;
    msg2.sampleCount |= 0x1;

    return (ModelTrainingConfig) modelBuilder.j();
  }

  @Override
  public void close() {
    // Releases the interpreter created in the constructor.
    interpreter.close();
  }

  @Override
  public List getDiagnostics() {
    return AppUsageUtils.defaultDiagnostics(this);
  }

  @Override
  public void reset() {}

  /** Returns the number of output columns of the model. */
  protected int getOutputColumns() {
    // One logit column per app; a subclass can return more, which sizes the output buffer in
    // inferAppBuckets.
    return 1;
  }

  protected IdList toProbabilityEntry(float[] probabilities) {
    // Only column 0 is read: p is passed to the builder, then 1 - p. After applySigmoid, that
    // column already holds one minus the sigmoid of the logit.
    float probability = probabilities[0];
    MessageBuilder buildie = IdList.DEFAULT_INSTANCE.o();
    buildie.E(probability);
    buildie.E(1.0f - probability);
    return (IdList) buildie.j();
  }

  /** The nextTsProbs matrix gets updated by reference. */
  protected void applySigmoid(float[][] nextTsProbs) {
    for (float[] stuff : nextTsProbs) {
      for (int i = 0; i < stuff.length; i++) {
        // Logit 0 maps to 0.5 and logit 2 to about 0.881; column 0 is then replaced by its
        // complement, so logit 2 leaves about 0.119.
        stuff[i] = (float) (1 / (1 + Math.exp(-stuff[i])));
      }
      stuff[0] = 1.0f - stuff[0];
    }
  }
}
