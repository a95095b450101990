/*
 * Handles taps on anomaly notifications by writing a system setting or opening a settings page,
 * then cancels the notification and finishes. onCreate reads the highlight key, notification id,
 * event id and target behavior from the intent, validates them, and picks the setting name, value,
 * settings action and highlight key for the brightness or screen-timeout case.
 * handleSettingsNotificationClicked carries out the target behavior, falls back to opening
 * settings when a direct write cannot be made, logs target versus actual behavior and reports the
 * actual one through the injected logger.
 */
package com.google.android.apps.turbo.anomalydetection.notification;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AnomalyEventFactory;
import unnamed.ClientWrapper;
import unnamed.ConfigKey;
import unnamed.ExperimentFlagsHolder;
import unnamed.InjectableActivity;
import unnamed.LoggingApi;
import unnamed.GoogleLogger;
import unnamed.Utils;

public final class TrampolineActivity extends InjectableActivity {
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/notification/TrampolineActivity");
    /**
     * Injected reporting client; handleSettingsNotificationClicked throws if it is still null.
     */
    public ClientWrapper anomalyDetectionLogger;

    private final void handleSettingsNotificationClicked(ConfigKey configKey, String str, int i, String str2, String str3, String str4, int i2) {
        // i3 tracks the actual behavior: it starts as the target and can only change to 2.
        int i3 = i2;
        // Behavior 3 writes the setting directly; on failure the settings page is opened instead (behavior 2).
        if (i3 == 3) {
            try {
                if (ExperimentFlagsHolder.isDirectSettingsChangeEnabled()) {
                    // A false return, the experiment flag being off and a SecurityException all
                    // downgrade to 2. Example: target 3 with the flag on and a write that throws
                    // gives a settings page and a report carrying 2.
                    if (Settings.System.putInt(getApplicationContext().getContentResolver(), str, i)) {
                        i3 = i2;
                    } else {
                        i3 = 2;
                    }
                } else {
                    i3 = 2;
                }
            } catch (SecurityException securityException) {
                ((LoggingApi) ((LoggingApi) LOGGER.atWarning()).withCause(securityException).withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/notification/TrampolineActivity", "changeSystemSettings", 137, "TrampolineActivity.kt")).log("Fail to change settings name=%s to value=%d. Launch settings page instead.", str, i);
                i3 = 2;
            }
        }
        // Reached for target 2 or a downgraded 3; any other target skips both branches and is only
        // logged and reported.
        if (i3 == 2) {
            Bundle bundle = new Bundle(1);
            // The highlight key travels in a nested bundle under the fragment-args key, attached
            // to an intent whose action is the chosen settings action.
            bundle.putString(":settings:fragment_args_key", str3);
            Intent intent = new Intent(str2);
            intent.putExtra(":settings:show_fragment_args", bundle);
            intent.setFlags(335544320);
            startActivity(intent);
            i3 = 2;
        }
        ((LoggingApi) LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/notification/TrampolineActivity", "handleSettingsNotificationClicked", 120, "TrampolineActivity.kt")).log("Click anomaly notification with key=%s, targetBehavior=%s, actualBehavior=%s", configKey.name(), AnomalyEventFactory.toName(i2), AnomalyEventFactory.toName(i3));
        ClientWrapper clientWrapper = this.anomalyDetectionLogger;
        if (clientWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("anomalyDetectionLogger");
            clientWrapper = null;
        }
        // The report carries the actual behavior i3, while the log line above shows both target
        // and actual.
        clientWrapper.reportAta(Utils.createAta(configKey, str4, 3, i3));
    }

    @Override // unnamed.InjectableActivity
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String str;
        // The empty string is the fallback for both string extras, so later checks need no null
        // tests.
        str = "";
        String stringExtra = getIntent().getStringExtra("highlight_key");
        if (stringExtra == null) {
            stringExtra = str;
        }
        int intExtra = getIntent().getIntExtra("anomaly_notification_id", -1);
        String stringExtra2 = getIntent().getStringExtra("event_id");
        String str3 = stringExtra2 == null ? str : stringExtra2;
        int mapIndexFour = Utils.mapIndexFour(getIntent().getIntExtra("target_behavior", 0));
        // A mapped result of 0 becomes 1, and behavior 1 neither writes a setting nor opens a page
        // in handleSettingsNotificationClicked.
        if (mapIndexFour == 0) {
            mapIndexFour = 1;
        }
        ((LoggingApi) LOGGER.atFinest().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/notification/TrampolineActivity", "onCreate", 44, "TrampolineActivity.kt")).log("onCreate() from click event: targetBehavior=%s, notificationId=%d", AnomalyEventFactory.toName(mapIndexFour), intExtra);
        // Rejected before the cancel at the end, so the notification stays posted when the key is
        // empty or the id is missing.
        if (stringExtra.length() == 0 || intExtra == -1) {
            ((LoggingApi) LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/notification/TrampolineActivity", "onCreate", 50, "TrampolineActivity.kt")).log("receive unexpected click event");
            finish();
            return;
        }
        if (Intrinsics.areEqual(stringExtra, "auto_brightness_entry")) {
            // For brightness, the incoming key itself is the highlight key handed to the settings
            // page.
            handleSettingsNotificationClicked(ConfigKey.KEY_BRIGHTNESS, "screen_brightness_mode", 1, "android.settings.DISPLAY_SETTINGS", stringExtra, str3, mapIndexFour);
        } else if (Intrinsics.areEqual(stringExtra, "screen_timeout")) {
            int screenTimeout = (int) ExperimentFlagsHolder.getScreenTimeoutValue();
            boolean useTimeoutSettings = ExperimentFlagsHolder.INSTANCE.flags().useScreenTimeoutSettings();
            // With the flag on, the timeout settings page and the flag's highlight key are used;
            // with it off, display settings and the incoming key.
            String action = true != useTimeoutSettings ? "android.settings.DISPLAY_SETTINGS" : "android.settings.SCREEN_TIMEOUT_SETTINGS";
            String highlightKey = ExperimentFlagsHolder.getTimeoutHighlightKey();
            if (true != useTimeoutSettings) {
                highlightKey = stringExtra;
            }
            handleSettingsNotificationClicked(ConfigKey.KEY_SCREEN_TIMEOUT, "screen_off_timeout", screenTimeout, action, highlightKey, str3, mapIndexFour);
        } else {
            ((LoggingApi) LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/notification/TrampolineActivity", "onCreate", 86, "TrampolineActivity.kt")).log("unexpected notification highlight key");
            finish();
            return;
        }
        // Reached only for the two handled keys; both cancel the notification even when the write
        // fell back or the behavior was 1, then finish.
        getApplicationContext().getSystemService(NotificationManager.class).cancel(intExtra);
        finish();
    }
}
