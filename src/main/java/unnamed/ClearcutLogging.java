/*
 * Builds AppUsageSnapshot protos describing brightness-model state and sends them through a
 * logging client with an event code. newLogBuilder fills the common header fields (model enabled,
 * ready, last model id from preferences, slider flag) and returns the open builder. logModelEvent
 * and logAmbientStats add their own payload, build the snapshot and pass it to logToClearcut,
 * which sends only while DeviceInfo allows logging. logAmbientStats also keeps a stored date so
 * each day's stats are sent once.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ClearcutLogging {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
            "com/google/android/libraries/smartbattery/brightness/logging/Logging");

    /**
     * Creates and sends each event; awaitClearcut waits on this same instance.
     */
    private final BatteryStatsHelper clearcutClient;
    private final Context context;
    /**
     * Obtained from the context in the constructor and read only by newLogBuilder for the model
     * id.
     */
    private final Preferences prefs;
    /**
     * Asked on every newLogBuilder call, so the enabled flag reflects the condition at build time.
     */
    private final ModelCondition modelCheck;
    private final DeviceInfo settings;

    public ClearcutLogging(Context context, BatteryStatsHelper clearcutClient, ModelCondition modelCheck, DeviceInfo settings) {
        this.context = context;
        this.settings = settings;
        this.modelCheck = modelCheck;
        this.clearcutClient = clearcutClient;
        this.prefs = Preferences.getInstance(context);
    }

    /**
     * Sends one snapshot with event code 9 for each entry dated strictly after the stored upload
     * date and strictly before date, then stores the last date sent. Example: with stored day D
     * and date D+3, entries for D+1 and D+2 are sent, those for D and D+3 are not, and D+2 is
     * stored.
     */
    public final void logAmbientStats(List ambientBrightnessEvents, Preferences brightnessPrefs, LocalDate date) {
        LocalDate localDate;

        // An empty list returns before the stored date is read or rewritten.
        if (ambientBrightnessEvents.isEmpty()) {
            return;
        }

        if (brightnessPrefs.getLastAmbientStatsUploadDate() != null) {
            try {
                localDate = LocalDate.parse(brightnessPrefs.getLastAmbientStatsUploadDate());
            } catch (DateTimeParseException e) {
                logger.atWarning().withCause(e).withInjectedLogSite(
                        "com/google/android/libraries/smartbattery/brightness/logging/Logging",
                        "logAmbientBrightnessStats", 88, "Logging.java").log("Unable to parse date %s",
                        brightnessPrefs.getLastAmbientStatsUploadDate());
                // An unparseable stored date falls back to LocalDate.MIN, which lets every entry
                // before date through.
                localDate = LocalDate.MIN;
            }
        } else {
            // With no stored date every entry before date qualifies as well.
            localDate = LocalDate.MIN;
        }

        // localDate advances to each sent entry's date, so an entry dated on or before one already
        // sent in this pass is skipped; only ascending order sends them all.
        for (SliderCurve entry : (List<SliderCurve>) ambientBrightnessEvents) {
            LocalDate entryDate = entry.date;

            if (entryDate.isAfter(localDate)) {
                if (entryDate.isBefore(date)) {
                    MessageBuilder appUsageSnapshotBuilder = newLogBuilder(false);

                    MessageBuilder ambientStatsProtoBuilder = AmbientStatsProto.DEFAULT_INSTANCE.newBuilder();
                    String dateStr = entry.date.toString();
                    if (!ambientStatsProtoBuilder.instance.isMutable()) {
                        ambientStatsProtoBuilder.copyOnWrite();
                    }
                    AmbientStatsProto ambientStats = (AmbientStatsProto) ambientStatsProtoBuilder.instance;
                    dateStr.getClass();
                    ambientStats.bitField0_ |= 1;
                    ambientStats.date_ = dateStr;

                    // lux and brightness are read at the same index, so brightness needs at least
                    // as many elements as lux or the loop throws ArrayIndexOutOfBoundsException;
                    // each pair stays aligned across the two repeated fields.
                    int i = 0;
                    while (i < entry.lux.length) {
                        float lux = entry.lux[i];
                        if (!ambientStatsProtoBuilder.instance.isMutable()) {
                            ambientStatsProtoBuilder.copyOnWrite();
                        }
                        AmbientStatsProto luxTarget = (AmbientStatsProto) ambientStatsProtoBuilder.instance;
                        ProtoFloatList luxList = luxTarget.lux_;
                        // A repeated field that is not modifiable is replaced with a mutable copy
                        // before appending.
                        if (!luxList.isModifiable()) {
                            luxTarget.lux_ = GeneratedMessageLite.mutableCopy(luxList);
                        }
                        luxTarget.lux_.addFloat(lux);

                        float brightness = entry.brightness[i];
                        if (!ambientStatsProtoBuilder.instance.isMutable()) {
                            ambientStatsProtoBuilder.copyOnWrite();
                        }
                        AmbientStatsProto brightnessTarget = (AmbientStatsProto) ambientStatsProtoBuilder.instance;
                        ProtoFloatList brightnessList = brightnessTarget.brightness_;
                        if (!brightnessList.isModifiable()) {
                            brightnessTarget.brightness_ = GeneratedMessageLite.mutableCopy(brightnessList);
                        }
                        brightnessTarget.brightness_.addFloat(brightness);
                        i++;
                    }

                    AmbientStatsProto ambientStatsProto = (AmbientStatsProto) ambientStatsProtoBuilder.build();
                    if (!appUsageSnapshotBuilder.instance.isMutable()) {
                        appUsageSnapshotBuilder.copyOnWrite();
                    }
                    AppUsageSnapshot snapshot = (AppUsageSnapshot) appUsageSnapshotBuilder.instance;
                    ambientStatsProto.getClass();
                    snapshot.ambientStats_ = ambientStatsProto;
                    // 0x1000 is the presence bit for the ambientStats field.
                    snapshot.bitField0 |= 0x1000;
                    AppUsageSnapshot appUsageSnapshot = (AppUsageSnapshot) appUsageSnapshotBuilder.build();

                    // The date advances before the send, and logToClearcut skips sending while
                    // logging is off, so days can be marked done without being sent.
                    localDate = entry.date;

                    logToClearcut(appUsageSnapshot, 9);
                }
            }
        }
        // Written even when nothing was sent, so the stored value becomes the parsed date or, if
        // it was missing or unparseable, the string form of LocalDate.MIN.
        String localDateStr = localDate.toString();
        brightnessPrefs.sharedPreferences.edit().putString("pref_last_ambient_brightness_stats_uploaded_date",
                localDateStr).apply();
    }

    /**
     * Wraps the detail in a snapshot with the common header and sliderEvent false, sent with event
     * code 5.
     */
    public final void logModelEvent(ModelEventDetail modelEventDetail) {
        MessageBuilder appUsageSnapshotBuilder = newLogBuilder(false);
        if (!appUsageSnapshotBuilder.instance.isMutable()) {
            appUsageSnapshotBuilder.copyOnWrite();
        }
        AppUsageSnapshot snapshot = (AppUsageSnapshot) appUsageSnapshotBuilder.instance;
        modelEventDetail.getClass();
        snapshot.detail_ = modelEventDetail;
        // 0x200 is the presence bit for the detail field.
        snapshot.bitField0 |= 0x200;
        AppUsageSnapshot appUsageSnapshot = (AppUsageSnapshot) appUsageSnapshotBuilder.build();

        logToClearcut(appUsageSnapshot, 5);
    }

    /**
     * Does nothing unless DeviceInfo allows logging; otherwise attaches fresh client info from the
     * context, sets the event code and logs the snapshot. Callers here use 9 for ambient stats and
     * 5 for model events.
     */
    public final void logToClearcut(AppUsageSnapshot appUsageSnapshot, int logEventCode) {
        if (settings.isLoggingEnabled()) {
            Request request = clearcutClient.newEvent(appUsageSnapshot,
                    ClientInfoFactory.create(context, new ClearcutContext())
            );

            request.setEventCode(logEventCode);
            request.log();

            logger.atInfo().withInjectedLogSite(
                    "com/google/android/libraries/smartbattery/brightness/logging/Logging",
                    "logToClearcut", 124, "Logging.java").log("Logged to clearcut: %s", logEventCode);
        }
    }

    /**
     * Delegates to the client's awaitFlush with seconds as the unit and returns its result.
     */
    public final boolean awaitClearcut() {
        return clearcutClient.awaitFlush(TimeUnit.SECONDS);
    }

    /**
     * Returns the builder unbuilt so callers can add their payload first. The model id comes from
     * the preference OfflineModelUpdater.updateBrightnessCurve writes after training, and is 0
     * when unset.
     */
    public final MessageBuilder newLogBuilder(boolean eventTrigger) {
        MessageBuilder appUsageSnapshotBuilder = AppUsageSnapshot.DEFAULT_INSTANCE.newBuilder();

        boolean isModelEnabled = modelCheck.isEnabled();
        if (!appUsageSnapshotBuilder.instance.isMutable()) {
            appUsageSnapshotBuilder.copyOnWrite();
        }
        AppUsageSnapshot snapshot = (AppUsageSnapshot) appUsageSnapshotBuilder.instance;
        snapshot.bitField0 |= 1;
        snapshot.enabled_ = isModelEnabled;
        if (!appUsageSnapshotBuilder.instance.isMutable()) {
            appUsageSnapshotBuilder.copyOnWrite();
        }
        snapshot = (AppUsageSnapshot) appUsageSnapshotBuilder.instance;
        snapshot.bitField0 |= 2;
        // ready is set to true on every call.
        snapshot.ready_ = true;

        // Stored as a string; a value that is not a decimal integer makes parseInt throw
        // NumberFormatException.
        int offlineModelId = Integer.parseInt(
                prefs.sharedPreferences.getString("pref_last_control_points_changed_by_model_id",
                        Integer.toString(0)));

        if (!appUsageSnapshotBuilder.instance.isMutable()) {
            appUsageSnapshotBuilder.copyOnWrite();
        }
        snapshot = (AppUsageSnapshot) appUsageSnapshotBuilder.instance;
        snapshot.bitField0 |= 4;
        snapshot.modelId_ = offlineModelId;
        if (!appUsageSnapshotBuilder.instance.isMutable()) {
            appUsageSnapshotBuilder.copyOnWrite();
        }
        snapshot = (AppUsageSnapshot) appUsageSnapshotBuilder.instance;
        snapshot.bitField0 |= 8;
        snapshot.sliderEvent_ = eventTrigger;
        return appUsageSnapshotBuilder;
    }
}
