/*
 * Measures how much disk the battery statistics framework uses under the data directory's system
 * folder and reports the numbers. detectAnomalies sums the sizes of the entries in the power-stats
 * folder and reads the sizes of three battery-stats files. It logs them at info level, packs them
 * into a DurationStats message and, when the logging flag is on, sends that through the sink's
 * delegate as a PowerPrefs event. It never reports an anomaly, and any exception along the way is
 * logged as severe instead of propagating.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.List;

/* compiled from: BatteryStatsFrameworkStorageSizeDetector.kt */
public final class BatteryStatsFrameworkStorageSizeDetector extends AnomalyDetector {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/detector/BatteryStatsFrameworkStorageSizeDetector");
    private final ClientWrapper sink;

    public BatteryStatsFrameworkStorageSizeDetector(ClientWrapper sink) {
        super();
        this.sink = sink;
    }

    @Override
    public final List detectAnomalies() {
        // The whole measurement is gated on the storage flag; with it off, no file is touched.
        if (ExperimentFlagsHolder.INSTANCE.getExperimentFlags().isStorageEnabled()) {
            try {
                final ClientWrapper clientWrapper = this.sink;
                final File file = new File(Environment.getDataDirectory(), "system");
                // If the system folder is missing, the call logs nothing and returns the empty
                // result.
                if (file.exists()) {
                    File[] listFiles = new File(file, "power-stats").listFiles();
                    long sumOfLong = 0L;
                    // File.listFiles returns null when power-stats is not a readable directory, in
                    // which case the power-stats total stays 0.
                    if (listFiles != null) {
                        for (File powerStatsFile : listFiles) {
                            // Each entry's size is added in turn, so a folder holding files of 100
                            // and 250 bytes yields 350.
                            sumOfLong += CommonUtils.sizeOf(powerStatsFile);
                        }
                    }
                    final long l6 = CommonUtils.sizeOf(new File(file, "batterystats.bin"));
                    final long l7 = CommonUtils.sizeOf(new File(file, "batterystats-checkin.bin"));
                    final long l8 = CommonUtils.sizeOf(new File(file, "batterystats-daily.xml"));
                    ((LoggingApi) LOGGER.atInfo()
                            .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/BatteryStatsFrameworkStorageSizeDetector$Companion",
                            "logBatteryStatsFrameworkStorageSize", 54, "BatteryStatsFrameworkStorageSizeDetector.kt"))
                            .log("PowerStatsStorageBytes: %d, BatteryStatsFileBytes: %d, BatteryStatsCheckInFileBytes: %d, BatteryStatsDailyFileBytes: %d",
                            sumOfLong, l6, l7, l8);
                    // The four sizes map as follows: count holds the power-stats total, minTime
                    // the batterystats.bin size, maxTime the check-in file size and lastTime the
                    // daily file size, each with its own presence bit from 1 to 8.
                    final MessageBuilder builder = DurationStats.DEFAULT_INSTANCE.createBuilder();
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    DurationStats stats = (DurationStats) builder.instance;
                    stats.presenceBits |= 1;
                    stats.count = sumOfLong;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    stats = (DurationStats) builder.instance;
                    stats.presenceBits |= 2;
                    stats.minTime = l6;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    stats = (DurationStats) builder.instance;
                    stats.presenceBits |= 4;
                    stats.maxTime = l7;
                    if (!builder.instance.isMutable()) {
                        builder.ensureMutable();
                    }
                    stats = (DurationStats) builder.instance;
                    stats.presenceBits |= 8;
                    stats.lastTime = l8;
                    final DurationStats durationStats = (DurationStats) builder.build();
                    if (ExperimentFlagsHolder.isLoggingEnabled()) {
                        Object eventLogger = clientWrapper.delegate;
                        MessageBuilder eventBuilder = PowerPrefs.DEFAULT_INSTANCE.createBuilder();
                        if (!eventBuilder.instance.isMutable()) {
                            eventBuilder.ensureMutable();
                        }
                        PowerPrefs event = (PowerPrefs) eventBuilder.instance;
                        event.storageSize = durationStats;
                        // Bit 0x20000000 marks storageSize as present in the event.
                        event.bitField0 |= 0x20000000;
                        PowerPrefs builtEvent = AnomalyEventFactory.buildEvent(eventBuilder);
                        ((EventLogger) eventLogger).log(builtEvent);
                    }
                }
            } catch (Exception e) {
                ((LoggingApi) ((LoggingApi) LOGGER.atSevere()).withCause(e)
                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/detector/BatteryStatsFrameworkStorageSizeDetector",
                        "detect", 21, "BatteryStatsFrameworkStorageSizeDetector.kt"))
                        .log("Failed to log battery stats framework storage size");
            }
        }
        // Returned on every path, including after a caught exception, so this detector never
        // yields anomalies.
        return EmptyListHolder.INSTANCE;
    }
}
