/*
 * Receives the delete broadcast for anomaly notifications and reports each deletion through the
 * injected anomalyDetectionLogger. onReceive first injects dependencies once, then checks the
 * action, reads the event id and anomaly type, and maps the type to a brightness or screen-timeout
 * deletion report. Other actions and types are only logged as warnings.
 */
package com.google.android.apps.turbo.anomalydetection.notification;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AnomalyNotificationReceiverInjector;
import unnamed.ClientWrapper;
import unnamed.Components;
import unnamed.ConfigKey;
import unnamed.InjectableBroadcastReceiver;
import unnamed.LoggingApi;
import unnamed.GoogleLogger;
import unnamed.Utils;

public final class AnomalyNotificationReceiver extends InjectableBroadcastReceiver {
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/notification/AnomalyNotificationReceiver");
    /**
     * Filled by the injection step in onReceive; logNotificationDeleted throws if it is still
     * null.
     */
    public ClientWrapper anomalyDetectionLogger;

    private final void logNotificationDeleted(ConfigKey configKey, String str) {
        ClientWrapper clientWrapper = this.anomalyDetectionLogger;
        if (clientWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("anomalyDetectionLogger");
            clientWrapper = null;
        }
        // Builds the report from the key, the event id and the fixed code 4, then sends it.
        clientWrapper.reportAta(Utils.createAtaDefault(configKey, str, 4));
    }

    @Override // unnamed.InjectableBroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Double-checked on injected under componentLock so concurrent broadcasts inject only
        // once; this must come before logNotificationDeleted, which reads the injected logger.
        if (!this.injected) {
            synchronized (this.componentLock) {
                if (!this.injected) {
                    ((AnomalyNotificationReceiverInjector) Components.generatedComponent(context)).inject(this);
                    this.injected = true;
                }
            }
        }
        // A null intent yields a null action, fails the comparison and is logged rather than
        // dereferenced.
        if (!Intrinsics.areEqual("com.google.android.apps.turbo.anomalydetection.NOTIFICATION_DELETE", intent != null ? intent.getAction() : null)) {
            ((LoggingApi) LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/notification/AnomalyNotificationReceiver", "onReceive", 23, "AnomalyNotificationReceiver.kt")).log("receive unexpected intent: %s", intent);
            return;
        }
        String stringExtra = intent.getStringExtra("event_id");
        if (stringExtra == null) {
            // A missing event_id becomes an empty string, so the report always receives a non-null
            // id.
            stringExtra = "";
        }
        ConfigKey configKey = intent.getSerializableExtra("anomaly_type", ConfigKey.class);
        if (configKey != null) {
            // Dispatch is by ordinal: 0 reports KEY_BRIGHTNESS and 1 reports KEY_SCREEN_TIMEOUT,
            // so reordering ConfigKey changes which branch a key takes; a null type or other
            // ordinal falls through to the warning.
            switch (configKey.ordinal()) {
                case 0:
                    ((LoggingApi) LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/notification/AnomalyNotificationReceiver", "onReceive", 34, "AnomalyNotificationReceiver.kt")).log("brightness anomaly notification is deleted");
                    logNotificationDeleted(ConfigKey.KEY_BRIGHTNESS, stringExtra);
                    return;
                case 1:
                    ((LoggingApi) LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/notification/AnomalyNotificationReceiver", "onReceive", 38, "AnomalyNotificationReceiver.kt")).log("screen timeout anomaly notification is deleted");
                    logNotificationDeleted(ConfigKey.KEY_SCREEN_TIMEOUT, stringExtra);
                    return;
            }
        }
        ((LoggingApi) LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/turbo/anomalydetection/notification/AnomalyNotificationReceiver", "onReceive", 42, "AnomalyNotificationReceiver.kt")).log("receive unexpected delete event");
    }
}
