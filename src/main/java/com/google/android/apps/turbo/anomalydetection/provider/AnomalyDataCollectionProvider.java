/*
 * Serves one request from the system Settings package: it records the caller's brightness,
 * screen-timeout and app wake lock data, runs every anomaly detector, and returns the serialized
 * results. call() gates the request, builds a fresh AnomalyDetector2 from the component graph, and
 * then drives it in a fixed order: consent check, database writes, detection, smart-battery
 * reporting, standby-bucket handoff, then pending action handlers. The processor's DAOs, battery
 * monitor and smart-battery manager carry state between these steps. dump() reads the same kinds
 * of stored data back for diagnostic output, and the other ContentProvider entry points reject
 * every use.
 */
package com.google.android.apps.turbo.anomalydetection.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase;

import java.time.Instant;
import java.util.Collections;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AnomalyActionHandler;
import unnamed.NestedScrollHelper;
import unnamed.AnomalyDetector2;
import unnamed.AnomalyDetector;
import unnamed.AnomalyEntryPoint;
import unnamed.RoomDatabase;
import unnamed.AppWakeLock;
import unnamed.TemperatureDao;
import unnamed.AppWakeLockDataDaoImpl;
import unnamed.AppWakeLockDataEntity;
import unnamed.AppWakeLockDetector;
import unnamed.AppWakeLockStats;
import unnamed.DataSourceRegistry;
import unnamed.DataStoreProvider;
import unnamed.BatterySaverLevers;
import unnamed.BrightnessDetectionResult;
import unnamed.BrightnessDetectionResultDao;
import unnamed.BrightnessDetectionResultDao_Impl;
import unnamed.Components;
import unnamed.ContextProvider;
import unnamed.DaoTask;
import unnamed.DBUtil;
import unnamed.DetectionResults;
import unnamed.EnumMapping;
import unnamed.EventLogger;
import unnamed.ExperimentFlagsHolder;
import unnamed.FieldSelector;
import unnamed.HoldRatioSource;
import unnamed.LogEventBuilders;
import unnamed.LoggingApi;
import unnamed.GoogleLogger;
import unnamed.LoggerProvider;
import unnamed.ClientWrapper;
import unnamed.ExtensionRegistryLite;
import unnamed.ProcessorFactory;
import unnamed.MessageBuilder;
import unnamed.ProtoCollections;
import unnamed.ProtoList;
import unnamed.ProtoLongList;
import unnamed.GeneratedMessageLite;
import unnamed.InvalidProtocolBufferException;
import unnamed.ScreenTimeoutDetectionResult;
import unnamed.ScreenTimeoutDetectionResultDao;
import unnamed.ScreenTimeoutDetectionResultDao_Impl;
import unnamed.SelectorComparator;
import unnamed.SmartBatteryManager;
import unnamed.SmartBatteryReport;
import unnamed.PersonalizeModelConfig;
import unnamed.TimestampQueryTask;
import unnamed.TurboLogEvent;
import unnamed.WakeLockBackgroundDurationAnomalyDao_Impl;
import unnamed.WakeLockBackgroundDurationAnomalyEntity;
import unnamed.WakeLockBackgroundHoldRatioAnomalyEntity;
import unnamed.AdaptivePlatformUtils;
import unnamed.WakeLockTotalHoldRatioAnomalyDao;
import unnamed.WakeLockTotalHoldRatioAnomalyEntity;
import unnamed.WakeLockUtils;

/**
 * Only call() and dump() do work; delete, getType, insert, query and update all throw
 * UnsupportedOperationException, so the provider holds no URI-addressed data.
 */
