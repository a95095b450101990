/*
 * Builds usage-snapshot messages and hands them to the logger when the user has opted in.
 * buildStatsProto fills the common fields: model enabled state, a ready flag, the model id last
 * stored in preferences and a slider flag. It returns the builder still open. uploadStats reads
 * the last uploaded date and logs each stored day newer than it and older than the given date as
 * an ambient-stats snapshot. It then writes the newest logged date back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BrightnessStatsUploader {
    private final OptInController flags;
    private final ModelState modelState;
    private final ClearcutLogger clearcut;
    private final PrefsStore storage;

    public BrightnessStatsUploader(Context context, ClearcutLogger clearcut, ModelState modelState, OptInController optInController) {
        this.flags = optInController;
        this.modelState = modelState;
        this.clearcut = clearcut;
        this.storage = PrefsStore.getInstance(context);
    }

    /**
     * Sets bits 1, 2, 4 and 8 of bitField0 for enabled, ready, model id and the argument; ready is
     * always true. A stored id that is not a decimal integer makes parseInt throw. The builder is
     * returned unbuilt so callers can attach more fields.
     */
    public final MessageBuilder buildStatsProto(boolean enabled) {
        MessageBuilder builder = AppUsageSnapshot.DEFAULT_INSTANCE.m();
        boolean isModelEnabled = this.modelState.isModelEnabled();
        if (builder.c) {
            builder.e();
            builder.c = false;
        }
        AppUsageSnapshot current = (AppUsageSnapshot)builder.b;
        int flags1 = current.bitField0 | 1;
        current.enabled_ = isModelEnabled;
        int flags2 = flags1 | 2;
        current.bitField0 = flags2;
        current.ready_ = true;
        int id = Integer.parseInt(this.storage.prefs.getString("pref_last_control_points_changed_by_model_id", Integer.toString(0)));
        if (builder.c) {
            builder.e();
            builder.c = false;
        }

        current = (AppUsageSnapshot)builder.b;
        int flags3 = current.bitField0 | 4;
        current.modelId_ = id;
        int flags4 = flags3 | 8;
        current.bitField0 = flags4;
        current.sliderEvent_ = enabled;
        return builder;
    }

    public final boolean isUploadDue() {
        return this.clearcut.flush(TimeUnit.SECONDS);
    }

    /**
     * Does nothing unless opted in; otherwise sends the serialized event with count as its event
     * code.
     */
    public final void logToClearcut(AppUsageSnapshot event, int count) {
        if (this.flags.isOptedIn()) {
            LogEventBuilder logBuilder = this.clearcut.newEvent(event.toByteArray());
            logBuilder.setEventCode(count);
            logBuilder.log();
            Log.w("Zebedee-brightlog", new StringBuilder(31).append("Logged to clearcut: ").append(count).toString());
        }
    }

    public final void uploadStats(List list, PrefsStore prefsStore, LocalDate date) {
        // An empty list returns at once and leaves the stored date untouched.
        if (!list.isEmpty()) {
            LocalDate minDate = LocalDate.MIN;
            String lastUploadDateStr = prefsStore.getLastAmbientStatsUploadedDate();
            LocalDate currentDate;
            // A missing or unparsable stored date counts as LocalDate.MIN, so every entry before
            // the given date qualifies; a parse failure is also logged and reported.
            if (lastUploadDateStr != null) {
                try {
                    currentDate = LocalDate.parse(prefsStore.getLastAmbientStatsUploadedDate());
                } catch (DateTimeParseException e) {
                    String date1 = String.valueOf(prefsStore.getLastAmbientStatsUploadedDate());
                    String message = date1.length() != 0 ? "Unable to parse date ".concat(date1) : new String("Unable to parse date ");
                    Log.e("Zebedee-brightlog", message);
                    CrashReporter.reportCrash(e);
                    currentDate = minDate;
                }
            } else {
                currentDate = LocalDate.MIN;
            }

            // Only entries newer than the last uploaded date and older than the given date are logged.
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                DatedCurvePoints dateLoggedControlPoints = (DatedCurvePoints) iterator.next();
                LocalDate date2 = dateLoggedControlPoints.date;
                // currentDate advances to each logged date, so entries must come in ascending date
                // order or later ones not after it are skipped. Example: stored day 1, given day
                // 4, entries days 2, 3, 4 log days 2 and 3 and store day 3.
                if (date2.isAfter(currentDate) && date2.isBefore(date)) {
                    MessageBuilder clearcutEvent = this.buildStatsProto(false);
                    MessageBuilder luxNits = AmbientStatsProto.DEFAULT_INSTANCE.m();
                    String dateVal = dateLoggedControlPoints.date.toString();
                    if (luxNits.c) {
                        luxNits.e();
                        luxNits.c = false;
                    }

                    AmbientStatsProto stats = (AmbientStatsProto) luxNits.b;
                    dateVal.getClass();
                    stats.bitField0_ |= 1;
                    stats.date_ = dateVal;

                    // Lux and brightness levels are paired by index, so brightnessLevels must be
                    // at least as long as luxLevels.
                    for (int index = 0; index < dateLoggedControlPoints.luxLevels.length; ++index) {
                        float lux = dateLoggedControlPoints.luxLevels[index];
                        if (luxNits.c) {
                            luxNits.e();
                            luxNits.c = false;
                        }

                        stats = (AmbientStatsProto) luxNits.b;
                        ProtoFloatList levels = stats.lux_;
                        if (!levels.isModifiable()) {
                            stats.lux_ = GeneratedMessageLite.mutableCopy(levels);
                        }

                        stats.lux_.addFloat(lux);
                        float level = dateLoggedControlPoints.brightnessLevels[index];
                        if (luxNits.c) {
                            luxNits.e();
                            luxNits.c = false;
                        }

                        stats = (AmbientStatsProto) luxNits.b;
                        levels = stats.brightness_;
                        if (!levels.isModifiable()) {
                            stats.brightness_ = GeneratedMessageLite.mutableCopy(levels);
                        }

                        stats.brightness_.addFloat(level);
                    }

                    AmbientStatsProto luxNitsProto = (AmbientStatsProto) luxNits.k();
                    if (clearcutEvent.c) {
                        clearcutEvent.e();
                        clearcutEvent.c = false;
                    }

                    AppUsageSnapshot clearcutEventProto = (AppUsageSnapshot) clearcutEvent.b;
                    luxNitsProto.getClass();
                    // The ambient stats are attached with bit 4096 and the snapshot is sent with
                    // event code 9.
                    clearcutEventProto.ambientStats_ = luxNitsProto;
                    clearcutEventProto.bitField0 |= 4096;
                    logToClearcut((AppUsageSnapshot) clearcutEvent.k(), 9);
                    currentDate = date2;
                }
            }

            // This write happens even when nothing was logged, storing the old date again or
            // LocalDate.MIN if none was readable.
            String dateStr = currentDate.toString();
            SharedPreferences prefs = prefsStore.prefs;
            prefs.edit().putString("pref_last_ambient_brightness_stats_uploaded_date", dateStr).apply();
        }
    }
}
