/*
 * Acts as an invisible pass-through for notification interactions. A PendingIntent built here
 * opens this activity, which fires any wrapped button action, logs the event for the
 * notification's session, and then closes. onCreate must create the logger before onStart handles
 * the intent. finish runs even if handling throws, so the activity does not stay open.
 */
package com.google.android.apps.turbo.nudges.logging;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.IntentUtils;
import unnamed.SessionId;
import unnamed.TurboLogger;

public class NotificationLoggerActivity extends Activity {
    private TurboLogger logger;

    /**
     * Wraps a button's real action so that a tap first reaches this activity with action
     * button_tapped. The intent carries the serialized session, the button name and the original
     * PendingIntent as extras, and requestCode is passed through to IntentUtils.
     */
    public static PendingIntent buildButtonPendingIntent(Context context, int requestCode, SessionId notificationInfo, String buttonName,
                                                         PendingIntent buttonActionIntent) {
        Intent loggerClickIntent = newLoggerIntent(context).setAction("button_tapped")
                .putExtra("com.google.android.apps.turbo.nudges.EXTRA_NOTIFICATION_INFO", notificationInfo.toByteArray())
                .putExtra("com.google.android.apps.turbo.nudges.EXTRA_BUTTON_NAME", buttonName)
                .putExtra("com.google.android.apps.turbo.nudges.EXTRA_PENDING_INTENT", buttonActionIntent);

        return IntentUtils.buildPendingIntent(context, requestCode, loggerClickIntent);
    }

    public static Intent newLoggerIntent(Context context) {
        return new Intent(context, NotificationLoggerActivity.class);
    }

    final void handleLoggerIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // The wrapped action is sent before logging, whatever the intent's action is. A cancelled
        // PendingIntent is skipped silently, and logging still happens.
        if (intent.hasExtra("com.google.android.apps.turbo.nudges.EXTRA_PENDING_INTENT")) {
            PendingIntent buttonActionIntent = intent.getParcelableExtra("com.google.android.apps.turbo.nudges.EXTRA_PENDING_INTENT");
            if (buttonActionIntent != null) {
                try {
                    buttonActionIntent.send();
                } catch (PendingIntent.CanceledException ignored) {}
            }
        }

        byte[] notificationInfoBytes = intent.getByteArrayExtra("com.google.android.apps.turbo.nudges.EXTRA_NOTIFICATION_INFO");
        // Without session bytes nothing is logged. A named button tap is logged as event 8,
        // dismissed as 6 and tapped as 7; any other action is ignored.
        if (notificationInfoBytes != null) {
            SessionId notificationInfo = new SessionId(notificationInfoBytes);
            switch (action) {
                case "button_tapped":
                    String buttonName = intent.getStringExtra("com.google.android.apps.turbo.nudges.EXTRA_BUTTON_NAME");
                    if (buttonName != null) {
                        logger.logPowerEvent(notificationInfo, 8, buttonName, null);
                    }
                    break;
                case "dismissed":
                    logger.logPowerEvent(notificationInfo, 6, null, null);
                    break;
                case "tapped":
                    logger.logPowerEvent(notificationInfo, 7, null, null);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = new TurboLogger(this);
    }

    @Override
    protected final void onStart() {
        super.onStart();
        try {
            handleLoggerIntent(getIntent());
        } finally {
            finish();
        }
    }
}