public class AnomalyDataCollectionProvider extends ContentProvider {
    /**
     * Returns Bundle.EMPTY for any other method name, any other caller, or when the provider flag
     * is off. Otherwise it returns either Bundle.EMPTY or a one-entry bundle holding the
     * serialized DetectionResults under the key "detect_settings_state".
     */
    @Override
    public final Bundle call(String str, String str2, Bundle bundle) {
        Bundle resultBundle = bundle;
        ExperimentFlagsHolder flagsHolder = ExperimentFlagsHolder.INSTANCE;
        // Both the experiment flag and the method name must match before the caller's package is
        // even checked.
        if (flagsHolder.getExperimentFlags().isProviderEnabled() && Intrinsics.areEqual(str, "detect_settings_state")) {
            String callingPackage = getCallingPackage();
            // A null calling package is mapped to "" so the comparison simply fails instead of
            // matching.
            if (Intrinsics.areEqual(callingPackage == null ? "" : callingPackage, "com.android.settings")) {
                // The rest runs under the provider's own identity, not the caller's. The matching
                // restore sits in the finally block, so it also runs on the early return and on
                // any exception.
                long identity = Binder.clearCallingIdentity();
                Bundle result;
                try {
                    Context context = getContext();
                    if (context == null) {
                        // This return still passes through the finally block, so the calling
                        // identity is restored.
                        return Bundle.EMPTY;
                    }
                    Long timestamp;
                    // A missing bundle leaves timestamp null, and a missing key reads as 0. Both
                    // cases fall through to Instant.now() below.
                    if (bundle != null) {
                        timestamp = bundle.getLong("system_timestamp", 0L);
                    } else {
                        timestamp = null;
                    }
                    // Example: system_timestamp = 5000 gives an Instant 5 seconds after the epoch,
                    // while 0 or a negative value uses the current time.
                    Instant instant = timestamp != null && timestamp.longValue() > 0L
                            ? Instant.ofEpochMilli(timestamp.longValue())
                            : Instant.now();
                    int sourceType;
                    // The raw int is mapped by EnumMapping.requestSourceType. A missing bundle or
                    // a mapped value of 0 falls back to source type 1, and only type 3 triggers
                    // the levers logging after detection.
                    if (bundle == null
                            || (sourceType = EnumMapping.requestSourceType(bundle.getInt("detect_request_source_type", 0))) == 0) {
                        sourceType = 1;
                    }
                    // A new processor is built on every call from providers on the processor
                    // module's factory, with the instant and source type fixed above.
                    Object factory = ((AnomalyEntryPoint) Components.getEntryPoint(context, AnomalyEntryPoint.class))
                            .processorModule().factory;
                    Context processorContext = ((ContextProvider) ((ProcessorFactory) factory).contextProvider).get();
                    DataSourceRegistry batteryMonitor =
                            ((DataStoreProvider) ((ProcessorFactory) factory).batteryMonitorProvider).get();
                    ClientWrapper loggerWrapper = ((LoggerProvider) ((ProcessorFactory) factory).loggerProvider).get();
                    AnomalyDetector2 processor =
                            new AnomalyDetector2(processorContext, instant, sourceType, batteryMonitor, loggerWrapper);
                    // Detection is skipped when the battery logging consent is missing.
                    process: {
                        // The consent check applies only when the flag is on, and both preferences
                        // must be true. Breaking out skips all database writes and detection, but
                        // control still reaches the battery saver levers check after the block.
                        if (flagsHolder.getExperimentFlags().isSwaaLoggingEnabled()) {
                            SharedPreferences sharedPreferences =
                                    processor.context.getSharedPreferences("logging_permissions", 0);
                            if (!sharedPreferences.getBoolean("swaa_battery_logging_enabled", false)
                                    || !sharedPreferences.getBoolean("checkbox_battery_logging_enabled", false)) {
                                ((LoggingApi) AnomalyDetector2.LOGGER.atInfo()
                                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/provider/AnomalyDetectionProcessor",
                                        "process", 169, "AnomalyDetectionProcessor.kt"))
                                        .log("Ignore anomaly detector due to SWAA unchecked.");
                                result = Bundle.EMPTY;
                                break process;
                            }
                        }
                        // With no bundle, reads below see Bundle.EMPTY defaults: 0 timestamps, 0.0
                        // brightness, false adaptive brightness, and a null wake lock payload,
                        // which skips wake lock insertion.
                        if (bundle == null) {
                            resultBundle = Bundle.EMPTY;
                        }
                        BrightnessDetectionResultDao brightnessResultDao = processor.brightnessResultDao;
                        DataSourceRegistry monitor = processor.batteryMonitor;
                        // The hold ratio comes from the HoldRatioSource registered in the battery
                        // monitor and is read as any Number.
                        double holdRatio = ((Number) ((HoldRatioSource) monitor.get(HoldRatioSource.class)).getData())
                                .doubleValue();
                        // The timestamp stored here is the raw bundle value, which can be 0 even
                        // though the processor itself was given Instant.now() in that case.
                        BrightnessDetectionResult brightnessResult = new BrightnessDetectionResult(0L,
                                resultBundle.getLong("system_timestamp", 0L), holdRatio,
                                resultBundle.getDouble("brightness_settings", 0.0),
                                resultBundle.getBoolean("adaptive_brightness_settings", false), false);
                        RoomDatabase brightnessDatabase = ((BrightnessDetectionResultDao_Impl) brightnessResultDao).__db;
                        // The new brightness row is written first. The TimestampQueryTask with a
                        // cutoff runs in a separate transaction right after it.
                        DBUtil.runBlockingTransaction(brightnessDatabase, false, true,
                                new DaoTask(brightnessResultDao, brightnessResult, 16, null));
                        // The cutoff for the follow-up task comes from
                        // AnomalyDetector2.getTimeSinceBoot(), not from the request timestamp.
                        long brightnessCutoff = AnomalyDetector2.getTimeSinceBoot();
                        DBUtil.runBlockingTransaction(brightnessDatabase, false, true,
                                new TimestampQueryTask(brightnessCutoff, 8));
                        // The screen-timeout record follows the same insert-then-cutoff sequence
                        // as brightness, against its own DAO's database.
                        ScreenTimeoutDetectionResultDao screenTimeoutResultDao = processor.screenTimeoutResultDao;
                        // The hold ratio is read again rather than reused, so this row carries
                        // whatever value the source reports now.
                        double screenTimeoutHoldRatio =
                                ((Number) ((HoldRatioSource) monitor.get(HoldRatioSource.class)).getData())
                                        .doubleValue();
                        ScreenTimeoutDetectionResult screenTimeoutResult = new ScreenTimeoutDetectionResult(0L,
                                resultBundle.getLong("system_timestamp", 0L), screenTimeoutHoldRatio,
                                resultBundle.getLong("screen_timeout_settings", 0L), false);
                        RoomDatabase screenTimeoutDatabase =
                                ((ScreenTimeoutDetectionResultDao_Impl) screenTimeoutResultDao).__db;
                        DBUtil.runBlockingTransaction(screenTimeoutDatabase, false, true,
                                new DaoTask(screenTimeoutResultDao, screenTimeoutResult, 17, null));
                        long screenTimeoutCutoff = AnomalyDetector2.getTimeSinceBoot();
                        DBUtil.runBlockingTransaction(screenTimeoutDatabase, false, true,
                                new TimestampQueryTask(screenTimeoutCutoff, 9));
                        AppWakeLockDetector wakeLockDetector = processor.wakeLockDetector;
                        // Cleared before parsing, so the detector's snapshot is null whenever the
                        // payload is absent or fails to parse, not a value set earlier.
                        wakeLockDetector.snapshot = null;
                        byte[] byteArray = resultBundle.getByteArray("app_wakelock_stats");
                        if (byteArray == null) {
                            ((LoggingApi) AnomalyDetector2.LOGGER.atInfo()
                                    .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/provider/AnomalyDetectionProcessor",
                                    "insertAppWakeLockData", 230, "AnomalyDetectionProcessor.kt"))
                                    .log("No app wakelock data in bundle, skip insertion");
                        } else {
                            // Only InvalidProtocolBufferException is caught. A malformed payload skips the
                            // wake lock insertion, but detection still runs; any other exception
                            // leaves the method.
                            try {
                                AppWakeLockStats defaultStats = AppWakeLockStats.DEFAULT_INSTANCE;
                                int length = byteArray.length;
                                ExtensionRegistryLite extensions = ExtensionRegistryLite.EMPTY_REGISTRY_LITE;
                                // parsePartialFrom accepts incomplete messages.
                                // checkMessageInitialized then throws for a message missing
                                // required fields, and that lands in the catch below.
                                GeneratedMessageLite parsed =
                                        GeneratedMessageLite.parsePartialFrom(defaultStats, byteArray, 0, length, extensions);
                                GeneratedMessageLite.checkMessageInitialized(parsed);
                                AppWakeLockStats stats = (AppWakeLockStats) parsed;
                                // The snapshot is assigned before any database work, so the
                                // detectors see it even if a later write throws.
                                wakeLockDetector.snapshot = stats;
                                GoogleLogger logger = AnomalyDetector2.LOGGER;
                                ((LoggingApi) logger.atInfo()
                                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/provider/AnomalyDetectionProcessor",
                                        "insertAppWakeLockData", 237, "AnomalyDetectionProcessor.kt"))
                                        .log("wakelocksCount = %d", stats.wakeLocks.size());
                                ((LoggingApi) logger.atInfo()
                                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/provider/AnomalyDetectionProcessor",
                                        "insertAppWakeLockData", 240, "AnomalyDetectionProcessor.kt"))
                                        .log("aggregatedWakelocksCount = %d", stats.aggregatedWakeLocks.size());
                                TemperatureDao appWakeLockDao = processor.wakeLockSource;
                                // Example: a cutoff window of 86400000 ms gives a cutoff one day
                                // before now. It is passed to a task run before the new rows are
                                // inserted.
                                long cutoffMs = Instant.now().toEpochMilli()
                                        - flagsHolder.getExperimentFlags().getCutoffWindowMs();
                                RoomDatabase wakeLockDatabase = ((AppWakeLockDataDaoImpl) appWakeLockDao).database;
                                DBUtil.runBlockingTransaction(wakeLockDatabase, false, true,
                                        new TimestampQueryTask(cutoffMs, 0));
                                // Only aggregatedWakeLocks become rows; the plain wakeLocks list
                                // is only counted in the log above.
                                Iterable aggregated = stats.aggregatedWakeLocks;
                                // Pre-sizes the list to the source's size, or 10 when the size is
                                // not known.
                                Collection entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(aggregated, 10));
                                for (Object item : aggregated) {
                                    AppWakeLock wakeLock = (AppWakeLock) item;
                                    long timestampMs = wakeLock.timestampMs;
                                    int uid = wakeLock.uid;
                                    boolean isAggregated = wakeLock.isAggregated;
                                    byte[] bytes = wakeLock.toByteArray();
                                    // Each wake lock is stored as its serialized proto bytes in
                                    // Base64 with flag 0 (Base64.DEFAULT). dump() turns these
                                    // strings back into AppWakeLock through
                                    // WakeLockUtils.parseAppWakeLock.
                                    String encoded = Base64.encodeToString(bytes, 0);
                                    entities.add(new AppWakeLockDataEntity(0L, timestampMs, uid, isAggregated, encoded));
                                }
                                // All entities from this payload are written through one DaoTask
                                // in a single blocking transaction.
                                DBUtil.runBlockingTransaction(wakeLockDatabase, false, true,
                                        new DaoTask(appWakeLockDao, entities, 10, null));
                            } catch (InvalidProtocolBufferException exception) {
                                ((LoggingApi) ((LoggingApi) AnomalyDetector2.LOGGER.atWarning()).withCause(exception)
                                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/provider/AnomalyDetectionProcessor",
                                        "insertAppWakeLockData", 257, "AnomalyDetectionProcessor.kt"))
                                        .log("Unable to parse AppWakeLockStats from bundle.");
                            }
                        }
                        // Starts as the empty default instance and is replaced by the collected
                        // results only when the MITTD condition below does not hold.
                        DetectionResults detectionResults = DetectionResults.DEFAULT_INSTANCE;
                        MessageBuilder resultsBuilder = detectionResults.newBuilder();
                        Collections.unmodifiableList(((DetectionResults) resultsBuilder.instance).results);
                        Iterable detectors = processor.detectors;
                        Collection anomalies = new ArrayList<>();
                        // Detectors run in list order, and their anomaly lists are concatenated in
                        // that order.
                        for (AnomalyDetector detector : (Iterable<AnomalyDetector>) detectors) {
                            List list = detector.detectAnomalies();
                            anomalies.addAll(list);
                        }
                        // A builder's instance can be immutable after a build. copyOnWrite gives
                        // it a private mutable copy before any field changes.
                        if (!resultsBuilder.instance.isMutable()) {
                            resultsBuilder.copyOnWrite();
                        }
                        DetectionResults results = (DetectionResults) resultsBuilder.instance;
                        ProtoList resultsList = results.results;
                        // The repeated field may be an unmodifiable list, so it is replaced by a
                        // mutable copy before adding to it.
                        if (!resultsList.isModifiable()) {
                            results.results = GeneratedMessageLite.mutableCopy(resultsList);
                        }
                        ProtoCollections.addAll(anomalies, results.results);
                        GeneratedMessageLite builtResults = resultsBuilder.build();
                        DetectionResults collectedResults = (DetectionResults) builtResults;
                        // When both conditions hold, the detectors' output is discarded and the
                        // call returns Bundle.EMPTY. The detectors still ran, and the reporting
                        // and handler steps below still run.
                        if (ExperimentFlagsHolder.isMittdEnabled() && processor.isEnabled) {
                            ((LoggingApi) AnomalyDetector2.LOGGER.atInfo()
                                    .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/provider/AnomalyDetectionProcessor",
                                    "collectDetectionResult", 194, "AnomalyDetectionProcessor.kt"))
                                    .log("No anomaly detection result due to users meet MITTD condition.");
                        } else {
                            detectionResults = collectedResults;
                        }
                        SmartBatteryManager smartBatteryManager = processor.smartBatteryManager;
                        ExperimentFlagsHolder smartBatteryFlags = ExperimentFlagsHolder.INSTANCE;
                        boolean skipStandbyBucket;
                        // True when smart battery is enabled by flag and by the manager, or when
                        // batteryStatus exceeds the flag threshold. Example: with threshold 50, a
                        // status of 60 sets it even if smart battery is off.
                        if (smartBatteryFlags.getExperimentFlags().isSmartBatteryEnabled() && smartBatteryManager.isEnabled
                                || smartBatteryManager.batteryStatus > smartBatteryFlags.getExperimentFlags().getAnomalyThreshold()) {
                            skipStandbyBucket = true;
                        } else {
                            skipStandbyBucket = false;
                        }
                        // The same names list is used for the report's package names and for the
                        // standby-bucket bundle below.
                        ArrayList anomalyApps = smartBatteryManager.names;
                        // A report is built only when there are anomaly apps. The standby-bucket
                        // handoff below does not depend on this check.
                        if (!anomalyApps.isEmpty()) {
                            ClientWrapper eventLogger = smartBatteryManager.statsSource;
                            MessageBuilder reportBuilder = SmartBatteryReport.DEFAULT_INSTANCE.newBuilder();
                            long sinceMs = smartBatteryManager.since.toEpochMilli();
                            if (!reportBuilder.instance.isMutable()) {
                                reportBuilder.copyOnWrite();
                            }
                            SmartBatteryReport report = (SmartBatteryReport) reportBuilder.instance;
                            // Bit 1 of bitField is set together with timestampMs, and bit 2
                            // further down together with standbyBucketSkipped.
                            report.bitField |= 1;
                            report.timestampMs = sinceMs;
                            Collections.unmodifiableList(report.details);
                            ArrayList details = smartBatteryManager.details;
                            if (!reportBuilder.instance.isMutable()) {
                                reportBuilder.copyOnWrite();
                            }
                            report = (SmartBatteryReport) reportBuilder.instance;
                            ProtoList detailsList = report.details;
                            if (!detailsList.isModifiable()) {
                                report.details = GeneratedMessageLite.mutableCopy(detailsList);
                            }
                            // Each repeated field of the report goes through the same sequence:
                            // ensure the builder is mutable, ensure the list is modifiable, then
                            // append.
                            ProtoCollections.addAll(details, report.details);
                            Collections.unmodifiableList(((SmartBatteryReport) reportBuilder.instance).packageNames);
                            if (!reportBuilder.instance.isMutable()) {
                                reportBuilder.copyOnWrite();
                            }
                            report = (SmartBatteryReport) reportBuilder.instance;
                            ProtoList packageNames = report.packageNames;
                            if (!packageNames.isModifiable()) {
                                report.packageNames = GeneratedMessageLite.mutableCopy(packageNames);
                            }
                            ProtoCollections.addAll(anomalyApps, report.packageNames);
                            Collections.unmodifiableList(((SmartBatteryReport) reportBuilder.instance).expireTimes);
                            ArrayList expireTimes = smartBatteryManager.times;
                            if (!reportBuilder.instance.isMutable()) {
                                reportBuilder.copyOnWrite();
                            }
                            report = (SmartBatteryReport) reportBuilder.instance;
                            ProtoLongList expireTimesList = report.expireTimes;
                            if (!expireTimesList.isModifiable()) {
                                report.expireTimes = GeneratedMessageLite.mutableCopy(expireTimesList);
                            }
                            // expireTimes is a primitive long list, so it has its own mutable-copy
                            // type but follows the same sequence.
                            ProtoCollections.addAll(expireTimes, report.expireTimes);
                            if (!reportBuilder.instance.isMutable()) {
                                reportBuilder.copyOnWrite();
                            }
                            report = (SmartBatteryReport) reportBuilder.instance;
                            report.bitField |= 2;
                            report.standbyBucketSkipped = skipStandbyBucket;
                            GeneratedMessageLite builtReport = reportBuilder.build();
                            SmartBatteryReport smartBatteryReport = (SmartBatteryReport) builtReport;
                            // The report is built in every case, but it is wrapped in a
                            // TurboLogEvent and logged only when this flag is on.
                            if (ExperimentFlagsHolder.isReportLoggingEnabled()) {
                                Object delegate = eventLogger.delegate;
                                MessageBuilder eventBuilder = TurboLogEvent.DEFAULT_INSTANCE.newBuilder();
                                if (!eventBuilder.instance.isMutable()) {
                                    eventBuilder.copyOnWrite();
                                }
                                TurboLogEvent event = (TurboLogEvent) eventBuilder.instance;
                                event.smartBatteryReport = smartBatteryReport;
                                // Bit 0x400 of the event's bitField is set together with
                                // smartBatteryReport.
                                event.bitField |= 0x400;
                                TurboLogEvent logEvent = LogEventBuilders.build(eventBuilder);
                                ((EventLogger) delegate).log(logEvent);
                            }
                        }
                        // Runs even when anomalyApps is empty, in which case empty name and time
                        // arrays are sent.
                        if (!skipStandbyBucket) {
                            // The capacity of 4 matches the four keys put below.
                            Bundle standbyBundle = new Bundle(4);
                            standbyBundle.putStringArrayList("key_app_standby_bucket_package_names", anomalyApps);
                            Collection expireTimes = smartBatteryManager.times;
                            // The boxed expire times are copied into a primitive long[], because
                            // the bundle needs a long array.
                            Object[] values = expireTimes.toArray();
                            int length = values.length;
                            long[] expireTimesMs = new long[length];
                            for (int index = 0; index < length; index++) {
                                Object value = values[index];
                                expireTimesMs[index] = ((Number) value).longValue();
                            }
                            standbyBundle.putLongArray("key_app_standby_bucket_expiring_time_millis", expireTimesMs);
                            standbyBundle.putString("key_app_standby_bucket_source", "BATTERY_GUARDIAN");
                            // The configured bucket value is narrowed to int by a cast.
                            standbyBundle.putInt("key_app_standby_bucket_type",
                                    (int) PersonalizeModelConfig.INSTANCE.getConfig().getAnomalyAppBucket());
                            // Any exception from the cross-provider call is logged and swallowed,
                            // so a missing or failing target provider does not abort detection.
                            try {
                                smartBatteryManager.context.getContentResolver()
                                        .call("com.google.android.libraries.smartbattery.appusage.provider",
                                        "method_set_app_standby_bucket", null, standbyBundle);
                                ((LoggingApi) SmartBatteryManager.LOGGER.atInfo()
                                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/smartbattery/SmartBatteryManager",
                                        "sendRareBucketApps", 96, "SmartBatteryManager.kt"))
                                        .log("sendRareBucketApps() success: anomalyAppList=%s, expireTimeMsList=%s",
                                        anomalyApps, expireTimes);
                            } catch (Exception exception) {
                                ((LoggingApi) SmartBatteryManager.LOGGER.atSevere()
                                        .withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/smartbattery/SmartBatteryManager",
                                        "sendRareBucketApps", 104, "SmartBatteryManager.kt"))
                                        .log("sendRareBucketApps() failed: anomalyAppList=%s, expireTimeMsList=%s",
                                        smartBatteryManager.names, smartBatteryManager.times);
                            }
                        }
                        // Iterates over a copied list of the handlers map's values. Only handlers
                        // reporting pending work run execute(), and the result is passed straight
                        // to submit().
                        for (AnomalyActionHandler handler : (List<AnomalyActionHandler>) CollectionsKt.toList(processor.manager.handlers.values())) {
                            if (handler.hasPending()) {
                                handler.submit(handler.execute());
                            }
                        }
                        // An empty result list, including the MITTD case, gives Bundle.EMPTY
                        // rather than a bundle with an empty payload.
                        if (detectionResults.results.size() == 0) {
                            result = Bundle.EMPTY;
                        } else {
                            result = new Bundle(1);
                            result.putByteArray("detect_settings_state", detectionResults.toByteArray());
                        }
                    }
                    // This check sits outside the labeled block, so it also runs when consent is
                    // missing and detection was skipped.
                    if (sourceType == 3 && BatterySaverLevers.isBatterySaverLeversFeatureEnabled()
                            && BatterySaverLevers.isBatterySaverLeversLoggingEnabled()) {
                        ((AnomalyEntryPoint) Components.getEntryPoint(context, AnomalyEntryPoint.class)).leversHistory().launchLogging();
                    }
                } finally {
                    // Restores the caller's identity on every exit from the try, including
                    // exceptions thrown by detection or the database.
                    Binder.restoreCallingIdentity(identity);
                }
                // Every path that reaches here has set result, whether by consent break, empty
                // results or serialized results.
                return result;
            }
        }
        // Reached when the flag, method name or caller check fails.
        return Bundle.EMPTY;
    }

    /**
     * Deleting is not supported; every call throws.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    /**
     * Prints four sections in a fixed order. Each section is read from the database with a time
     * cutoff and flushed before the next header. Without a context, only the header line is
     * written.
     */
    @Override
    public final void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        printWriter.println("Dump of AnomalyDataCollectionProvider:");
        Context context = getContext();
        if (context == null) {
            return;
        }
        printWriter.println();
        printWriter.println("Dump of anomaly detection database data:");
        Instant instant = Instant.now();
        ExperimentFlagsHolder flagsHolder = ExperimentFlagsHolder.INSTANCE;
        // Example: a dump window of 3600000 ms includes anomalies from the last hour. The same
        // cutoff is used for all three anomaly tables.
        long cutoffMs = instant.minusMillis(flagsHolder.getExperimentFlags().getDumpWindowMs()).toEpochMilli();
        Context applicationContext = context.getApplicationContext();
        // Opens the anomaly database from the application context for this dump, separate from the
        // processor's DAOs used in call().
        AnomalyDetectionDatabase database = NestedScrollHelper.createDatabase(applicationContext, true);
        printWriter.println();
        printWriter.println("Dump of wakeLock background hold ratio anomalies:");
        // Each section runs a TimestampQueryTask with the cutoff and prints one tab-separated line
        // per returned entity.
        for (WakeLockBackgroundHoldRatioAnomalyEntity anomaly : (List<WakeLockBackgroundHoldRatioAnomalyEntity>) DBUtil
                .runBlockingTransaction(database.wakeLockBackgroundHoldRatioAnomalyDao().database,
                true, false, new TimestampQueryTask(cutoffMs, 13))) {
            printWriter.println("session=" + anomaly.sessionId + "\tqueryTimeMs=" + anomaly.queryTimeMs
                    + "\tbatteryLevel=" + anomaly.batteryLevel + "\tisMittdMeet=" + anomaly.isMittdMeet
                    + "\tisMittdReliable=" + anomaly.isMittdReliable + "\tslotInterval=" + anomaly.intervalMs
                    + "\tbgDurationDiffMs=" + anomaly.backgroundDurationDiffMs + "\ttotalDurationDiffMs="
                    + anomaly.totalDurationDiffMs + "\tuid=" + anomaly.uid + "\tpackageName=" + anomaly.packageName);
        }
        printWriter.flush();
        printWriter.println();
        printWriter.println("Dump of wakeLock total hold ratio anomalies:");
        // Holds the same value as cutoffMs, so the remaining anomaly sections use the same window.
        long queryCutoffMs = cutoffMs;
        for (WakeLockTotalHoldRatioAnomalyEntity anomaly : (List<WakeLockTotalHoldRatioAnomalyEntity>) DBUtil
                .runBlockingTransaction(((WakeLockTotalHoldRatioAnomalyDao) database.wakeLockTotalHoldRatioAnomalyDao()).database,
                true, false, new TimestampQueryTask(queryCutoffMs, 14))) {
            printWriter.println("session=" + anomaly.sessionId + "\tqueryTimeMs=" + anomaly.queryTimeMs
                    + "\tbatteryLevel=" + anomaly.batteryLevel + "\tisMittdMeet=" + anomaly.isMittdMeet
                    + "\tisMittdReliable=" + anomaly.isMittdReliable + "\tslotInterval=" + anomaly.intervalMs
                    + "\tbgDurationDiffMs=" + anomaly.backgroundDurationDiffMs + "\ttotalDurationDiffMs="
                    + anomaly.totalDurationDiffMs + "\tuid=" + anomaly.uid + "\tpackageName=" + anomaly.packageName);
        }
        printWriter.flush();
        printWriter.println();
        printWriter.println("Dump of wakeLock background duration anomalies:");
        // Background-duration anomalies print hold durations and the wake lock name instead of the
        // interval and diff fields.
        for (WakeLockBackgroundDurationAnomalyEntity anomaly : (List<WakeLockBackgroundDurationAnomalyEntity>) DBUtil
                .runBlockingTransaction(((WakeLockBackgroundDurationAnomalyDao_Impl) database.wakeLockBackgroundDurationAnomalyDao()).__db,
                true, false, new TimestampQueryTask(queryCutoffMs, 10))) {
            printWriter.println("session=" + anomaly.sessionId + "\tqueryTimeMs=" + anomaly.queryTimeMs
                    + "\tbatteryLevel=" + anomaly.batteryLevel + "\tisMittdMeet=" + anomaly.isMittdMeet
                    + "\tisMittdReliable=" + anomaly.isMittdReliable + "\tbgHoldingDurationMs="
                    + anomaly.backgroundHoldingDurationMs + "\ttotalHoldingDurationMs=" + anomaly.totalHoldingDurationMs
                    + "\tuid=" + anomaly.uid + "\tpackageName=" + anomaly.packageName + "\twakeLockName="
                    + anomaly.wakeLockName);
        }
        printWriter.flush();
        printWriter.println();
        printWriter.println("Dump of the recent long AppWakeLocks:");
        Context wakeLockContext = context.getApplicationContext();
        // Wake lock rows come from a different database than the anomaly tables, with their own
        // window flag.
        TemperatureDao appWakeLockDao = AdaptivePlatformUtils.buildDatabase(wakeLockContext, true).temperatureDao();
        long wakeLockCutoffMs = Instant.now().minusMillis(flagsHolder.getExperimentFlags().getLongWakeLockWindowMs())
                .toEpochMilli();
        Iterable entities = (List) DBUtil.runBlockingTransaction(((AppWakeLockDataDaoImpl) appWakeLockDao).database,
                true, false, new TimestampQueryTask(wakeLockCutoffMs, 2));
        Collection wakeLocks = new ArrayList<>();
        for (AppWakeLockDataEntity entity : (Iterable<AppWakeLockDataEntity>) entities) {
            // Rows whose stored Base64 string does not parse give null and are left out of the
            // output.
            AppWakeLock wakeLock = WakeLockUtils.parseAppWakeLock(entity.appWakeLock);
            if (wakeLock != null) {
                wakeLocks.add(wakeLock);
            }
        }
        FieldSelector selector = new FieldSelector(9);
        // Sorting happens before filtering, so the printed order follows the comparator built over
        // FieldSelector(9).
        Iterable sortedWakeLocks = CollectionsKt.sortedWith(wakeLocks, new SelectorComparator(selector, 1, null));
        ArrayList longWakeLocks = new ArrayList<>();
        for (Object item : sortedWakeLocks) {
            // Keeps wake locks at or above the minimum duration. Example: with a minimum of 60000
            // ms, a wake lock of 45000 ms is skipped and one of exactly 60000 ms is printed.
            if (((AppWakeLock) item).totalDurationMs >= flagsHolder.getExperimentFlags().getMinDurationMs()) {
                longWakeLocks.add(item);
            }
        }
        for (AppWakeLock wakeLock : (ArrayList<AppWakeLock>) longWakeLocks) {
            printWriter.println("uid=" + wakeLock.uid + "\ttimestampMs=" + wakeLock.timestampMs + "\tisAggregated="
                    + wakeLock.isAggregated + "\ttotalDurationMs=" + wakeLock.totalDurationMs + "\tbgDurationMs="
                    + wakeLock.backgroundDurationMs + "\ttotalCount=" + wakeLock.totalCount + "\tbackgroundCount="
                    + wakeLock.backgroundCount + "\twakeLockName=" + wakeLock.wakeLockName);
        }
        printWriter.flush();
    }

    /**
     * No MIME types are served; every call throws.
     */
    @Override
    public final String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }

    /**
     * Inserting is not supported; rows are written only through call().
     */
    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException();
    }

    /**
     * Does no setup and always reports success. The context and dependencies are fetched later, on
     * each call.
     */
    @Override
    public final boolean onCreate() {
        return true;
    }

    /**
     * Querying is not supported; stored data is exposed only through dump().
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException();
    }

    /**
     * Updating is not supported; every call throws.
     */
    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
