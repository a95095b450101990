/*
 * Turns the newest battery-usage slot into a per-app summary message and hands it to the event
 * logger, without ever returning an anomaly. detectAnomalies pulls the slot list from the
 * registry's RecentSessionDataSource and keeps only the last slot. It gives up unless that slot
 * ends at or after the start of the hour holding the stored timestamp. Each usage record that
 * passes the package-name and ratio filter becomes one UsageSummary, and the summaries are
 * attached as tags to a SettingsMessage that also carries the constructor's package name,
 * timestamp, charging state and battery level. That message is wrapped in a PowerPrefs event and
 * logged only when the logging flag is on, and every path returns EmptyListHolder.INSTANCE.
 */
package unnamed;

import java.time.Instant;
import java.util.Collections;

import java.util.Calendar;
import java.util.List;
import kotlin.collections.CollectionsKt;

/* compiled from: ApplicationInfoDetector.kt */
public final class ApplicationInfoDetector extends AnomalyDetector {
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/detector/ApplicationInfoDetector");
    /**
     * Only its delegate is used, cast to EventLogger, to log the final PowerPrefs event.
     */
    private final ClientWrapper sink;
    /**
     * Supplies the RecentSessionDataSource slot list and, when the drain check flag is on, the
     * BatteryDrainAnomalyCheck value.
     */
    private final DataSourceRegistry serviceLocator;
    private final String packageName;
    /**
     * Drives both the hour cutoff applied to the slot and the lastUpdated field of the outgoing
     * settings message.
     */
    private final Instant timestamp;
    private final boolean isCharging;
    private final int batteryLevel;
    /**
     * Gate value: detection runs only when this equals 3, and any other id makes the call a no-op.
     */
    private final int detectorId;

    public ApplicationInfoDetector(ClientWrapper sink, DataSourceRegistry serviceLocator, String packageName, Instant timestamp, boolean isCharging, int batteryLevel, int detectorId) {
        super();
        this.sink = sink;
        this.serviceLocator = serviceLocator;
        this.packageName = packageName;
        this.timestamp = timestamp;
        this.isCharging = isCharging;
        this.batteryLevel = batteryLevel;
        this.detectorId = detectorId;
    }

