/*
 * Finds apps that have stayed at level 3 (as returned by SchemaUtil.mapOrdinalFive) through the
 * most recent battery usage slots, and turns the ones that ran long with high background power
 * into at most one reminder report. detectAnomalies first scans every slot to record where each
 * uid's current level-3 run began. It then builds one BatteryStats event per qualifying uid of the
 * newest slot, flagging the event when both the run's duration and its peak background power reach
 * experiment thresholds. For eligible detection modes it asks a content provider for each flagged
 * app's optimization mode and merges the answer into the events. It then picks the first reminder
 * candidate whose dismiss cooldown has passed and builds a tip and an AnomalyReport for it. Every
 * run that yields events also builds an UnrestrictedModeDetectionLog, which is sent to the event
 * logger when the logging flag is on.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import java.time.Instant;
import java.util.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import android.util.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * All inputs are fixed at construction. Each detectAnomalies call reads the current slots and
 * flags, and may write one reminder record to dismissRecordStore.
 */
public final class UnrestrictedModeDetector extends AnomalyDetector {

    public static final GoogleLogger log = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector");

    private final Context context;
    /**
     * Its delegate is cast to EventLogger and receives the wrapped detection log.
     */
    private final ClientWrapper eventLoggerHolder;
    /**
     * Looked up by class: it supplies the SessionDataSource whose value is the list of
     * BatteryEventList slots, and the BatteryDrainAnomalyCheck value that goes into the log when
     * setting logging is on.
     */
    private final BatteryHealthDao components;
    /**
     * Goes into the report id and the detection log.
     */
    private final String accountName;
    /**
     * Time of this run, used for cooldown checks, the reminder record, the report timestamp and
     * the log.
     */
    private final Instant timestamp;
    /**
     * Copied into the log. When FeatureFlags.shouldCheckEnabledState() is true, a true value keeps
     * the report from being returned.
     */
    private final boolean isEnabled;
    private final int source;
    /**
     * Gates the optimization lookup and reminder selection through SchemaUtil.isEligibleType. Only
     * the value 4 lets a report be returned. It is also mapped into the log's detectionMode field.
     */
    private final int detectionMode;
    /**
     * Per-uid reminder records: isCooldownCompleted reads them and recordReminder writes them.
     */
    private final BatteryHealthDao dismissRecordStore;

    /**
     * Stores its arguments as given; nothing is read until detectAnomalies runs.
     */
    public UnrestrictedModeDetector(final Context context, final ClientWrapper eventLoggerHolder, final BatteryHealthDao components, final String accountName, final Instant timestamp, final boolean isEnabled, final int source, final int detectionMode, final BatteryHealthDao dismissRecordStore) {

        this.context = context;
        this.eventLoggerHolder = eventLoggerHolder;
        this.components = components;
        this.accountName = accountName;
        this.timestamp = timestamp;
        this.isEnabled = isEnabled;
        this.source = source;
        this.detectionMode = detectionMode;
        this.dismissRecordStore = dismissRecordStore;
    }

