/*
 * Decides on each call whether to open a maintenance window, switching the battery saver policy,
 * recording the start time in shared preferences and posting a delayed task on the main looper.
 * Gating relies on preference keys that this class only reads (active and last-interactive flags)
 * plus its own last-start timestamp. resetConfigToOriginal restores the policy and is also called
 * directly when a start fails. Every outcome is written to the logger, sent to PowerBrainMetrics
 * with a numeric event type and passed to logEvent, which forwards it to the anomaly reporter only
 * when flags allow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

/**
 * Runs a PowerBrain maintenance window: it applies the maintenance window policy and, after a
 * delay, resets the battery saver policy config to the original one.
 */
public final class MaintenanceWindow implements MaintenanceWindowController {

    private static final GoogleLogger LOGGER =
            GoogleLogger.forInjectedClassName(
                    "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl");

    // Minimum time between the starts of two maintenance windows.
    private static final long MAINTENANCE_WINDOW_MS = TimeUnit.MINUTES.toMillis(10);
    /**
     * Holds the wall-clock millis of the last START; the 0 default lets a device that never ran a
     * window pass the gap check.
     */
    private static final String MAINTENANCE_WINDOW_LAST_START_MS_PREF =
            "pref_mw_last_start_ms";

    private final Context context;

    /**
     * Only resetConfigToOriginal uses this instance; every other policy call goes through static
     * methods.
     */
    private final BatterySaverUtils2 windowConfig;
    /**
     * Its sink receives the anomaly reports built in logEvent.
     */
    private final AnomalyReporter eventLogger;

    public MaintenanceWindow(Context context, BatterySaverUtils2 windowConfig, AnomalyReporter eventLogger) {
        this.context = context;
        this.windowConfig = windowConfig;
        this.eventLogger = eventLogger;
    }

