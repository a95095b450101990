/*
 * Runs one offline brightness-model training pass on a background thread for a scheduled job, then
 * reports back to that job. doInBackground first cleans stored slider interactions and syncs new
 * ones through UserBrightnessChangeDataBuffer. It then picks a trainer from the model id, loads
 * samples from the database or a dump file, and filters and groups them by display. It feeds each
 * group to UpdateOfflineModel and logs a ModelEventDetail per group. The pieces share one
 * Preferences instance, one SharedDatabaseManager and the processedDisplayUniqueIds set, which the
 * sync step fills and later steps read. Whatever happens, the task flushes its loggers, calls
 * jobFinished and closes the trace section it opened.
 */
package unnamed;

import android.app.backup.BackupManager;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.display.AmbientBrightnessDayStats;
import android.hardware.display.BrightnessConfiguration;
import android.hardware.display.DisplayManager;
import android.os.AsyncTask;
import android.os.UserHandle;

import com.google.android.libraries.smartbattery.brightness.library.UpdateOfflineModelJob;

import java.time.LocalDate;
import java.time.ZoneId;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * AsyncTask with no input, progress or result: all work happens in doInBackground, which always
 * returns null and signals completion only through job.jobFinished.
 */
public final class OfflineTrainingTask extends AsyncTask<Void, Void, Void> {
    public static final int DEFAULT_FLAGS = 0;
    private final Context context;
    /**
     * Job that receives the jobFinished call at the end of doInBackground, so the scheduler learns
     * whether to retry.
     */
    final UpdateOfflineModelJob job;
    /**
     * Supplies the job id, which is copied into every logged ModelEventDetail and checked against
     * 108, and is handed back unchanged to jobFinished.
     */
    private final JobParameters params;