    @Override
    public final List detectAnomalies() {
        ExperimentFlagsHolder flags = ExperimentFlagsHolder.INSTANCE;
        // Both the app-info flag and detectorId 3 are required; otherwise nothing is read or
        // logged and the empty result is returned at once.
        if (flags.getExperimentFlags().isAppInfoEnabled() && detectorId == 3) {
            DataSourceRegistry serviceLocator = this.serviceLocator;
            List slots = (List) ((RecentSessionDataSource) serviceLocator.getService(RecentSessionDataSource.class)).getData();
            // Only the final element is used, taken as the latest slot; an empty list yields null
            // and ends the call at the next check with a warning.
            BatteryEventList latestBatteryUsage = (BatteryEventList) (slots.isEmpty() ? null : slots.get(slots.size() - 1));
            if (latestBatteryUsage == null) {
                ((LoggingApi) LOGGER.atWarning()
                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/ApplicationInfoDetector", "detect",
                        50, "ApplicationInfoDetector.kt")).log("detect(): latest battery usage slot is null");
                return EmptyListHolder.INSTANCE;
            }
            Instant timestamp = this.timestamp;
            long serviceTime = latestBatteryUsage.endTimestamp;
            // Truncates the stored timestamp to the top of its hour, because Calendar fields 12,
            // 13 and 14 are the minute, second and millisecond fields. For example, 10:47:31.250
            // local time becomes 10:00:00.000, so a slot ending at 09:59 is rejected while one
            // ending at 10:05 is used. The default Calendar uses the device time zone, so the
            // cutoff follows local hours.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp.toEpochMilli());
            cal.set(12, 0);
            cal.set(13, 0);
            cal.set(14, 0);
            // The slot must not end before the start of the current hour.
            if (serviceTime < cal.getTimeInMillis()) {
                ((LoggingApi) LOGGER.atWarning()
                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/ApplicationInfoDetector", "detect",
                        50, "ApplicationInfoDetector.kt")).log("detect(): latest battery usage slot is null");
                return EmptyListHolder.INSTANCE;
            }
            // Collects the summaries that survive the filter; CollectionsKt.toList later turns it
            // into a read-only list before use.
            List usageSummaries = new GrowableList(null);
            for (BatteryUsageRecord record : (Iterable<BatteryUsageRecord>) latestBatteryUsage.usageRecords) {
                CharSequence recordPackageName = record.packageName;
                UsageSummary summary;
                // A record is dropped, leaving summary null, when its package name is empty or its
                // foreground power share is below the minimum hold ratio flag. With a flag of
                // 0.05, a record at 0.03 is skipped and one at 0.05 is kept.
                if (recordPackageName.length() == 0 || record.foregroundUsageConsumePower < flags.getExperimentFlags().getMinHoldRatio()) {
                    summary = null;
                } else {
                    // Every field below is set with the same three steps: make the builder's
                    // instance mutable if it is not, set that field's own presence bit, then store
                    // the value. The bits run from 1 up to 0x4000, one per field, and skipping a
                    // step would leave a value without its presence bit or write into an immutable
                    // instance.
                    MessageBuilder builder = UsageSummary.DEFAULT_INSTANCE.createBuilder();
                    String packageName = record.packageName;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    UsageSummary message = (UsageSummary) builder.instance;
                    message.presenceBits |= 1;
                    message.packageName = packageName;
                    long foregroundTime = record.foregroundUsageTime;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 2;
                    message.foregroundTime = foregroundTime;
                    long backgroundTime = record.foregroundServiceUsageTime;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 4;
                    message.backgroundTime = backgroundTime;
                    // wakeLockTime and serviceTime take the slot's start and end timestamps, so
                    // every summary built in one call carries the same two values.
                    long wakeLockTime = latestBatteryUsage.startTimestamp;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 8;
                    message.wakeLockTime = wakeLockTime;
                    long slotServiceTime = latestBatteryUsage.endTimestamp;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 0x10;
                    message.serviceTime = slotServiceTime;
                    // The three power shares map in this order: foreground power to holdRatio,
                    // background power to totalRatio, and foreground-service power to highRatio.
                    // lowRatio, peakRatio and the counts after them come from the record's own
                    // accessor methods.
                    double holdRatio = record.foregroundUsageConsumePower;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 0x20;
                    message.holdRatio = holdRatio;
                    double totalRatio = record.backgroundUsageConsumePower;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 0x40;
                    message.totalRatio = totalRatio;
                    double highRatio = record.foregroundServiceUsageConsumePower;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 0x80;
                    message.highRatio = highRatio;
                    double lowRatio = record.lowRatio();
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 0x100;
                    message.lowRatio = lowRatio;
                    double peakRatio = record.peakRatio();
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 0x200;
                    message.peakRatio = peakRatio;
                    long launchCount = record.launchCount();
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 0x400;
                    message.launchCount = launchCount;
                    long wakeCount = record.wakeCount();
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 0x800;
                    message.wakeCount = wakeCount;
                    long alarmCount = record.alarmCount();
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 0x1000;
                    message.alarmCount = alarmCount;
                    long lastUpdate = record.lastUpdate();
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    message.presenceBits |= 0x2000;
                    message.lastUpdate = lastUpdate;
                    // The mode goes through two lookups. A zero from the first lookup on
                    // record.level is treated as 1, the result is decremented and looked up again,
                    // and that second result minus one is stored. For instance, a first lookup of
                    // 0 becomes 1 and then 0 before the second lookup. A zero from the second
                    // lookup ends the whole call with a NullPointerException from throw null, so
                    // no event is logged.
                    int mode = CommonUtils.forNumber(record.level);
                    if (mode == 0) {
                        mode = 1;
                    }
                    mode--;
                    int protoMode = CommonUtils.forNumber(mode);
                    if (protoMode == 0) {
                        throw null;
                    }
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    message = (UsageSummary) builder.instance;
                    protoMode--;
                    message.mode = protoMode;
                    message.presenceBits |= 0x4000;
                    summary = (UsageSummary) builder.build();
                }
                // Filtered-out records leave summary null and are not added.
                if (summary != null) {
                    usageSummaries.add(summary);
                }
            }
            // The size of this list is logged at warning level even when it is zero.
            List immutableList = CollectionsKt.toList(usageSummaries);
            ((LoggingApi) LOGGER.atWarning()
                    .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/ApplicationInfoDetector", "detect", 60,
                    "ApplicationInfoDetector.kt")).log("detect() get list size = %d", immutableList.size());
            ClientWrapper sink = this.sink;
            // The settings message uses the same builder steps as the summaries. Its description
            // holds the detector's own package name, not any record's.
            MessageBuilder settingsBuilder = SettingsMessage.DEFAULT_INSTANCE.createBuilder();
            String packageName = this.packageName;
            if (!settingsBuilder.instance.isMutable()) {
                settingsBuilder.ensureMutable();
            }
            SettingsMessage settings = (SettingsMessage) settingsBuilder.instance;
            settings.presenceBits |= 1;
            settings.description = packageName;
            // lastUpdated takes the stored timestamp, not the slot's end time.
            long epochMilli = timestamp.toEpochMilli();
            if (!settingsBuilder.instance.isMutable()) {
                settingsBuilder.ensureMutable();
            }
            settings = (SettingsMessage) settingsBuilder.instance;
            settings.presenceBits |= 2;
            settings.lastUpdated = epochMilli;
            boolean isCharging = this.isCharging;
            if (!settingsBuilder.instance.isMutable()) {
                settingsBuilder.ensureMutable();
            }
            settings = (SettingsMessage) settingsBuilder.instance;
            settings.presenceBits |= 4;
            // The charging state is stored in the field named visible.
            settings.visible = isCharging;
            // The archived field and its 0x10 bit are set only when the drain check flag is on;
            // otherwise the field stays absent from the message.
            if (ExperimentFlagsHolder.isDrainCheckEnabled()) {
                boolean archived = (Boolean) ((BatteryDrainAnomalyCheck) serviceLocator.getService(BatteryDrainAnomalyCheck.class)).getData();
                if (!settingsBuilder.instance.isMutable()) {
                    settingsBuilder.ensureMutable();
                }
                settings = (SettingsMessage) settingsBuilder.instance;
                settings.presenceBits |= 0x10;
                settings.archived = archived;
            }
            int batteryLevel = this.batteryLevel;
            if (!settingsBuilder.instance.isMutable()) {
                settingsBuilder.ensureMutable();
            }
            settings = (SettingsMessage) settingsBuilder.instance;
            settings.presenceBits |= 8;
            settings.level = batteryLevel;
            Collections.unmodifiableList(settings.tags);
            if (!settingsBuilder.instance.isMutable()) {
                settingsBuilder.ensureMutable();
            }
            settings = (SettingsMessage) settingsBuilder.instance;
            // Copy on write: if the current tags list cannot be modified, it is first replaced
            // with a mutable copy, so addAll writes into the message's own list.
            ProtoList tags = settings.tags;
            if (!tags.isModifiable()) {
                settings.tags = GeneratedMessageLite.mutableCopy(tags);
            }
            // Appends every summary, in slot record order, to the message's tags list.
            ProtoLists.addAll(immutableList, settings.tags);
            SettingsMessage settingsMessage = (SettingsMessage) settingsBuilder.build();
            // With the logging flag off, the built message is dropped and nothing leaves the
            // detector.
            if (ExperimentFlagsHolder.isLoggingEnabled()) {
                Object eventLogger = sink.delegate;
                MessageBuilder eventBuilder = PowerPrefs.DEFAULT_INSTANCE.createBuilder();
                if (!eventBuilder.instance.isMutable()) {
                    eventBuilder.ensureMutable();
                }
                PowerPrefs event = (PowerPrefs) eventBuilder.instance;
                event.appInfo = settingsMessage;
                // Sets bit 0x8000, which marks appInfo as present in the event before buildEvent.
                event.bitField0 |= 0x8000;
                PowerPrefs builtEvent = AnomalyEventFactory.buildEvent(eventBuilder);
                ((EventLogger) eventLogger).log(builtEvent);
            }
        }
        // Reached both when the gate fails and after a logged event, so callers always get the
        // same empty result from this detector.
        return EmptyListHolder.INSTANCE;
    }
}