    /**
     * Starts a maintenance window if PowerBrain is active, Bodega is not enabled and the last
     * maintenance window is not too recent. The original config is reset after a delay.
     */
    @Override
    public void runMaintenanceWindowIfApplicable() {
        final Context context = this.context;

        SharedPreferences prefs = PowerBrainPreferences.getSharedPreferences(context);
        // A missing preference counts as inactive, so nothing runs until that flag is stored as
        // true.
        if (!prefs.getBoolean("pref_last_active", false)) {
            LOGGER.atWarning()
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl",
                            "runMaintenanceWindowIfApplicable",
                            137,
                            "PowerBrainMaintenanceWindowImpl.java")
                    .log("PowerBrain is not active");
            return;
        }
        // The global setting is read only when the flag enables the check, and an absent setting
        // reads as 0.
        if (PowerBrainFlags.INSTANCE.getSettings().isBodegaCheckEnabled() && Settings.Global.getInt(
                context.getContentResolver(), "bodega_enabled", 0) == 1) {
            LOGGER.atWarning()
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl",
                            "runMaintenanceWindowIfApplicable",
                            143,
                            "PowerBrainMaintenanceWindowImpl.java")
                    .log("Bodega is enabled");
            return;
        }
        final long lastStartMs = prefs.getLong(MAINTENANCE_WINDOW_LAST_START_MS_PREF, 0);
        // With a 10-minute gap, if the last start was at 1,000,000 ms and now is 1,300,000 ms, the
        // threshold is 700,000; 1,000,000 is greater, so the call is skipped and logs -300,000,
        // the remaining wait negated. Equality passes because the test is strict.
        final long thresholdMs = System.currentTimeMillis() - MAINTENANCE_WINDOW_MS;
        if (lastStartMs > thresholdMs) {
            LOGGER.atWarning()
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl",
                            "runMaintenanceWindowIfApplicable",
                            152,
                            "PowerBrainMaintenanceWindowImpl.java")
                    .log("Last MaintenanceWindow too recent: %d", thresholdMs - lastStartMs);
            return;
        }
        // When the screen is not interactive the policy is applied and its result ignored; no
        // timestamp is saved and nothing is scheduled, so the next call is not throttled.
        if (!BatterySaverUtils2.isDeviceInteractive(context)) {
            BatterySaverUtils2.updateMaintenanceWindowPolicy(context);
            LOGGER.atWarning()
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl",
                            "disableFasIfNotInteractive",
                            88,
                            "PowerBrainMaintenanceWindowImpl.java")
                    .log("MaintenanceWindowEventType.DOZE");
            PowerBrainMetrics.logEvent(context, 6, "");
            logEvent(6);
            return;
        }
        // This uses the stored last-interactive flag, not the live state checked above.
        boolean isDeviceInteractive =
                PowerBrainPreferences.getSharedPreferences(context).getBoolean("pref_last_interactive", false);
        boolean success = BatterySaverUtils2.updateMaintenanceWindowPolicy(context);
        // A failed update counts as FAIL_START only when the stored flag says interactive;
        // otherwise it falls through to the START path with "success:false" and still schedules
        // the delayed task.
        if (!success && isDeviceInteractive) {
            LOGGER.atWarning()
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl",
                            "setConfigForMaintenanceWindow",
                            120,
                            "PowerBrainMaintenanceWindowImpl.java")
                    .log("MaintenanceWindowEventType.FAIL_START");
            PowerBrainMetrics.logEvent(context, 3, "");
            logEvent(3);
            LOGGER.atWarning()
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl",
                            "runMaintenanceWindowIfApplicable",
                            171,
                            "PowerBrainMaintenanceWindowImpl.java")
                    .log("Set config was unsuccessful, reset immediately.");
            // The immediate reset repeats its own active check and logs its own END or FAIL_END
            // event after this FAIL_START.
            resetConfigToOriginal();
            return;
        }

        LOGGER.atWarning()
                .withInjectedLogSite(
                        "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl",
                        "setConfigForMaintenanceWindow",
                        111,
                        "PowerBrainMaintenanceWindowImpl.java")
                .log("MaintenanceWindowEventType.START");
        PowerBrainMetrics.logEvent(context, 2, "success:" + success);
        // The timestamp is saved only on this path, so only a START throttles later calls; apply()
        // writes it asynchronously.
        PowerBrainPreferences.getSharedPreferences(context)
                .edit()
                .putLong(MAINTENANCE_WINDOW_LAST_START_MS_PREF, System.currentTimeMillis())
                .apply();
        logEvent(2);

        long minDurationMs = PowerBrainFlags.getMaintenanceDelayMs();
        // Posting to the main looper runs the task on the main thread whatever thread called this,
        // and keeps this instance reachable until the delay ends.
        new Handler(Looper.getMainLooper())
                .postDelayed(new Task(this, 14, null), minDurationMs);
    }

    /**
     * Runs when the maintenance window is finished and resets the battery saver policy config to
     * the original one.
     */
    public void resetConfigToOriginal() {
        final Context context = this.context;

        // If the active flag was cleared in the meantime, the policy is left untouched and only
        // event 7 is reported.
        if (!PowerBrainPreferences.getSharedPreferences(context).getBoolean("pref_last_active", false)) {
            LOGGER.atWarning()
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl",
                            "resetConfigToOriginal",
                            55,
                            "PowerBrainMaintenanceWindowImpl.java")
                    .log("MaintenanceWindowEventType.END_PB_NOT_ACTIVE");
            PowerBrainMetrics.logEvent(context, 7, "");
            logEvent(7);
            return;
        }

        boolean success = windowConfig.updateBatterySaverPolicyConfig(context, false);
        // Unlike the start path, this checks live interactivity, so a failure on a non-interactive
        // device is reported as END with "success:false".
        if (!success && BatterySaverUtils2.isDeviceInteractive(context)) {
            LOGGER.atWarning()
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl",
                            "resetConfigToOriginal",
                            70,
                            "PowerBrainMaintenanceWindowImpl.java")
                    .log("MaintenanceWindowEventType.FAIL_END");
            PowerBrainMetrics.logEvent(context, 5, "");
            logEvent(5);
            return;
        }
        LOGGER.atWarning()
                .withInjectedLogSite(
                        "com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl",
                        "resetConfigToOriginal",
                        66,
                        "PowerBrainMaintenanceWindowImpl.java")
                .log("MaintenanceWindowEventType.END");
        PowerBrainMetrics.logEvent(context, 4, "success:" + success);
        logEvent(4);
    }

    private void logEvent(int eventType) {
        // The event is built before the flag check, so it is created even when reporting is off.
        MessageBuilder builder = MaintenanceEventProto.DEFAULT_INSTANCE.newBuilder();
        builder.ensureMutable();
        MaintenanceEventProto m = (MaintenanceEventProto) builder.instance;
        // The stored value is the caller's code minus one, so event type 2 is saved as 1, and bit
        // 1 marks the field as set.
        m.eventType = eventType - 1;
        m.bitField0 |= 1;
        MaintenanceEventProto build = (MaintenanceEventProto) builder.build();

        // Reporting needs both the policy flag and the maintenance setting; either being off drops
        // the event silently.
        if (!PowerBrainFlags.isPolicyEnabled()
                || !PowerBrainFlags.INSTANCE.getSettings().isMaintenanceEnabled()) {
            return;
        }

        AnomalyReporter reporter = this.eventLogger;
        MessageBuilder reportBuilder = AnomalyReport.DEFAULT_INSTANCE.newBuilder();
        reportBuilder.ensureMutable();
        AnomalyReport report = (AnomalyReport) reportBuilder.instance;
        report.maintenanceEvent = build;
        // Bit 0x40 marks the maintenance event field as present in the report before it is built
        // and handed to the reporter's sink.
        report.bitField0 |= 0x40;
        AnomalyReport event = AnomalyReportBuilders.build(reportBuilder);
        ((AnomalyReportSink) reporter.sink).report(event);
    }

}