    /**
     * Only stores its arguments; nothing runs until execute triggers doInBackground.
     */
    public OfflineTrainingTask(UpdateOfflineModelJob job, Context context, JobParameters params) {
        this.job = job;
        this.context = context;
        this.params = params;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The same Preferences object is passed to every collaborator below, so flags read here
        // and there come from one source.
        Preferences preferences = Preferences.getInstance(context);
        TraceLabels tag;
        // Picks a trace label from the raw modelId preference: 6, 10 and 12 get their own label
        // and any other value is labelled "unknown". This only names the trace; training itself
        // chooses its model further down.
        switch ((Integer) preferences.modelId.get()) {
            case 6:
                tag = TraceLabels.of("6");
                break;
            case 10:
                tag = TraceLabels.of("10");
                break;
            case 12:
                tag = TraceLabels.of("12");
                break;
            default:
                tag = TraceLabels.of("unknown");
                break;
        }
        // For example, modelId 12 gives the label UpdateOfflineModelTask_Model_12, which is reused
        // for the _begin and _end events and for closing the section, so all three match.
        TraceLabels tag2 = TraceLabels.concat(TraceLabels.of("UpdateOfflineModelTask_Model_"), tag);
        TraceSection work = TraceController.getInstance().startSection();
        TraceController.getInstance().markEvent(TraceLabels.concat(tag2, TraceLabels.of("_begin")));

        // Becomes true only in the RuntimeException handler, and is the retry flag passed to
        // jobFinished.
        boolean needReschedule = false;
        DeviceInfo deviceInfo = DeviceInfo.create(context);
        BrightnessEventLogger eventLogger = new BrightnessEventLogger(
                context, deviceInfo, ModelSelector.toModelId(preferences.getModelType()));
        // clearcutLogging and eventLogger are flushed twice, once after the sync step and again at
        // the very end, so events logged after the first flush are still sent.
        ClearcutLogging clearcutLogging = new ClearcutLogging(
                context,
                MathUtil.getClearcutClient(context),
                new ShortTermModelCondition(preferences, 1),
                deviceInfo);

        AppInfoProvider appInfoProvider = new AppInfoProvider(context);
        BackupManager backupManager = new BackupManager(context);
        try {
            // Read before anything can fail, because the id is needed both for the catch-up check
            // and for every ModelEventDetail.
            int jobId = params.getJobId();
            BrightnessManager brightnessManager = new BrightnessManager(context, appInfoProvider);
            UpdateOfflineModelJob.logger.atInfo()
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModelJob", "offlineTraining", 256, "UpdateOfflineModelJob.java")
                    .log("Offline training system_apis=%s isAtLeastP=%s modelId=%s",
                        brightnessManager.hasSystemApis(),
                        true,
                        ModelSelector.toModelId(preferences.getModelType()));

            // Without system APIs the whole training pass is skipped: no reschedule call is made
            // and jobFinished is still called with needReschedule false.
            if (brightnessManager.hasSystemApis()) {
                AppInfoProvider permissionChecker = (AppInfoProvider) brightnessManager.appInfoProvider;
                // Ambient light stats are read only when the app is privileged and holds
                // ACCESS_AMBIENT_LIGHT_STATS; otherwise this logging step is skipped and training
                // still goes ahead.
                if (permissionChecker.isPrivileged() && permissionChecker
                        .hasPermission("android.permission.ACCESS_AMBIENT_LIGHT_STATS")) {
                    UpdateOfflineModelJob.logger.atFine()
                            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModelJob", "logAmbientBrightnessStats", 235, "UpdateOfflineModelJob.java")
                            .log("Fetching ambient brightness stats from system");
                    List<AmbientBrightnessDayStats> ambientBrightnessStats =
                            ((DisplayManager) brightnessManager.displayManager).getAmbientBrightnessStats();
                    // A null result from DisplayManager is treated as an empty list, so the loop
                    // and logging below still run and simply log no days.
                    if (ambientBrightnessStats == null) {
                        ambientBrightnessStats = Collections.emptyList();
                    }
                    // Copies each platform AmbientBrightnessDayStats into the app's own
                    // AmbientStatsDay: date, bucket boundaries and per-bucket stats, in the same
                    // order.
                    List<AmbientStatsDay> dailyStats = new ArrayList<>(ambientBrightnessStats.size());
                    for (AmbientBrightnessDayStats stats : ambientBrightnessStats) {
                        AmbientStatsDay day = new AmbientStatsDay(0);
                        day.date = stats.getLocalDate();
                        day.bucketBoundaries = stats.getBucketBoundaries();
                        day.stats = stats.getStats();
                        dailyStats.add(day);
                    }
                    // Today's date in the device's default time zone goes along with the days, so
                    // logging can tell which days are complete.
                    clearcutLogging.logAmbientBrightnessStats(dailyStats, preferences, LocalDate.now(ZoneId.systemDefault()));
                }
                SharedDatabaseManager sharedDatabaseManager = SharedDatabaseManager.getInstance(context, preferences);
                // Starts empty; syncSliderInteractions receives it, and its contents then drive
                // per-display grouping and the per-display event loop.
                HashSet<String> processedDisplayUniqueIds = new HashSet<>();
                int myUserId = UserHandle.myUserId();
                String packageName = context.getPackageName();
                DumpLogger dumpLogger;
                // With dumping enabled, training input and output go to a per-user, per-package
                // FileDumpLogger; otherwise a no-op logger takes the same calls.
                if (MathUtil.isDumpEnabled()) {
                    dumpLogger = new FileDumpLogger(new UserPackage(myUserId, packageName));
                } else {
                    dumpLogger = new NoOpDumpLogger();
                }
                // When dumping is enabled and this file exists, it replaces the database as the
                // source of training samples and is deleted once read.
                File dataFile = new File(context.getFilesDir(), "user_data.ssbd");
                // Stays null until a supported model is chosen; the finally block closes it and
                // writes the dump only if it was created.
                OfflineModelTrainer offlineModelTrainer = null;
                boolean hasNewEvents;
                try {
                    SharedPreferences sharedPreferences = preferences.sharedPreferences;
                    // Restore and backup completions are each counted once: the event is logged
                    // and the flag is cleared, so a later run does not count it again.
                    if (sharedPreferences.getBoolean("pref_restore_complete", false)) {
                        UpdateOfflineModel.logger.atInfo()
                                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModel", "runUpdate", 87, "UpdateOfflineModel.java")
                                .log("Incrementing restore counter");
                        eventLogger.logEvent("ssb_restore");
                        preferences.setRestoreComplete(false);
                    }
                    if (sharedPreferences.getBoolean("pref_backup_complete", false)) {
                        eventLogger.logEvent("ssb_backup");
                        preferences.setBackupComplete(false);
                    }
                    int modelId = ModelSelector.toModelId(preferences.getModelType());
                    // Acquired here and released in the finally below, whether the cleanup loop
                    // ends normally or throws.
                    SQLiteDatabase database = sharedDatabaseManager.acquireDatabase();
                    // Strip the package name from every stored interaction that still carries one.
                    Cursor cursor = null;
                    try {
                        // The bound value Long.MIN_VALUE makes the WHERE clause match every row,
                        // newest _id first.
                        cursor = database.rawQuery(
                                "SELECT * FROM userBrightnessChangeData WHERE _id > ? ORDER BY _id DESC",
                                new String[] {Long.toString(Long.MIN_VALUE)});
                        while (cursor.moveToNext()) {
                            try {
                                byte[] blob = cursor.getBlob(cursor.getColumnIndex("proto"));
                                SliderInteraction storedInteraction = new SliderInteraction(blob);
                                // Rows whose environment does not have bit 4 of bitField0 set are
                                // left unchanged; only rows with that bit set are rewritten.
                                if ((storedInteraction.getEnvironment().proto.bitField0 & 4) == 0) {
                                    continue;
                                }
                                MessageBuilder interactionBuilder =
                                        ViewportState.DEFAULT_INSTANCE.newBuilder(storedInteraction.proto);
                                BrightnessProto defaultEnvironment = BrightnessProto.DEFAULT_INSTANCE;
                                MessageBuilder environmentBuilder =
                                        defaultEnvironment.newBuilder(storedInteraction.getEnvironment().proto);
                                // The environment copy is made mutable before its fields change,
                                // so the stored interaction's own proto is not changed in place.
                                if (!environmentBuilder.message.isMutable()) {
                                    environmentBuilder.ensureMutable();
                                }
                                BrightnessProto environment = (BrightnessProto) environmentBuilder.message;
                                // Clears presence bit 4 and puts back the default instance's
                                // source_, so the rewritten environment no longer carries that
                                // field.
                                environment.bitField0_ &= ~4;
                                environment.source_ = defaultEnvironment.source_;
                                if (!interactionBuilder.message.isMutable()) {
                                    interactionBuilder.ensureMutable();
                                }
                                ViewportState redacted = (ViewportState) interactionBuilder.message;
                                // The edited environment is put back on the interaction as anchor,
                                // with bit 8 marking it as present, and the row is then updated by
                                // its _id.
                                redacted.anchor = (BrightnessProto) environmentBuilder.build();
                                redacted.bitField0 |= 8;
                                ContentValues values = UserBrightnessChangeDataBuffer.toContentValues(
                                        new SliderInteraction((ViewportState) interactionBuilder.build()));
                                database.update("userBrightnessChangeData", values, "_id = ?",
                                        new String[] {Long.toString(cursor.getLong(cursor.getColumnIndex("_id")))});
                            } catch (InvalidProtocolBufferException parseFailure) {
                                // A blob that cannot be parsed is deleted rather than skipped, so
                                // later reads do not hit it again; the loop carries on with the
                                // next row.
                                UserBrightnessChangeDataBuffer.deleteRow(database, cursor);
                                UserBrightnessChangeDataBuffer.logger.atWarning()
                                        .withCause(parseFailure)
                                        .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/database/UserBrightnessChangeDataBuffer", "redactPackageNames", 333, "UserBrightnessChangeDataBuffer.java")
                                        .log("Could not parse bytes into SliderInteraction proto.");
                            }
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        sharedDatabaseManager.releaseDatabase();
                    }
                    // Returns new slider-interaction counts keyed by display id; the "" key holds
                    // the count used for the default model, and a missing key counts as 0.
                    HashMap<String, Integer> sliderInteractionsPerDisplay = UserBrightnessChangeDataBuffer.syncSliderInteractions(
                            preferences, brightnessManager, clearcutLogging, sharedDatabaseManager, processedDisplayUniqueIds);
                    int interactionsRecentlyAdded = (Integer) sliderInteractionsPerDisplay.getOrDefault("", 0);
                    eventLogger.logEvent("ran_offline_training");
                    // Job id 108 also logs ran_catchup_training, on top of ran_offline_training.
                    if (jobId == 108) {
                        eventLogger.logEvent("ran_catchup_training");
                    }
                    if (!eventLogger.flush()
                            || !clearcutLogging.flush()) {
                        UpdateOfflineModel.logger.atWarning()
                                .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModel", "runUpdate", 113, "UpdateOfflineModel.java")
                                .log("Failed to flush Clearcut logs");
                    }
                    UpdateOfflineModel.logger.atInfo()
                            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModel", "runUpdate", 116, "UpdateOfflineModel.java")
                            .log("Updating the offline model..");

                    BrightnessCurveResolver curveResolver = new BrightnessCurveResolver(brightnessManager, preferences);
                    // modelId has already gone through toModelId once and is passed through it
                    // again here. Only 6 (MonotonicGaussianTrainer) and 12
                    // (TfliteSplineOfflineModel) are trainable.
                    int offlineModelId = ModelSelector.toModelId(modelId);
                    if (offlineModelId == 6) {
                        offlineModelTrainer = new MonotonicGaussianTrainer(
                                eventLogger,
                                preferences,
                                curveResolver);
                    } else if (offlineModelId == 12) {
                        offlineModelTrainer = new TfliteSplineOfflineModel(
                                eventLogger, preferences, curveResolver, context);
                    } else {
                        // Any other id, including 10, throws. The outer RuntimeException handler
                        // catches it and sets needReschedule, and the finally skips close because
                        // the trainer is still null.
                        throw new IllegalStateException(offlineModelId + " is not an offline model");
                    }
                    List<SliderInteraction> samplesDesc;
                    // Samples come from the dump file only when dumping is enabled and the file
                    // exists; an empty or unreadable dump gives an empty sample list.
                    if (MathUtil.isDumpEnabled()
                            && dataFile.exists()) {
                        ModelEventDump readDumpFile = dumpLogger
                                .readData(dataFile.getAbsolutePath());
                        if (readDumpFile != null
                                && readDumpFile.interactions.size() != 0) {
                            samplesDesc = (ImmutableList) readDumpFile.interactions.stream()
                                    .map(proto -> new SliderInteraction((ViewportState) proto))
                                    .collect(ListCollectors.TO_IMMUTABLE_LIST);
                        } else {
                            samplesDesc = ArrayContainer.EMPTY;
                        }
                        if (dataFile.exists()) {
                            dataFile.delete();
                        }
                    } else {
                        // Needs the trainer made above, because getMaxSamples() caps how many
                        // samples are fetched; this is why the trainer is created before any data
                        // is loaded.
                        samplesDesc = UserBrightnessChangeDataBuffer.fetchDataPoints(
                                offlineModelTrainer.getMaxSamples(), preferences.getResetPointId(), sharedDatabaseManager, processedDisplayUniqueIds);
                    }
                    // Filtering builds a new list, and only when at least one of the two filters
                    // is on; with both off, samplesDesc is used as fetched.
                    if (preferences.shouldFilterHbm()
                            || preferences.isRbcSettingChangeFilteringEnabled()) {
                        ArrayList<SliderInteraction> filteredSamples = new ArrayList<>(samplesDesc.size());
                        for (SliderInteraction sliderInteraction : samplesDesc) {
                            // An HBM sample is dropped when brightness went up and both lux and
                            // new nits reach their thresholds. For example, with thresholds 10000
                            // lux and 500 nits, a change from 300 to 600 nits at 12000 lux is
                            // dropped and logged as filtered_hbm_interaction.
                            if (preferences.shouldFilterHbm()
                                    && sliderInteraction.getNewNits() > sliderInteraction.getOldNits()
                                    && sliderInteraction.getEnvironment().getLux() >=
                                        (Float) preferences.hbmFilteringLux.get()
                                    && sliderInteraction.getNewNits() >=
                                        (Float) preferences.hbmFilteringNits.get()) {
                                eventLogger.logEvent("filtered_hbm_interaction");
                            } else if (!preferences.isRbcSettingChangeFilteringEnabled()
                                    || sliderInteraction.active) {
                                filteredSamples.add(sliderInteraction);
                            }
                        }
                        samplesDesc = filteredSamples;
                    }
                    KeyResolver<String, SliderInteraction> keyResolver;
                    // Per-display mode keys each sample by its display id. A sample with an empty
                    // id is copied under every processed display id, so one sample can count
                    // toward several displays.
                    if (preferences.isTrainPerDisplayEnabled()) {
                        ImmutableMultimapBuilder<String, SliderInteraction> builder
                                = new ImmutableMultimapBuilder<>();
                        for (SliderInteraction interaction : samplesDesc) {
                            String uniqueDisplayId = interaction.getUniqueDisplayId();
                            if (uniqueDisplayId.equals("")) {
                                for (String str : processedDisplayUniqueIds) {
                                    builder.put(str, interaction);
                                }
                            } else {
                                builder.put(uniqueDisplayId, interaction);
                            }
                        }
                        keyResolver = builder.build();
                    } else {
                        // Without per-display training, every sample goes under the single key ""
                        // in its original order.
                        ImmutableMultimapBuilder<String, SliderInteraction> defaultBuilder = new ImmutableMultimapBuilder<>();
                        Iterator<SliderInteraction> iterator = samplesDesc.iterator();
                        if (iterator.hasNext()) {
                            ImmutableListBuilder<SliderInteraction> valuesBuilder =
                                    (ImmutableListBuilder<SliderInteraction>) defaultBuilder.builderMap().get("");
                            if (valuesBuilder == null) {
                                // samplesDesc is a List, so the Collection branch always applies:
                                // for example, 2 samples reserve 4 slots and 10 samples reserve
                                // 10.
                                valuesBuilder = ImmutableList.builderWithExpectedSize(samplesDesc instanceof Collection
                                        ? Math.max(4, samplesDesc.size())
                                        : 4);
                                defaultBuilder.builderMap().put("", valuesBuilder);
                            }
                            while (iterator.hasNext()) {
                                SliderInteraction next = iterator.next();
                                // A null sample fails here instead of being stored in the
                                // multimap.
                                Checks.checkEntryNotNull("", next);
                                valuesBuilder.add(next);
                            }
                        }
                        keyResolver = defaultBuilder.build();
                    }
                    // Handles the default "" key; per-display keys get their own incrementCount
                    // call in the loop further down.
                    int incrementCount = UpdateOfflineModel.incrementCount(
                            offlineModelTrainer, keyResolver, "", preferences);
                    // The flattened values view is built once with createValues and cached on
                    // keyResolver, so later reads reuse it.
                    Collection allInteractions = keyResolver.values;
                    if (allInteractions == null) {
                        allInteractions = keyResolver.createValues();
                        keyResolver.values = allInteractions;
                    }
                    // Every grouped sample proto is added to the dump, so a sample copied under
                    // several displays appears once per display.
                    dumpLogger.addEvents((ImmutableList) allInteractions.stream()
                            .map(interaction -> ((SliderInteraction) interaction).proto)
                            .collect(ListCollectors.TO_IMMUTABLE_LIST));
                    ShortTermModelParams shortTermModelParams = getShortTermModelParams(preferences, brightnessManager);
                    boolean isShortTermActive = UpdateOfflineModel.updateBrightnessCurve(offlineModelTrainer, "", shortTermModelParams, preferences, eventLogger, brightnessManager);
                    // Both flags are false when isZebedeeActive() is false; when it is true,
                    // exactly one of them is true, depending on whether updateBrightnessCurve
                    // reported the short-term model as active.
                    boolean triggerShortTermUpdate = preferences.isZebedeeActive() && !isShortTermActive;
                    boolean shortTermActive = preferences.isZebedeeActive() && isShortTermActive;
                    // Each field below is set together with its own bitField0 bit, for example
                    // jobId with 2 and sampleCount with 0x200. A new field therefore needs both
                    // its value and its bit, and the mutability check is repeated before each
                    // field.
                    MessageBuilder message = ModelEventDetail.DEFAULT_INSTANCE.newBuilder();
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event = (ModelEventDetail) message.message;
                    event.bitField0 |= 2;
                    event.jobId = jobId;
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event2 = (ModelEventDetail) message.message;
                    event2.bitField0 |= 8;
                    event2.newEventCount = interactionsRecentlyAdded;
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event3 = (ModelEventDetail) message.message;
                    event3.bitField0 |= 0x4000;
                    event3.displayId = "";
                    // Counts the samples under the "" key after filtering and grouping, which can
                    // differ from interactionsRecentlyAdded, the count of newly synced rows.
                    int size2 = keyResolver.get("").size();
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event4 = (ModelEventDetail) message.message;
                    event4.bitField0 |= 0x200;
                    event4.sampleCount = size2;
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event5 = (ModelEventDetail) message.message;
                    event5.bitField0 |= 0x100;
                    event5.incrementCount = incrementCount;
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event6 = (ModelEventDetail) message.message;
                    event6.bitField0 |= 0x20;
                    event6.triggerShortTermUpdate = triggerShortTermUpdate;
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event7 = (ModelEventDetail) message.message;
                    event7.bitField0 |= 4;
                    event7.shortTermActive = shortTermActive;
                    // The trained model's toString() output is recorded in the event as its model
                    // field.
                    String modelString = offlineModelTrainer.buildModel().toString();
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event8 = (ModelEventDetail) message.message;
                    event8.bitField0 |= 1;
                    event8.model = modelString;
                    // The short-term values come from getShortTermModelParams, and the same values
                    // are reused for every per-display event below.
                    long timeoutMillis = shortTermModelParams.timeoutMillis;
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event9 = (ModelEventDetail) message.message;
                    event9.bitField0 |= 0x800;
                    event9.shortTermTimeoutMillis = timeoutMillis;
                    float upperLux = shortTermModelParams.upperLuxMultiplier;
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event10 = (ModelEventDetail) message.message;
                    event10.bitField0 |= 0x1000;
                    event10.shortTermUpperLuxMultiplier = upperLux;
                    float lowerLux = shortTermModelParams.lowerLuxMultiplier;
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event11 = (ModelEventDetail) message.message;
                    event11.bitField0 |= 0x2000;
                    event11.shortTermLowerLuxMultiplier = lowerLux;
                    boolean overridden = shortTermModelParams.overridden;
                    if (!message.message.isMutable()) {
                        message.ensureMutable();
                    }
                    ModelEventDetail event12 = (ModelEventDetail) message.message;
                    event12.bitField0 |= 0x400;
                    event12.shortTermOverridden = overridden;
                    ModelEventDetail modelEvent = (ModelEventDetail) message.build();
                    eventLogger.logEvent("training_complete");
                    UpdateOfflineModel.logger.atFine().withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModel", "runUpdate", 161, "UpdateOfflineModel.java").log("Model updated.");
                    // The same finished event goes to clearcutLogging and to the dump logger.
                    clearcutLogging.logModelEvent(modelEvent);
                    dumpLogger.addEvent(modelEvent);
                    // Starts with the default-key count; in per-display mode each display's own
                    // count is added, and the total decides whether a backup is requested.
                    int totalNewEvents = interactionsRecentlyAdded;
                    if (!preferences.isTrainPerDisplayEnabled()) {
                        UpdateOfflineModel.logger.atFine().withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModel", "runUpdate", 168, "UpdateOfflineModel.java").log("Total new events:  %d.", totalNewEvents);
                    } else {
                        // The "" id is skipped here because the default key was already handled
                        // above.
                        for (String uniqueDisplayId : processedDisplayUniqueIds) {
                            if (!uniqueDisplayId.equals("")) {
                                int incrementCount2 = UpdateOfflineModel.incrementCount(
                                        offlineModelTrainer, keyResolver, uniqueDisplayId, preferences);
                                int sliderInteractionsForThisDisplay = (Integer) sliderInteractionsPerDisplay.getOrDefault(uniqueDisplayId, 0);
                                boolean isDisplayShortTermActive = UpdateOfflineModel.updateBrightnessCurve(offlineModelTrainer, uniqueDisplayId, shortTermModelParams, preferences, eventLogger, brightnessManager);
                                boolean shouldTrigger = preferences.isZebedeeActive() && !isDisplayShortTermActive;
                                boolean shouldLogTraining = preferences.isZebedeeActive() && isDisplayShortTermActive;
                                MessageBuilder displayMessage = ModelEventDetail.DEFAULT_INSTANCE.newBuilder();
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent = (ModelEventDetail) displayMessage.message;
                                builtEvent.bitField0 |= 2;
                                builtEvent.jobId = jobId;
                                // Each display's event reports the shared default count plus its
                                // own: with 3 default and 2 for display A, A logs 5 and the total
                                // becomes 5.
                                int newEventsForThisDisplay = interactionsRecentlyAdded + sliderInteractionsForThisDisplay;
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail newnewEvent = (ModelEventDetail) displayMessage.message;
                                newnewEvent.bitField0 |= 8;
                                newnewEvent.newEventCount = newEventsForThisDisplay;
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent2 = (ModelEventDetail) displayMessage.message;
                                // getClass() throws a NullPointerException on a null id before it
                                // is stored in the event.
                                uniqueDisplayId.getClass();
                                builtEvent2.bitField0 |= 0x4000;
                                builtEvent2.displayId = uniqueDisplayId;
                                int size3 = keyResolver.get(uniqueDisplayId).size();
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent3 = (ModelEventDetail) displayMessage.message;
                                builtEvent3.bitField0 |= 0x200;
                                builtEvent3.sampleCount = size3;
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent4 = (ModelEventDetail) displayMessage.message;
                                builtEvent4.bitField0 |= 0x100;
                                builtEvent4.incrementCount = incrementCount2;
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent5 = (ModelEventDetail) displayMessage.message;
                                builtEvent5.bitField0 |= 0x20;
                                builtEvent5.triggerShortTermUpdate = shouldTrigger;
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent6 = (ModelEventDetail) displayMessage.message;
                                builtEvent6.bitField0 |= 4;
                                builtEvent6.shortTermActive = shouldLogTraining;
                                String asPrettyJsonMultipleArrays = offlineModelTrainer.buildModel().toString();
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent7 = (ModelEventDetail) displayMessage.message;
                                builtEvent7.bitField0 |= 1;
                                builtEvent7.model = asPrettyJsonMultipleArrays;
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent8 = (ModelEventDetail) displayMessage.message;
                                builtEvent8.bitField0 |= 0x800;
                                builtEvent8.shortTermTimeoutMillis = timeoutMillis;
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent9 = (ModelEventDetail) displayMessage.message;
                                builtEvent9.bitField0 |= 0x1000;
                                builtEvent9.shortTermUpperLuxMultiplier = upperLux;
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent10 = (ModelEventDetail) displayMessage.message;
                                builtEvent10.bitField0 |= 0x2000;
                                builtEvent10.shortTermLowerLuxMultiplier = lowerLux;
                                if (!displayMessage.message.isMutable()) {
                                    displayMessage.ensureMutable();
                                }
                                ModelEventDetail builtEvent11 = (ModelEventDetail) displayMessage.message;
                                builtEvent11.bitField0 |= 0x400;
                                builtEvent11.shortTermOverridden = overridden;
                                ModelEventDetail displayEvent = (ModelEventDetail) displayMessage.build();
                                totalNewEvents += sliderInteractionsForThisDisplay;
                                clearcutLogging.logModelEvent(displayEvent);
                                dumpLogger.addEvent(displayEvent);
                            }
                        }
                    }
                    // With no new events across all keys, no backup is requested.
                    hasNewEvents = totalNewEvents != 0;
                } finally {
                    // Runs even when training throws. The trainer is closed and the dump written
                    // only if a trainer was created, so a failed model choice writes no dump.
                    if (offlineModelTrainer != null) {
                        offlineModelTrainer.close();
                        dumpLogger.writeDataToFile();
                    }
                }
                if (hasNewEvents) {
                    // Asks the platform BackupManager to schedule a backup, since new data exists.
                    backupManager.dataChanged();
                }
                // Reached only after a successful pass; the new-events flag is passed on so the
                // next update can be scheduled to match.
                UpdateOfflineModelJob.rescheduleModelUpdate(context, hasNewEvents, true);
            }
        } catch (RuntimeException failure) {
            UpdateOfflineModelJob.logger.atWarning()
                    .withCause(failure)
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModelJob$UpdateOfflineModelTask", "doInBackground", 342, "UpdateOfflineModelJob.java")
                    .log("Failed to offline train.");
            needReschedule = true;
        }
        if (!eventLogger.flush()
                || !clearcutLogging.flush()) {
            UpdateOfflineModelJob.logger.atWarning()
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModelJob$UpdateOfflineModelTask", "doInBackground", 346, "UpdateOfflineModelJob.java")
                    .log("Failed to flush Clearcut logs");
        }
        // Release happens before jobFinished, so the device info is let go of before the scheduler
        // is told the job is done.
        deviceInfo.release();
        // Must be called exactly once per run; needReschedule is true only when a RuntimeException
        // was caught above.
        job.jobFinished(params, needReschedule);
        TraceController endTracker = TraceController.getInstance();
        TraceLabels endTag = TraceLabels.concat(tag2, TraceLabels.of("_end"));
        // Closes the trace with the same label as the _begin event and ends the section opened at
        // the start.
        endTracker.markEvent(endTag);
        TraceController stopTracker = TraceController.getInstance();
        stopTracker.endSection(work, tag2);
        return null;
    }

    /**
     * Builds ShortTermModelParams from preference overrides, falling back to the platform default
     * brightness configuration or to -1 when there is none. The first argument is true when any
     * preference value was used. For example, timeout -1, upper 2.0 and lower 0 take the timeout
     * and lower multiplier from the configuration, use 2.0 as the upper multiplier and set the
     * flag to true. The raw preference values are passed on next to the resolved ones.
     */
    private static ShortTermModelParams getShortTermModelParams(Preferences preferences, BrightnessManager brightnessManager) {
        boolean isShortTermFromManager;
        BrightnessConfiguration configuration = ((DisplayManager) brightnessManager.displayManager).getDefaultBrightnessConfiguration();
        long timeoutFlag = (Long) preferences.shortTermModelTimeoutMillis.get();
        long shortTermMillis;
        // A timeout of 0 or more counts as an override; only negative values fall back to the
        // configuration.
        if (timeoutFlag >= 0L) {
            isShortTermFromManager = true;
            shortTermMillis = timeoutFlag;
        } else {
            shortTermMillis = configuration != null
                    ? configuration.getShortTermModelTimeoutMillis()
                    : -1L;
            // Only the timeout branch sets the flag to false; the multiplier branches below can
            // only set it to true.
            isShortTermFromManager = false;
        }
        float upperLuxFlag = (Float) preferences.shortTermModelUpperLuxMultiplier.get();
        float upperLuxMultiplier;
        // Multipliers override only when strictly positive, so 0 falls back to the configuration
        // value just as negative values do.
        if (upperLuxFlag > 0.0F) {
            isShortTermFromManager = true;
            upperLuxMultiplier = upperLuxFlag;
        } else {
            upperLuxMultiplier = configuration != null
                    ? configuration.getShortTermModelUpperLuxMultiplier()
                    : -1.0F;
        }
        float lowerLuxFlag = (Float) preferences.shortTermModelLowerLuxMultiplier.get();
        float lowerLuxMultiplier;
        if (lowerLuxFlag > 0.0F) {
            isShortTermFromManager = true;
            lowerLuxMultiplier = lowerLuxFlag;
        } else {
            lowerLuxMultiplier = configuration != null
                    ? configuration.getShortTermModelLowerLuxMultiplier()
                    : -1.0F;
        }
        return new ShortTermModelParams(isShortTermFromManager,
                timeoutFlag,
                upperLuxFlag,
                lowerLuxFlag,
                shortTermMillis,
                upperLuxMultiplier,
                lowerLuxMultiplier);
    }
}
