/*
 * Runs a maintenance window and records each step as a numbered event, through EventRecorder and,
 * when the model config allows, through the event logger. runMaintenanceWindowIfApplicable
 * requires the active flag and a ten-minute gap since the last stored start, then applies the
 * window policy. On the start path it saves the start time and posts a delayed task bound to this
 * instance on the main thread. resetConfigToOriginal calls the config controller's applyConfig
 * with false and records whether that ended or failed. The saved start time is the state shared
 * between successive runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public final class PowerBrainMaintenanceWindow implements MaintenanceWindowController {

    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl");
    /**
     * Minimum gap between window starts, checked against the stored start time: 10 minutes, or
     * 600,000 ms.
     */
    private static final long windowDurationMs = TimeUnit.MINUTES.toMillis(10);
    /**
     * Used only by resetConfigToOriginal, to apply config with false.
     */
    private final BatterySaverUtils configController;
    private final Context context;
    private final EventLogSink dataStore;

    public PowerBrainMaintenanceWindow(final Context context, final BatterySaverUtils configController, final EventLogSink dataStore) {
        this.context = context;
        this.configController = configController;
        this.dataStore = dataStore;
    }

    /**
     * Always builds a ChargeLimit carrying the event type, but wraps it in PowerPrefs and logs it
     * only when a model is available and maintenance-window logging is enabled; otherwise the
     * built message is dropped.
     */
    private final void reportEvent(final int maintenanceWindowEventType) {
        ChargeLimit defaultInstance = ChargeLimit.DEFAULT_INSTANCE;
        MessageBuilder messageBuilder = defaultInstance.createBuilder();
        // Copies the builder's instance when it is not mutable, so the field writes below go to a
        // mutable instance.
        if (!messageBuilder.instance.isMutable()) {
            messageBuilder.copyOnWrite();
        }
        final ChargeLimit chargeLimit = (ChargeLimit) messageBuilder.instance;
        chargeLimit.bitField0 |= 0x1;
        // Stores the event type minus one and sets presence bit 0x1; for example, START (2) is
        // stored as 1 and DOZE (6) as 5.
        chargeLimit.maxLevel = maintenanceWindowEventType - 1;
        final ChargeLimit defaultInstance2 = (ChargeLimit) messageBuilder.build();
        final EventLogSink dataStore = this.dataStore;
        if (PersonalizeModelConfig.isModelAvailable() && PersonalizeModelConfig.INSTANCE.getConfig().isMaintenanceWindowLoggingEnabled()) {
            final Object eventLogger = dataStore.eventLogger;
            final MessageBuilder o = PowerPrefs.DEFAULT_INSTANCE.createBuilder();
            if (!o.instance.isMutable()) {
                o.copyOnWrite();
            }
            final PowerPrefs powerPrefs = (PowerPrefs) o.instance;
            powerPrefs.chargeLimit_ = defaultInstance2;
            // Bit 0x40 marks the chargeLimit_ field as set on the outer message.
            powerPrefs.bitField0 |= 0x40;
            final PowerPrefs powerPrefs2 = ProtoBuilders.buildPowerPrefs(o);
            ((EventLogger) eventLogger).log(powerPrefs2);
        }
    }

    @Override
    public final void runMaintenanceWindowIfApplicable() {
        final Context context = this.context;
        final SharedPreferences powerBrainPrefs = ResourceUtils.getPowerBrainPrefs(context);
        // Nothing happens unless the last-active flag is set; a missing flag counts as inactive.
        if (powerBrainPrefs.getBoolean("pref_last_active", false)) {
            final long lastStartMs = powerBrainPrefs.getLong("pref_mw_last_start_ms", 0L);
            final long earliestStartMs = System.currentTimeMillis() - PowerBrainMaintenanceWindow.windowDurationMs;
            // Example: at now = 1,000,000 ms the earliest allowed start is 400,000, and a stored
            // start of 500,000 is later, so the run is skipped. A missing start pref reads as 0
            // and does not block.
            if (lastStartMs > earliestStartMs) {
                ((LoggingApi) ((LoggingApi) logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl", "runMaintenanceWindowIfApplicable", 146, "PowerBrainMaintenanceWindowImpl.java")).log("Last MaintenanceWindow too recent: %d", earliestStartMs - lastStartMs);
                return;
            }
            // On a non-interactive device the policy is applied without checking its result and
            // the event is recorded as DOZE (6). No start time is stored and no delayed task is
            // posted.
            if (!BatterySaverUtils.isDeviceInteractive(context)) {
                BatterySaverUtils.updateMaintenanceWindowPolicy(context);
                ((LoggingApi) ((LoggingApi) logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl", "disableFasIfNotInteractive", 88, "PowerBrainMaintenanceWindowImpl.java")).log("MaintenanceWindowEventType.DOZE");
                EventRecorder.logEvent(context, 6);
                reportEvent(6);
            } else {
                // Read before updateMaintenanceWindowPolicy runs, so the check below sees the
                // value stored before this update.
                boolean wasInteractive = ResourceUtils.getPowerBrainPrefs(context).getBoolean("pref_last_interactive", false);
                final boolean s = BatterySaverUtils.updateMaintenanceWindowPolicy(context);
                // FAIL_START needs both a failed update and a prior interactive flag. A failed
                // update with the flag unset takes the START path and records success:false.
                if (!s && wasInteractive) {
                    ((LoggingApi) ((LoggingApi) logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl", "setConfigForMaintenanceWindow", 120, "PowerBrainMaintenanceWindowImpl.java")).log("MaintenanceWindowEventType.FAIL_START");
                    EventRecorder.logEvent(context, 3);
                    reportEvent(3);
                    ((LoggingApi) ((LoggingApi) logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl", "runMaintenanceWindowIfApplicable", 165, "PowerBrainMaintenanceWindowImpl.java")).log("Set config was unsuccessful, reset immediately.");
                    resetConfigToOriginal();
                } else {
                    ((LoggingApi) ((LoggingApi) logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl", "setConfigForMaintenanceWindow", 111, "PowerBrainMaintenanceWindowImpl.java")).log("MaintenanceWindowEventType.START");
                    EventRecorder.logEventWithDetails(context, 2, "success:" + s);
                    // Only this path stores the start time that the ten-minute check reads on
                    // later runs.
                    ResourceUtils.getPowerBrainPrefs(context).edit().putLong("pref_mw_last_start_ms", System.currentTimeMillis()).apply();
                    reportEvent(2);
                    // The task runs on the main looper after
                    // PersonalizeModelConfig.getRetentionMillis() milliseconds, with the delay
                    // read when the window starts.
                    new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(this, 12, null), PersonalizeModelConfig.getRetentionMillis());
                }
            }
        } else {
            ((LoggingApi) ((LoggingApi) logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl", "runMaintenanceWindowIfApplicable", 137, "PowerBrainMaintenanceWindowImpl.java")).log("PowerBrain is not active");
            return;
        }
    }

    public final void resetConfigToOriginal() {
        final Context context = this.context;
        final boolean b = ResourceUtils.getPowerBrainPrefs(context).getBoolean("pref_last_active", false);
        // With the active flag unset, config is left untouched and END_PB_NOT_ACTIVE (7) is
        // recorded.
        if (!b) {
            ((LoggingApi) ((LoggingApi) logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl", "resetConfigToOriginal", 55, "PowerBrainMaintenanceWindowImpl.java")).log("MaintenanceWindowEventType.END_PB_NOT_ACTIVE");
            EventRecorder.logEvent(context, 7);
            reportEvent(7);
        } else {
            final boolean c = this.configController.applyConfig(context, false);
            // A failed apply still counts as END on a non-interactive device and is recorded as
            // success:false. FAIL_END (5) is recorded only when the apply fails while the device
            // is interactive.
            if (c || !BatterySaverUtils.isDeviceInteractive(context)) {
                ((LoggingApi) ((LoggingApi) logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl", "resetConfigToOriginal", 66, "PowerBrainMaintenanceWindowImpl.java")).log("MaintenanceWindowEventType.END");
                EventRecorder.logEventWithDetails(context, 4, "success:" + c);
                reportEvent(4);
            } else {
                ((LoggingApi) ((LoggingApi) logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/maintenancewindow/PowerBrainMaintenanceWindowImpl", "resetConfigToOriginal", 70, "PowerBrainMaintenanceWindowImpl.java")).log("MaintenanceWindowEventType.FAIL_END");
                EventRecorder.logEvent(context, 5);
                reportEvent(5);
            }
        }
    }
}