    /**
     * Returns a list holding at most one AnomalyReport, or the shared empty list when the
     * experiment flag is off, there are no slots or no event is produced. Besides the return
     * value, a run may record a reminder and emit a detection log.
     */
    @Override
    public final List detectAnomalies() {
        FeatureFlags flags = FeatureFlags.INSTANCE;
        // With unrestricted-mode detection switched off, nothing is read and the empty list is
        // returned at the end.
        if (flags.getExperimentFlags().isUnrestrictedModeDetectionEnabled()) {
            // The list is treated as ordered oldest to newest: a slot index marks where a run
            // starts, and the last element supplies the end time of every event.
            List list = (List) ((SessionDataSource) this.components.get(SessionDataSource.class)).get();
            if (list.isEmpty()) {
                ((LoggingApi) UnrestrictedModeDetector.log.atInfo()
                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector", "detect",
                        63, "UnrestrictedModeDetector.kt")).log("detect(): battery usage slots is empty");
                return EmptyCollections.INSTANCE;
            }
            Context context = this.context;
            ProtoList prefixAllowlist = flags.getExperimentFlags().packagePrefixAllowlist().values;
            // A non-empty prefix allowlist replaces the signature check entirely. The verifier is
            // created only when the list is empty, so signatureVerifier is null exactly when
            // allowlistEmpty is false.
            boolean allowlistEmpty = prefixAllowlist.isEmpty();
            SignatureVerifier signatureVerifier;
            if (!allowlistEmpty) {
                ((LoggingApi) UnrestrictedModeDetector.log.atInfo()
                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector$Companion$GooglePackageVerifier",
                        "<init>", 603, "UnrestrictedModeDetector.kt"))
                        .log("isValidToDetectAnomaly(): based on prefix allowlist");
                signatureVerifier = null;
            } else {
                ((LoggingApi) UnrestrictedModeDetector.log.atInfo()
                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector$Companion$GooglePackageVerifier",
                        "<init>", 606, "UnrestrictedModeDetector.kt"))
                        .log("isValidToDetectAnomaly(): based on signature verifier");
                // Built once per run and reused for every record of every slot.
                signatureVerifier = SignatureVerifier.create(context);
            }
            // uid -> index of the first slot from which the app has stayed in mode 3 up to the latest slot
            SparseArray unrestrictedSince = new SparseArray<>();
            int size = list.size();
            // Scans slots from oldest to newest. A record whose level maps to anything but 3
            // clears the uid's entry, and the next 3 restarts the run at that slot index. A slot
            // with no counted record for a uid leaves its entry unchanged. Example: levels 3, 1,
            // 3, 3 in slots 0 to 3 give a start index of 2.
            for (int i = 0; i < size; i++) {
                for (BatteryUsageRecord record : (Iterable<BatteryUsageRecord>) ((BatteryEventList) list.get(i)).usageRecords) {
                    // Only records with a non-empty package name and the charging flag set take
                    // part in the scan; all others leave unrestrictedSince untouched.
                    if (record.packageName.length() != 0 && record.charging) {
                        String packageName = record.packageName;
                        boolean isGooglePackage;
                        // A package is exempt if it is exactly "android" or starts with any
                        // allowlisted prefix, compared case-sensitively. Exempt packages never
                        // enter unrestrictedSince.
                        if (!allowlistEmpty) {
                            if (!packageName.equals("android")) {
                                isGooglePackage = false;
                                if (!prefixAllowlist.isEmpty()) {
                                    Iterator iterator = prefixAllowlist.iterator();
                                    while (iterator.hasNext()) {
                                        if (StringsKt.startsWith(packageName, (String) iterator.next(), false)) {
                                            isGooglePackage = true;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                isGooglePackage = true;
                            }
                        } else {
                            // A true result exempts the package in the same way a prefix match
                            // does.
                            isGooglePackage = signatureVerifier.verify(packageName);
                        }
                        if (!isGooglePackage) {
                            // The long uid is narrowed to int to key the SparseArray; later
                            // lookups narrow it the same way.
                            int uid = (int) record.uid;
                            int type = SchemaUtil.mapOrdinalFive(record.level);
                            // Any mapped level other than 3 ends the run. Repeated 3s keep the
                            // earliest index because put only happens when no entry exists yet.
                            if (type == 0 || type != 3) {
                                unrestrictedSince.remove(uid);
                            } else if (unrestrictedSince.get(uid) == null) {
                                unrestrictedSince.put(uid, i);
                            }
                        }
                    }
                }
            }
            // Only uids present in the newest slot can produce events, and every event shares this
            // slot's end timestamp.
            BatteryEventList lastBucket = (BatteryEventList) CollectionsKt.last(list);
            long endTime = lastBucket.endTimestamp;
            int detectionMode = this.detectionMode;
            Iterable records = lastBucket.usageRecords;
            ArrayList events = new ArrayList<>();
            for (BatteryUsageRecord record : (Iterable<BatteryUsageRecord>) records) {
                BatteryStats event;
                Integer index;
                // A uid whose record appears twice in the last slot yields two events with
                // identical numbers.
                if (record.packageName.length() != 0 && (index = (Integer) unrestrictedSince.get((int) record.uid)) != null) {
                    int bucketIndex = index;
                    long startTime = ((BatteryEventList) list.get(bucketIndex)).startTimestamp;
                    // The window runs from the start slot to the newest slot. Peaks are taken over
                    // every record of the uid in those slots, including records the scan skipped.
                    // Both peaks start at 0.0, so negative powers read as 0.
                    Iterator iterator = list.subList(bucketIndex, list.size()).iterator();
                    double maxFgs = 0.0;
                    double maxBg = 0.0;
                    while (iterator.hasNext()) {
                        for (BatteryUsageRecord other : (Iterable<BatteryUsageRecord>) ((BatteryEventList) iterator.next()).usageRecords) {
                            if (other.uid == record.uid) {
                                maxBg = Math.max(maxBg, other.backgroundUsageConsumePower);
                                maxFgs = Math.max(maxFgs, other.foregroundServiceUsageConsumePower);
                            }
                        }
                    }
                    long minDuration = flags.getExperimentFlags().minUnrestrictedDuration();
                    long duration = endTime - startTime;
                    boolean isAnomaly;
                    // Both bounds are inclusive. Example: with a minimum of 3600000, startTime 0
                    // and endTime 5400000, the duration passes; a maxBg of 12.5 against a
                    // threshold of 10.0 also passes, so the event is flagged. The negated
                    // comparison makes a NaN peak count as below the threshold.
                    if (duration < minDuration || !(maxBg >= flags.getExperimentFlags().backgroundPowerThreshold())) {
                        isAnomaly = false;
                    } else {
                        isAnomaly = true;
                    }
                    // Protobuf-lite builder: before each field write, copyOnWrite runs when the
                    // instance is not mutable, and each write sets the field's presence bit in
                    // bitField0_.
                    MessageBuilder builder = BatteryStats.DEFAULT_INSTANCE.newBuilder();
                    long uid = record.uid;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    BatteryStats message = (BatteryStats) builder.instance;
                    message.bitField0_ |= 1;
                    message.uid = uid;
                    String packageName = record.packageName;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    message = (BatteryStats) builder.instance;
                    message.bitField0_ |= 2;
                    message.packageName = packageName;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    message = (BatteryStats) builder.instance;
                    message.bitField0_ |= 4;
                    message.startTime = startTime;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    message = (BatteryStats) builder.instance;
                    message.bitField0_ |= 8;
                    message.endTime = endTime;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    message = (BatteryStats) builder.instance;
                    message.bitField0_ |= 0x20;
                    message.maxBgConsumePower = maxBg;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    message = (BatteryStats) builder.instance;
                    message.bitField0_ |= 0x40;
                    message.maxFgsConsumePower = maxFgs;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    message = (BatteryStats) builder.instance;
                    message.bitField0_ |= 0x80;
                    message.isLongDurationAnomaly = isAnomaly;
                    event = (BatteryStats) builder.build();
                    ((LoggingApi) UnrestrictedModeDetector.log.atFine()
                            .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector$Companion",
                            "detectAppUnrestrictedModeLongDurationAnomaly", 266, "UnrestrictedModeDetector.kt"))
                            .log("unrestrictedModeDurationEvent: uid = %d, startTime = %d, endTime = %d,duration = %d, maxBgConsumePower = %.2f, maxFgsConsumePower = %.2f, isLongDurationHighBackgroundUsageAnomaly = %s",
                            record.uid, startTime, endTime, duration, maxBg, maxFgs, isAnomaly);
                } else {
                    // Uids without a run that reaches the newest slot, or with an empty package
                    // name, produce no event.
                    event = null;
                }
                if (event != null) {
                    events.add(event);
                }
            }
            // The provider lookup and the reminder run only for modes that
            // SchemaUtil.isEligibleType accepts. Otherwise the events go to the log without
            // optimization fields and no report is returned.
            if (SchemaUtil.isEligibleType(detectionMode)) {
                ArrayList<Integer> uids = new ArrayList<>();
                ArrayList<String> packageNames = new ArrayList<>();
                // Only flagged events are queried, in event order, so uids and packageNames stay
                // index-aligned and the same length.
                for (BatteryStats event : (ArrayList<BatteryStats>) events) {
                    if (event.isLongDurationAnomaly) {
                        uids.add(Integer.valueOf((int) event.uid));
                        packageNames.add(event.packageName);
                    }
                }
                Map optimizationModes;
                lookup: {
                    // If nothing was flagged, the provider call is skipped and every event passes
                    // through unchanged.
                    if (!uids.isEmpty() && !packageNames.isEmpty()) {
                        Bundle request = new Bundle(2);
                        request.putIntegerArrayList("uids", uids);
                        request.putStringArrayList("package_names", packageNames);
                        Bundle response;
                        try {
                            // A synchronous ContentResolver.call with the two lists in the extras
                            // Bundle. An IllegalArgumentException is logged and results in an
                            // empty map.
                            response = context.getContentResolver().call(FuelGaugeCommandUri.COMMAND_URI, "get_battery_optimization_mode", null, request);
                        } catch (IllegalArgumentException e) {
                            ((LoggingApi) ((LoggingApi) UnrestrictedModeDetector.log.atWarning()).withCause(e)
                                    .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector$Companion",
                                    "getbatteryOptimizationModeStatusMap", 343, "UnrestrictedModeDetector.kt"))
                                    .log("cannot invoke method %s", "get_battery_optimization_mode");
                            optimizationModes = EmptyMaps.INSTANCE;
                            // Leaves the labelled block with the empty map already assigned.
                            break lookup;
                        }
                        // A null Bundle from the provider also results in the empty map.
                        if (response == null) {
                            ((LoggingApi) UnrestrictedModeDetector.log.atWarning()
                                    .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector$Companion",
                                    "getbatteryOptimizationModeStatusMap", 348, "UnrestrictedModeDetector.kt"))
                                    .log("cannot get battery optimization mode");
                            optimizationModes = EmptyMaps.INSTANCE;
                        } else {
                            int count = uids.size();
                            ArrayList<Integer> modes = response.getIntegerArrayList("optimization_modes");
                            boolean[] mutableFlags = response.getBooleanArray("optimization_modes_is_mutable");
                            boolean[] updatedByTipsFlags = response.getBooleanArray("optimization_modes_update_by_tips");
                            // All three arrays must be present and exactly as long as the request.
                            // Any missing or mismatched array discards the whole response rather
                            // than pairing partial data.
                            if (modes != null && mutableFlags != null && updatedByTipsFlags != null
                                    && modes.size() == count && mutableFlags.length == count
                                    && updatedByTipsFlags.length == count) {
                                int lastIndex = uids.size() - 1;
                                IntProgression indices = new IntRange(0, lastIndex);
                                // Capacity comes from the Kotlin map-capacity helper applied to
                                // the index count, raised to at least 16; it only sizes the map.
                                int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indices, 10)), 16);
                                optimizationModes = new LinkedHashMap<>(capacity);
                                IntIterator iterator = indices.iterator();
                                while (iterator.hasNext()) {
                                    int position = iterator.nextInt();
                                    // Keys are boxed uids. If a uid was sent twice, the status at
                                    // its later position overwrites the earlier one.
                                    Object uid = uids.get(position);
                                    int modeValue = ((Number) modes.get(position)).intValue();
                                    boolean isMutable = mutableFlags[position];
                                    boolean isUpdatedByTips = updatedByTipsFlags[position];
                                    AppOptimizationModeStatus status = new AppOptimizationModeStatus(modeValue, isMutable, isUpdatedByTips);
                                    Pair pair = new Pair(uid, status);
                                    optimizationModes.put(pair.first, pair.second);
                                }
                            } else {
                                ((LoggingApi) UnrestrictedModeDetector.log.atWarning()
                                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector$Companion",
                                        "getbatteryOptimizationModeStatusMap", 366, "UnrestrictedModeDetector.kt"))
                                        .log("invalid data in the return bundle: %s", response);
                                optimizationModes = EmptyMaps.INSTANCE;
                            }
                        }
                    } else {
                        optimizationModes = EmptyMaps.INSTANCE;
                    }
                }
                // Rebuilds the list in the same order. Each event that has a status is replaced by
                // a copy carrying the three optimization fields; all other events, including
                // unflagged ones that were never queried, pass through as they are.
                int eventCount = CollectionsKt.collectionSizeOrDefault(events, 10);
                ArrayList updatedEvents = new ArrayList<>(eventCount);
                for (BatteryStats event : (ArrayList<BatteryStats>) events) {
                    // The narrowed uid is boxed to Integer, so it matches the keys added above.
                    AppOptimizationModeStatus status = (AppOptimizationModeStatus) optimizationModes.get((int) event.uid);
                    if (status != null) {
                        // dynamicMethod(5) returns a fresh builder, as the cast shows, and
                        // mergeFrom copies the existing event into it so every earlier field is
                        // kept.
                        MessageBuilder builder = (MessageBuilder) event.dynamicMethod(5, null);
                        builder.mergeFrom(event);
                        if (!builder.instance.isMutable()) {
                            builder.copyOnWrite();
                        }
                        BatteryStats message = (BatteryStats) builder.instance;
                        message.bitField0_ |= 0x100;
                        message.optimizationMode = status.optimizationMode;
                        if (!builder.instance.isMutable()) {
                            builder.copyOnWrite();
                        }
                        boolean isMutable = status.isMutable;
                        message = (BatteryStats) builder.instance;
                        message.bitField0_ |= 0x200;
                        message.isModeMutable = isMutable;
                        boolean isUpdatedByTips = status.isUpdatedByTips;
                        if (!builder.instance.isMutable()) {
                            builder.copyOnWrite();
                        }
                        message = (BatteryStats) builder.instance;
                        message.bitField0_ |= 0x400;
                        message.isModeUpdatedByTips = isUpdatedByTips;
                        event = (BatteryStats) builder.build();
                    }
                    // Each event is added exactly once, so updatedEvents has the same size as
                    // events.
                    updatedEvents.add(event);
                }
                events = updatedEvents;
            }
            GoogleLogger logger = UnrestrictedModeDetector.log;
            ((LoggingApi) logger.atInfo()
                    .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector", "detect", 85,
                    "UnrestrictedModeDetector.kt")).log("detect() reminderEventList.size = %d", events.size());
            // With no events, the run ends with the shared empty list: no reminder, no report and
            // no detection log.
            if (!events.isEmpty()) {
                List results = new ArrayList<>();
                BatteryStats bannerEvent;
                // For ineligible modes bannerEvent stays null, which also leaves the log's banner
                // field unset.
                if (SchemaUtil.isEligibleType(this.detectionMode)) {
                    BatteryHealthDao dismissRecordStore = this.dismissRecordStore;
                    Instant timestamp = this.timestamp;
                    Collection candidates = new ArrayList<>();
                    Iterator iterator = events.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        BatteryStats event = (BatteryStats) next;
                        boolean isValidToRemind;
                        // A reminder is only allowed for a flagged event whose optimization mode
                        // is 2, which can be changed, and which was not set by tips. Events that
                        // were never enriched keep proto defaults (0 and false) and fail this
                        // test.
                        if (event.isLongDurationAnomaly && event.optimizationMode == 2 && event.isModeMutable && !event.isModeUpdatedByTips) {
                            isValidToRemind = true;
                        } else {
                            isValidToRemind = false;
                        }
                        // Rejected events are logged at fine level with every field the rule
                        // checks.
                        if (!isValidToRemind) {
                            ((LoggingApi) logger.atFine()
                                    .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector$Companion",
                                    "isValidToRemind", 455, "UnrestrictedModeDetector.kt"))
                                    .log("event.uid=%s, event.packageName=%s, event.isLongDurationAnomaly=%s, event.optimizationMode=%s, event.isModeMutable=%s, event.isModeUpdatedByTips=%s", event.uid, event.packageName, event.isLongDurationAnomaly, event.optimizationMode, event.isModeMutable, event.isModeUpdatedByTips);
                        }
                        if (isValidToRemind) {
                            candidates.add(next);
                        }
                    }
                    // Candidates are tried in comparator order, and the loop stops at the first
                    // one whose cooldown has passed; later candidates are never checked.
                    Iterator sorted = CollectionsKt.sortedWith(candidates, new ComparatorFactory(8)).iterator();
                    Object candidate;
                    boolean cooldownCompleted;
                    // first candidate whose dismiss cooldown has passed
                    do {
                        // Running out of candidates leaves candidate null, so no tip is built.
                        if (!sorted.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = sorted.next();
                        // The key depends only on the uid, so every package sharing that uid
                        // shares one cooldown. The same key is written by recordReminder and used
                        // as the report key.
                        String dismissRecordKey = SchemaUtil.formatTimestampKey(((BatteryStats) candidate).uid);
                        // The snooze intervals are read again from the experiment flags on each
                        // iteration.
                        IntervalList cooldownConfig = FeatureFlags.INSTANCE.getExperimentFlags().getAppUnrestrictedModeReminderSnoozeIntervals();
                        cooldownCompleted = dismissRecordStore.isCooldownCompleted(cooldownConfig, dismissRecordKey, timestamp);
                        if (!cooldownCompleted) {
                            ((LoggingApi) logger.atFine()
                                    .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector$Companion",
                                    "isCooldownCompleted", 504, "UnrestrictedModeDetector.kt"))
                                    .log("isCooldownCompleted() ignore: dismissRecordKey = %s, isCooldownCompleted = %s",
                                    dismissRecordKey, false);
                        }
                    } while (!cooldownCompleted);
                    // Null when every candidate is still in its cooldown or there were none.
                    bannerEvent = (BatteryStats) candidate;
                    if (bannerEvent != null) {
                        ((LoggingApi) logger.atInfo()
                                .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector",
                                "detect", 96, "UnrestrictedModeDetector.kt"))
                                .log("detect() bannerReminderEvent: uid = %d, maxBgConsumePower = %.2f, maxFgsConsumePower = %.2f",
                                bannerEvent.uid, bannerEvent.maxBgConsumePower, bannerEvent.maxFgsConsumePower);
                        // Builds a tip with a title, a summary naming the app, and two actions. It
                        // gives up with a null tip if the app label cannot be loaded.
                        Context labelContext = this.context;
                        String accountName = this.accountName;
                        BatteryTipInfo tipInfo;
                        buildTip: {
                            String label;
                            try {
                                // Flag 0 requests no extra ApplicationInfo data. An unknown
                                // package throws NameNotFoundException, which yields no tip and so
                                // no report, though bannerEvent still goes into the log.
                                ApplicationInfo applicationInfo = labelContext.getPackageManager().getApplicationInfo(bannerEvent.packageName, 0);
                                label = applicationInfo.loadLabel(labelContext.getPackageManager()).toString();
                            } catch (PackageManager.NameNotFoundException e) {
                                ((LoggingApi) ((LoggingApi) UnrestrictedModeDetector.log.atWarning()).withCause(e)
                                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/UnrestrictedModeDetector$Companion",
                                        "buildBatteryTipInfo", 544, "UnrestrictedModeDetector.kt"))
                                        .log("cannot get label for %s", bannerEvent.packageName);
                                tipInfo = null;
                                break buildTip;
                            }
                            MessageBuilder tipBuilder = BatteryTipInfo.DEFAULT_INSTANCE.newBuilder();
                            // Texts come from app string resources; the summary and the dialog
                            // message use the app label as their format argument.
                            String title = labelContext.getString(2131886119);
                            if (!tipBuilder.instance.isMutable()) {
                                tipBuilder.copyOnWrite();
                            }
                            BatteryTipInfo tip = (BatteryTipInfo) tipBuilder.instance;
                            tip.bitField0_ |= 1;
                            tip.title = title;
                            String summary = labelContext.getString(2131886112, label);
                            if (!tipBuilder.instance.isMutable()) {
                                tipBuilder.copyOnWrite();
                            }
                            tip = (BatteryTipInfo) tipBuilder.instance;
                            tip.bitField0_ |= 2;
                            tip.summary = summary;
                            // The shared TipAction default supplies fresh builders for both
                            // actions. Each action's title is set through SchemaUtil.setTitle
                            // before its oneof payload is attached.
                            GeneratedMessageLite actionDefault = TipAction.DEFAULT_INSTANCE;
                            MessageBuilder firstActionBuilder = actionDefault.newBuilder();
                            String firstActionTitle = labelContext.getString(2131886118);
                            SchemaUtil.setTitle(firstActionTitle, firstActionBuilder);
                            MessageBuilder dialogBuilder = DialogAction.DEFAULT_INSTANCE.newBuilder();
                            String dialogMessage = labelContext.getString(2131886117, label);
                            if (!dialogBuilder.instance.isMutable()) {
                                dialogBuilder.copyOnWrite();
                            }
                            DialogAction dialog = (DialogAction) dialogBuilder.instance;
                            dialog.bitField0_ |= 1;
                            dialog.message = dialogMessage;
                            DialogAction dialogAction = (DialogAction) dialogBuilder.build();
                            if (!firstActionBuilder.instance.isMutable()) {
                                firstActionBuilder.copyOnWrite();
                            }
                            TipAction action = (TipAction) firstActionBuilder.instance;
                            // action and actionCase are written together: the oneof field can hold
                            // different message types, and the case number records which one it
                            // holds. Here it is the dialog, case 3.
                            action.action = dialogAction;
                            action.actionCase = 3;
                            TipAction firstAction = SchemaUtil.buildTipAction(firstActionBuilder);
                            if (!tipBuilder.instance.isMutable()) {
                                tipBuilder.copyOnWrite();
                            }
                            tip = (BatteryTipInfo) tipBuilder.instance;
                            tip.firstAction = firstAction;
                            tip.bitField0_ |= 4;
                            MessageBuilder secondActionBuilder = actionDefault.newBuilder();
                            String secondActionTitle = labelContext.getString(2131886115);
                            SchemaUtil.setTitle(secondActionTitle, secondActionBuilder);
                            MessageBuilder settingsBuilder = SettingsPageAction.DEFAULT_INSTANCE.newBuilder();
                            if (!settingsBuilder.instance.isMutable()) {
                                settingsBuilder.copyOnWrite();
                            }
                            SettingsPageAction settings = (SettingsPageAction) settingsBuilder.instance;
                            settings.bitField0_ |= 1;
                            // The settings action names the target page by class name plus two
                            // preference keys on that page; metricsCategory is passed through as
                            // given.
                            settings.className = "com.android.settings.fuelgauge.PowerBackgroundUsageDetail";
                            if (!settingsBuilder.instance.isMutable()) {
                                settingsBuilder.copyOnWrite();
                            }
                            settings = (SettingsPageAction) settingsBuilder.instance;
                            settings.bitField0_ |= 2;
                            settings.metricsCategory = 2055;
                            if (!settingsBuilder.instance.isMutable()) {
                                settingsBuilder.copyOnWrite();
                            }
                            settings = (SettingsPageAction) settingsBuilder.instance;
                            settings.bitField0_ |= 4;
                            settings.optimizedPreferenceKey = "optimized_preference";
                            if (!settingsBuilder.instance.isMutable()) {
                                settingsBuilder.copyOnWrite();
                            }
                            settings = (SettingsPageAction) settingsBuilder.instance;
                            settings.bitField0_ |= 8;
                            settings.unrestrictedPreferenceKey = "unrestricted_preference";
                            String settingsTitle = labelContext.getString(2131886114);
                            if (!settingsBuilder.instance.isMutable()) {
                                settingsBuilder.copyOnWrite();
                            }
                            settings = (SettingsPageAction) settingsBuilder.instance;
                            settings.bitField0_ |= 0x10;
                            settings.title = settingsTitle;
                            SettingsPageAction settingsAction = (SettingsPageAction) settingsBuilder.build();
                            if (!secondActionBuilder.instance.isMutable()) {
                                secondActionBuilder.copyOnWrite();
                            }
                            action = (TipAction) secondActionBuilder.instance;
                            action.action = settingsAction;
                            // Case 2 marks the oneof as holding the settings-page action.
                            action.actionCase = 2;
                            TipAction secondAction = SchemaUtil.buildTipAction(secondActionBuilder);
                            if (!tipBuilder.instance.isMutable()) {
                                tipBuilder.copyOnWrite();
                            }
                            tip = (BatteryTipInfo) tipBuilder.instance;
                            tip.secondAction = secondAction;
                            tip.bitField0_ |= 8;
                            if (!tipBuilder.instance.isMutable()) {
                                tipBuilder.copyOnWrite();
                            }
                            tip = (BatteryTipInfo) tipBuilder.instance;
                            tip.bitField0_ |= 0x10;
                            // Setting persistent explicitly to false still sets its presence bit,
                            // so the field reads as set rather than absent.
                            tip.persistent = false;
                            int uid = (int) bannerEvent.uid;
                            if (!tipBuilder.instance.isMutable()) {
                                tipBuilder.copyOnWrite();
                            }
                            tip = (BatteryTipInfo) tipBuilder.instance;
                            tip.bitField0_ |= 0x20;
                            tip.uid = uid;
                            String packageName = bannerEvent.packageName;
                            if (!tipBuilder.instance.isMutable()) {
                                tipBuilder.copyOnWrite();
                            }
                            tip = (BatteryTipInfo) tipBuilder.instance;
                            tip.bitField0_ |= 0x40;
                            tip.packageName = packageName;
                            tipInfo = (BatteryTipInfo) tipBuilder.build();
                        }
                        AnomalyReport anomalyEvent;
                        // With no tip there is no report, and nothing is recorded in
                        // dismissRecordStore.
                        if (tipInfo == null) {
                            anomalyEvent = null;
                        } else {
                            MessageBuilder eventBuilder = AnomalyReport.DEFAULT_INSTANCE.newBuilder();
                            // The id embeds the uid and the account name, so reports for different
                            // accounts stay distinct; the key equals the dismiss record key.
                            AnomalyEventBuilders.setId("13&" + bannerEvent.uid + "&" + accountName, eventBuilder);
                            AnomalyEventBuilders.setKey(SchemaUtil.formatTimestampKey(bannerEvent.uid), eventBuilder);
                            AnomalyEventBuilders.setTimestampMillis(timestamp.toEpochMilli(), eventBuilder);
                            // Level and type are fixed for this detector. The score below is 5000
                            // plus one hundredth of the peak background power, so a maxBg of 250.0
                            // gives 5002.5.
                            AnomalyEventBuilders.setLevel(3, eventBuilder);
                            AnomalyEventBuilders.setType(14, eventBuilder);
                            // score grows with the background power
                            AnomalyEventBuilders.setScore((float) bannerEvent.maxBgConsumePower * 0.01F + 5000.0F, eventBuilder);
                            if (!eventBuilder.instance.isMutable()) {
                                eventBuilder.copyOnWrite();
                            }
                            AnomalyReport event = (AnomalyReport) eventBuilder.instance;
                            // payload and payloadCase are set together; case 9 marks the tip as
                            // the report's payload.
                            event.payload = tipInfo;
                            event.payloadCase = 9;
                            anomalyEvent = AnomalyEventBuilders.build(eventBuilder);
                        }
                        // The report is returned only in detection mode 4 and, when
                        // shouldCheckEnabledState() is true, only while isEnabled is false. In any
                        // other case the report is built and then dropped, and the cooldown is not
                        // restarted.
                        if (anomalyEvent != null && this.detectionMode == 4 && (!FeatureFlags.shouldCheckEnabledState() || !this.isEnabled)) {
                            // Recording the reminder starts the snooze for this uid, so later runs
                            // skip it until isCooldownCompleted passes again.
                            this.dismissRecordStore.recordReminder(SchemaUtil.formatTimestampKey(bannerEvent.uid), this.timestamp);
                            results.add(anomalyEvent);
                        }
                    }
                } else {
                    bannerEvent = null;
                }
                // The detection log is built whenever events exist, whatever the mode and whether
                // or not a report was returned.
                ClientWrapper loggerHolder = this.eventLoggerHolder;
                MessageBuilder logBuilder = UnrestrictedModeDetectionLog.DEFAULT_INSTANCE.newBuilder();
                String accountName = this.accountName;
                if (!logBuilder.instance.isMutable()) {
                    logBuilder.copyOnWrite();
                }
                UnrestrictedModeDetectionLog detectionLog = (UnrestrictedModeDetectionLog) logBuilder.instance;
                detectionLog.bitField0_ |= 1;
                detectionLog.accountName = accountName;
                long timestampMillis = this.timestamp.toEpochMilli();
                if (!logBuilder.instance.isMutable()) {
                    logBuilder.copyOnWrite();
                }
                detectionLog = (UnrestrictedModeDetectionLog) logBuilder.instance;
                detectionLog.bitField0_ |= 2;
                detectionLog.timestampMillis = timestampMillis;
                boolean isEnabled = this.isEnabled;
                if (!logBuilder.instance.isMutable()) {
                    logBuilder.copyOnWrite();
                }
                detectionLog = (UnrestrictedModeDetectionLog) logBuilder.instance;
                detectionLog.bitField0_ |= 4;
                detectionLog.isEnabled = isEnabled;
                // The setting value is read, and presence bit 0x10 set, only when setting logging
                // is on.
                if (FeatureFlags.isSettingLoggingEnabled()) {
                    boolean settingValue = (Boolean) ((BatteryDrainAnomalyCheck) this.components.get(BatteryDrainAnomalyCheck.class)).get();
                    if (!logBuilder.instance.isMutable()) {
                        logBuilder.copyOnWrite();
                    }
                    detectionLog = (UnrestrictedModeDetectionLog) logBuilder.instance;
                    detectionLog.bitField0_ |= 0x10;
                    detectionLog.settingValue = settingValue;
                }
                int source = this.source;
                if (!logBuilder.instance.isMutable()) {
                    logBuilder.copyOnWrite();
                }
                detectionLog = (UnrestrictedModeDetectionLog) logBuilder.instance;
                detectionLog.bitField0_ |= 8;
                detectionLog.source = source;
                Collections.unmodifiableList(detectionLog.events);
                if (!logBuilder.instance.isMutable()) {
                    logBuilder.copyOnWrite();
                }
                detectionLog = (UnrestrictedModeDetectionLog) logBuilder.instance;
                ProtoList eventList = detectionLog.events;
                // A repeated field that is not modifiable is swapped for a mutable copy before
                // appending. addAll then adds every event, flagged or not, including the enriched
                // copies.
                if (!eventList.isModifiable()) {
                    detectionLog.events = GeneratedMessageLite.mutableCopy(eventList);
                }
                GeneratedMessageLite.addAll(events, detectionLog.events);
                // Example: if mapOrdinalFive(detectionMode - 1) returns 0, modeNumber stays 1 and
                // the stored value is 0; a result of 3 stores 2.
                int modeNumber = 1;
                int mappedMode = SchemaUtil.mapOrdinalFive(this.detectionMode - 1);
                if (mappedMode != 0) {
                    modeNumber = mappedMode;
                }
                if (!logBuilder.instance.isMutable()) {
                    logBuilder.copyOnWrite();
                }
                detectionLog = (UnrestrictedModeDetectionLog) logBuilder.instance;
                detectionLog.detectionMode = modeNumber - 1;
                detectionLog.bitField0_ |= 0x40;
                // The banner event is logged even when its tip could not be built or its report
                // was dropped.
                if (bannerEvent != null) {
                    if (!logBuilder.instance.isMutable()) {
                        logBuilder.copyOnWrite();
                    }
                    detectionLog = (UnrestrictedModeDetectionLog) logBuilder.instance;
                    detectionLog.bannerReminderEvent = bannerEvent;
                    detectionLog.bitField0_ |= 0x20;
                }
                UnrestrictedModeDetectionLog builtLog = (UnrestrictedModeDetectionLog) logBuilder.build();
                // The log is wrapped as a field of AnomalyLogEvent and sent only when anomaly
                // logging is enabled; otherwise it is built and discarded.
                if (FeatureFlags.INSTANCE.getExperimentFlags().isAnomalyLoggingEnabled()) {
                    Object eventLogger = loggerHolder.delegate;
                    MessageBuilder anomalyLogBuilder = AnomalyLogEvent.DEFAULT_INSTANCE.newBuilder();
                    if (!anomalyLogBuilder.instance.isMutable()) {
                        anomalyLogBuilder.copyOnWrite();
                    }
                    AnomalyLogEvent anomalyLog = (AnomalyLogEvent) anomalyLogBuilder.instance;
                    anomalyLog.unrestrictedModeDetection = builtLog;
                    anomalyLog.bitField0_ |= 0x100000;
                    AnomalyLogEvent builtAnomalyLog = LogEvents.build(anomalyLogBuilder);
                    ((EventLogger) eventLogger).log(builtAnomalyLog);
                }
                // Holds zero or one report. It can be empty even though events were found and
                // logged.
                return results;
            }
        }
        // Reached only when unrestricted-mode detection is switched off.
        return EmptyCollections.INSTANCE;
    }
}
