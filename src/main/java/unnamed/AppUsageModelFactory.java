/*
 * Builds the app usage model picked by a ModelType and wires it to a bucketeer made from a
 * StatsRecord config and a list of bucket constraints. createAppBucketsModel switches on the
 * type's ordinal. Ordinal 1 gets a model built from fixed time windows. Ordinals 9 and 11 share a
 * three-count config with score bounds and the list from buildConstraints. Ordinals 12 to 14 build
 * a four-count config and their own constraint list, whose app limits can be recomputed from
 * stored bucket snapshots; other ordinals are logged and yield null.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import android.util.ArrayMap;

public final class AppUsageModelFactory {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/model/ModelFactory");

    /**
     * Returns an initialized model, or null for unsupported types. The switch uses ordinal(), so
     * reordering ModelType constants changes which branch each type takes. The log message shows
     * the type's number field, which need not equal its ordinal.
     */
    public static UsageModel createAppBucketsModel(ModelType modelType, AppUsageConfig appUsageConfig, AppUsage appUsage, AppStandbyBucketManager2 appStandbyBucketManager, Context context, AppBucketsSnapshotDb appBucketsSnapshotDb) {
        UsageModel model;
        AppBucketSnapshotBuilder bucketeer;
        MathUtil.checkModelType(modelType);
        TraceSection workToken = TraceController.getInstance().startSection();
        int modelNumber = modelType.number;
        GoogleLogger logger2 = logger;
        ((LoggingApi) ((LoggingApi) logger2.atWarning()).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/ModelFactory", "createAppBucketsModel", 85, "ModelFactory.java")).log("current model: %d", modelNumber);
        switch (modelType.ordinal()) {
            case 1:
                model = new LaunchTsEightDaysModel(appUsage, AppUsageConfig.twelveHoursMillis, AppUsageConfig.oneDayMillis, AppUsageConfig.twoDaysMillis);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            // Ordinals 2 to 8, 10 and any ordinal not listed end here and return before any model
            // is built or initialized.
            default:
                ((LoggingApi) ((LoggingApi) logger2.atWarning()).withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/ModelFactory", "createAppBucketsModel", 162, "ModelFactory.java")).log("Unsupported model: %d", modelNumber);
                return null;
            case 9:
                // Each field write below also sets its own bit in bucket alongside the value: 1
                // for count, 16 for the mean, 32 for the min and 64 for the max score.
                MessageBuilder configBuilder = StatsRecord.DEFAULT_INSTANCE.o();
                if (!configBuilder.b.G()) {
                    configBuilder.m();
                }
                StatsRecord statsRecord = (StatsRecord) configBuilder.b;
                statsRecord.count = 3;
                statsRecord.bucket |= 1;
                float meanScore = appUsageConfig.getMeanScore();
                if (!configBuilder.b.G()) {
                    configBuilder.m();
                }
                StatsRecord statsRecord2 = (StatsRecord) configBuilder.b;
                statsRecord2.bucket |= 16;
                statsRecord2.meanScore = meanScore;
                float minScore = appUsageConfig.getMinScore();
                if (!configBuilder.b.G()) {
                    configBuilder.m();
                }
                StatsRecord statsRecord3 = (StatsRecord) configBuilder.b;
                statsRecord3.bucket |= 32;
                statsRecord3.minScore = minScore;
                float maxScore = appUsageConfig.getMaxScore();
                if (!configBuilder.b.G()) {
                    configBuilder.m();
                }
                StatsRecord statsRecord4 = (StatsRecord) configBuilder.b;
                statsRecord4.bucket |= 64;
                statsRecord4.maxScore = maxScore;
                // The bucketeer gets the finished record, the standby bucket manager and the
                // constraint list. The ordinal-11 branch repeats these steps exactly and differs
                // only in the model class it builds.
                bucketeer = AppUsageUtil.createBucketeer((StatsRecord) configBuilder.j(), appStandbyBucketManager, buildConstraints(context, appUsageConfig, DefaultModelProcessor.INSTANCE));
                model = new LaunchTsEightDaysLiteModel(appUsage, bucketeer, context, 2131820567);
                break;
            case 11:
                MessageBuilder retrainedConfigBuilder = StatsRecord.DEFAULT_INSTANCE.o();
                if (!retrainedConfigBuilder.b.G()) {
                    retrainedConfigBuilder.m();
                }
                StatsRecord statsRecord5 = (StatsRecord) retrainedConfigBuilder.b;
                statsRecord5.count = 3;
                statsRecord5.bucket |= 1;
                float retrainedMeanScore = appUsageConfig.getMeanScore();
                if (!retrainedConfigBuilder.b.G()) {
                    retrainedConfigBuilder.m();
                }
                StatsRecord statsRecord6 = (StatsRecord) retrainedConfigBuilder.b;
                statsRecord6.bucket |= 16;
                statsRecord6.meanScore = retrainedMeanScore;
                float retrainedMinScore = appUsageConfig.getMinScore();
                if (!retrainedConfigBuilder.b.G()) {
                    retrainedConfigBuilder.m();
                }
                StatsRecord statsRecord7 = (StatsRecord) retrainedConfigBuilder.b;
                statsRecord7.bucket |= 32;
                statsRecord7.minScore = retrainedMinScore;
                float retrainedMaxScore = appUsageConfig.getMaxScore();
                if (!retrainedConfigBuilder.b.G()) {
                    retrainedConfigBuilder.m();
                }
                StatsRecord statsRecord8 = (StatsRecord) retrainedConfigBuilder.b;
                statsRecord8.bucket |= 64;
                statsRecord8.maxScore = retrainedMaxScore;
                bucketeer = AppUsageUtil.createBucketeer((StatsRecord) retrainedConfigBuilder.j(), appStandbyBucketManager, buildConstraints(context, appUsageConfig, DefaultModelProcessor.INSTANCE));
                model = new LaunchTsEightDaysRetrainedLiteModel(appUsage, bucketeer, context);
                break;
            case 12:
            case 13:
            case 14:
                // Unlike ordinals 9 and 11, this branch records a count of 4 and sets no score
                // bounds.
                MessageBuilder limitsBuilder = StatsRecord.DEFAULT_INSTANCE.o();
                if (!limitsBuilder.b.G()) {
                    limitsBuilder.m();
                }
                StatsRecord statsRecord9 = (StatsRecord) limitsBuilder.b;
                statsRecord9.count = 4;
                statsRecord9.bucket |= 1;
                StatsRecord statsRecord10 = (StatsRecord) limitsBuilder.j();
                DefaultModelProcessor defaultModelProcessor = DefaultModelProcessor.INSTANCE;
                // These start as the configured caps and are replaced only when dynamic limits are
                // enabled and the snapshots give usable medians.
                int activeBucketAppLimitCapped = appUsageConfig.getActiveBucketAppLimitCapped();
                int activePlusWorkingSetAppLimitCapped = appUsageConfig.getActivePlusWorkingSetAppLimitCapped();
                if (((Boolean) appUsageConfig.getDynamicBucketsLimitEnabled().get()).booleanValue()) {
                    long nowMillis = Instant.now().toEpochMilli();
                    // Snapshots taken between eight days and one day ago.
                    List<SessionRecord> snapshots = appBucketsSnapshotDb.getSnapshots(nowMillis - 691200000L, nowMillis - 86400000L);
                    // Only snapshots whose start falls in the same hour of day as now are counted,
                    // so the limits reflect this hour on earlier days.
                    int currentHour = BucketUtils.hourOfDay(nowMillis);
                    ArrayList<Integer> activeCounts = new ArrayList<>();
                    ArrayList<Integer> workingSetCounts = new ArrayList<>();
                    for (SessionRecord sessionRecord : snapshots) {
                        if (BucketUtils.hourOfDay(sessionRecord.startTimeMillis) == currentHour) {
                            long startTime = sessionRecord.startTimeMillis;
                            Iterator eventIterator = sessionRecord.events.iterator();
                            // Counts the events MathUtil.isActive accepts for this snapshot's
                            // start time.
                            int activeCount = 0;
                            while (eventIterator.hasNext()) {
                                if (MathUtil.isActive(startTime, (EventRecord) eventIterator.next())) {
                                    activeCount++;
                                }
                            }
                            activeCounts.add(Integer.valueOf(activeCount));
                            long snapshotTime = sessionRecord.startTimeMillis;
                            Iterator it = sessionRecord.events.iterator();
                            int workingSetCount = 0;
                            while (it.hasNext()) {
                                EventRecord eventRecord = (EventRecord) it.next();
                                // An event counts as working set only if it is not also active and
                                // its durationMillis minus the snapshot start is under 28,800,000
                                // ms (eight hours). Because of this, the two counts never include
                                // the same event.
                                if (MathUtil.isWorkingSet(snapshotTime, eventRecord) && !MathUtil.isActive(snapshotTime, eventRecord)
                                        && eventRecord.durationMillis - snapshotTime < 28800000L) {
                                    workingSetCount++;
                                }
                            }
                            // Both lists gain exactly one entry per matching snapshot, so they
                            // stay the same size and checking one for emptiness covers both.
                            workingSetCounts.add(Integer.valueOf(workingSetCount));
                        }
                    }
                    // -1 marks that no snapshot matched. The non-negative check below then leaves
                    // the configured caps in place.
                    int activeMedian = -1;
                    int workingSetMedian = -1;
                    if (!activeCounts.isEmpty()) {
                        activeMedian = BucketUtils.median(activeCounts);
                        workingSetMedian = BucketUtils.median(workingSetCounts);
                    }
                    Pair limits = Pair.create(Integer.valueOf(activeMedian), Integer.valueOf(workingSetMedian));
                    if (((Integer) limits.first).intValue() >= 0 && ((Integer) limits.second).intValue() >= 0) {
                        activeBucketAppLimitCapped = ((Integer) limits.first).intValue();
                        // The second limit is cumulative. For example, medians of 4 active and 6
                        // working-set apps give limits of 4 and 10.
                        activePlusWorkingSetAppLimitCapped = activeBucketAppLimitCapped + ((Integer) limits.second).intValue();
                    }
                }
                int ignored = ImmutableList.FLAGS;
                ImmutableListBuilder constraintsBuilder = new ImmutableListBuilder();
                // The limit constraint is added first, then the optional ones gated by config
                // flags. BucketOverrideConstraint is always added last.
                constraintsBuilder.add(new BucketUtils(activeBucketAppLimitCapped, activePlusWorkingSetAppLimitCapped));
                if (((Boolean) appUsageConfig.getPromoteBucketsByOneEnabled().get()).booleanValue()) {
                    constraintsBuilder.add(new PromoteBucketsByOne());
                }
                if (((Boolean) appUsageConfig.getElevateToFortyBucketsEnabled().get()).booleanValue()) {
                    constraintsBuilder.add(new ElevateToFortyBuckets());
                }
                if (((Boolean) appUsageConfig.getPromoteTenToTwentyEnabled().get()).booleanValue()) {
                    constraintsBuilder.add(new PromoteTenToTwenty());
                }
                if (((Boolean) appUsageConfig.getStaleBucketConstraintEnabled().get()).booleanValue()) {
                    // The window reaches getLastLaunchTimeConstraint milliseconds back from now.
                    // Apps with no stats in that window get no entry in lastLaunchTimes.
                    Map<String, AppUsageStats> statsInRange = appUsage.getStatsInRange(Instant.now().minusMillis(appUsageConfig.getLastLaunchTimeConstraint()).toEpochMilli(), Instant.now().toEpochMilli());
                    ArrayMap lastLaunchTimes = new ArrayMap(statsInRange.size());
                    for (AppUsageStats appUsageStats : statsInRange.values()) {
                        lastLaunchTimes.put(appUsageStats.packageName, appUsageStats.getLastLaunchTimestamp());
                    }
                    constraintsBuilder.add(new StaleBucketConstraint(appUsageConfig, lastLaunchTimes));
                }
                if (appUsageConfig.isDynamicStandbyBucketsEnabled()) {
                    constraintsBuilder.add(new DynamicAppStandbyBucketConstraint(context.getApplicationContext(), appUsageConfig, defaultModelProcessor));
                }
                constraintsBuilder.add(new BucketOverrideConstraint(new AppInfoProvider(context.getApplicationContext()), appUsageConfig));
                AppBucketSnapshotBuilder limitsBucketeer = AppUsageUtil.createBucketeer(statsRecord10, appStandbyBucketManager, constraintsBuilder.build());
                // Within this branch, ordinal 13 gets PrefsHelper, 14 gets
                // LaunchTsMulticlassLiteModel, and 12 falls through to MulticlassConvLiteModel.
                int ordinal = modelType.ordinal();
                if (ordinal == 13) {
                    model = new PrefsHelper(context, appUsage, appUsageConfig, limitsBucketeer, AppUsageUtil.createHelper(context, appUsageConfig));
                } else if (ordinal != 14) {
                    model = new MulticlassConvLiteModel(appUsage, limitsBucketeer, context);
                } else {
                    model = new LaunchTsMulticlassLiteModel(appUsage, limitsBucketeer, context);
                }
                break;
        }
        // The section closes before initialize() runs, so it times only model construction,
        // labeled with the model type.
        TraceController.getInstance().endSection(workToken, TraceLabels.of("AppUsageModelInit_", modelType));
        model.initialize();
        return model;
    }

    /**
     * Used by ordinals 9 and 11. It keeps the configured caps unchanged, wraps them in
     * ActiveLimitModifier, and adds only the dynamic standby constraint (when enabled) and the
     * override constraint.
     */
    private static ImmutableList buildConstraints(Context context, AppUsageConfig appUsageConfig, ModelProcessor modelProcessor) {
        int ignored = ImmutableList.FLAGS;
        ImmutableListBuilder constraintsBuilder = new ImmutableListBuilder();
        constraintsBuilder.add(new ActiveLimitModifier(appUsageConfig.getActiveBucketAppLimitCapped(), appUsageConfig.getActivePlusWorkingSetAppLimitCapped()));
        if (appUsageConfig.isDynamicStandbyBucketsEnabled()) {
            constraintsBuilder.add(new DynamicAppStandbyBucketConstraint(context.getApplicationContext(), appUsageConfig, modelProcessor));
        }
        constraintsBuilder.add(new BucketOverrideConstraint(new AppInfoProvider(context.getApplicationContext()), appUsageConfig));
        return constraintsBuilder.build();
    }
}
