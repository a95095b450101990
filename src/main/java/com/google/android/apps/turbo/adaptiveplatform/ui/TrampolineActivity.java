/*
 * Handles taps on thermal warning notifications. onCreate may first apply a theme overlay to the
 * activity and its decor view, based on platform version or a manufacturer and brand table. It
 * then reads the highlight key, notification id and session id from the intent and shows one of
 * two dialogs, or finishes at once. The pre-emergency key cancels the notification and shows a
 * dismissable dialog; the pre-shutdown key leaves the notification posted and shows a dialog that
 * cannot be cancelled. Each shown dialog is reported through logAdaptiveEvent with the session id
 * read in onCreate, so onCreate must set it before any report.
 */
package com.google.android.apps.turbo.adaptiveplatform.ui;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ClientWrapper;
import unnamed.DeviceCondition;
import unnamed.DynamicColorSupport;
import unnamed.IndexedClickListener;
import unnamed.LoggingApi;
import unnamed.GoogleLogger;
import unnamed.ManagedComponentActivity;
import unnamed.PlatformVersion;
import unnamed.SchemaValidator;
import unnamed.TrampolineClickListener;
import unnamed.TrampolineDismissListener;

public final class TrampolineActivity extends ManagedComponentActivity {
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/ui/TrampolineActivity");
    public ClientWrapper adaptivePlatformLogger;
    /**
     * Session id from the intent, or an empty string when the extra is absent; it is still null
     * only before onCreate reaches the intent read.
     */
    private String sessionId;

    // Builds the thermal dialog; the shutdown variant hides the secondary actions.
    private final View createDialogView(boolean shutdown) {
        View inflate = LayoutInflater.from(this).inflate(2131558516, null);
        // Each lookup below is null-checked, so a layout that lacks one of these ids skips that
        // step instead of crashing.
        Button button = (Button) inflate.findViewById(2131361925);
        if (button != null) {
            // The primary button is wired in both variants; its listener receives the activity and
            // the variant flag.
            button.setOnClickListener(new TrampolineClickListener(this, shutdown));
        }
        // Besides hiding views, the shutdown variant swaps the icon and message; the other variant
        // instead gives the secondary button an IndexedClickListener with index 3.
        if (shutdown) {
            ImageView imageView = (ImageView) inflate.findViewById(2131361972);
            if (imageView != null) {
                imageView.setImageResource(2131230932);
            }
            TextView textView = (TextView) inflate.findViewById(2131362186);
            if (textView != null) {
                // The first string is used when SchemaValidator.isEnabled() is false, the second
                // when it is true.
                textView.setText(getString(true != SchemaValidator.isEnabled() ? 2131886362 : 2131886363));
            }
            TextView textView2 = (TextView) inflate.findViewById(2131361903);
            if (textView2 != null) {
                textView2.setVisibility(8);
            }
            Button button2 = (Button) inflate.findViewById(2131361843);
            if (button2 != null) {
                button2.setVisibility(8);
            }
        } else {
            Button button3 = (Button) inflate.findViewById(2131361843);
            if (button3 != null) {
                button3.setOnClickListener(new IndexedClickListener(this, 3));
            }
        }
        return inflate;
    }

    @Override // unnamed.ManagedComponentActivity
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int[] themeAttrs = DynamicColorSupport.THEME_OVERLAY_ATTRS;
        // The theme overlay is applied on recent platforms or on devices whose maker or brand supports it.
        boolean applyOverlay = PlatformVersion.isRecent();
        if (!applyOverlay) {
            String manufacturer = Build.MANUFACTURER;
            // Keys are looked up in lower case with Locale.ROOT, so mixed-case values match
            // lower-case keys whatever the device locale.
            DeviceCondition condition = (DeviceCondition) DynamicColorSupport.SUPPORTED_MANUFACTURERS.get(manufacturer.toLowerCase(Locale.ROOT));
            // The brand table is read only when the manufacturer has no entry, so a manufacturer
            // entry whose isSupported() is false blocks the overlay even if the brand is listed.
            if (condition == null) {
                String brand = Build.BRAND;
                condition = (DeviceCondition) DynamicColorSupport.SUPPORTED_BRANDS.get(brand.toLowerCase(Locale.ROOT));
            }
            applyOverlay = condition != null && condition.isSupported();
        }
        if (applyOverlay) {
            TypedArray obtainStyledAttributes = obtainStyledAttributes(themeAttrs);
            // Only index 0 of the attribute array is read; 0 comes back when the current theme
            // leaves that attribute unset.
            int i = obtainStyledAttributes.getResourceId(0, 0);
            obtainStyledAttributes.recycle();
            getTheme().applyStyle(i, true);
            Window window = getWindow();
            Resources.Theme theme = null;
            // peekDecorView does not create the decor; when none exists yet, only the activity
            // theme is restyled, otherwise the decor context's theme gets the same style.
            View peekDecorView = window != null ? window.peekDecorView() : null;
            if (peekDecorView != null) {
                Context context = peekDecorView.getContext();
                if (context != null) {
                    theme = context.getTheme();
                }
            }
            if (theme != null) {
                theme.applyStyle(i, true);
            }
        }
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        String stringExtra = intent.getStringExtra("highlight_key");
        int intExtra = intent.getIntExtra("notification_id", -1);
        String stringExtra2 = intent.getStringExtra("session_id");
        // Set before the checks below, so logAdaptiveEvent never sees a null session id once
        // onCreate has read the intent.
        this.sessionId = stringExtra2 == null ? "" : stringExtra2;
        // -1 is also the getIntExtra default, so a missing notification_id and an explicit -1 are
        // both rejected, as is an absent or empty highlight_key.
        if (TextUtils.isEmpty(stringExtra) || intExtra == -1) {
            ((LoggingApi) LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/ui/TrampolineActivity", "onCreate", 60, "TrampolineActivity.kt")).log("receive unexpected click event");
            finish();
            return;
        }
        NotificationManager notificationManager = getApplicationContext().getSystemService(NotificationManager.class);
        if (Intrinsics.areEqual(stringExtra, "pre_emergency_thermal")) {
            notificationManager.cancel(intExtra);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(createDialogView(false));
            // onCreate does not call finish on either dialog path, so the activity stays while its
            // dialog is shown.
            TrampolineDismissListener trampolineDismissListener = new TrampolineDismissListener(this);
            dialogBuilder.setOnDismissListener(trampolineDismissListener);
            dialogBuilder.show();
            // Reported after show(); the pair (4, 2) here and (7, 2) on the shutdown path tell the
            // two dialogs apart.
            logAdaptiveEvent(4, 2);
            return;
        } else if (Intrinsics.areEqual(stringExtra, "pre_shutdown_thermal")) {
            AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(this);
            dialogBuilder2.setView(createDialogView(true));
            // Non-cancelable and with no dismiss listener, so back presses and outside taps leave
            // this dialog up.
            dialogBuilder2.setCancelable(false);
            dialogBuilder2.show();
            logAdaptiveEvent(7, 2);
            return;
        } else {
            ((LoggingApi) LOGGER.atWarning().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/ui/TrampolineActivity", "onCreate", 75, "TrampolineActivity.kt")).log("invalid event: %s", stringExtra);
            finish();
            return;
        }
    }

    /**
     * Needs adaptivePlatformLogger injected and sessionId set by onCreate. Either field still null
     * goes to Intrinsics.throwUninitializedPropertyAccessException before any report.
     */
    public final void logAdaptiveEvent(int i, int i2) {
        ClientWrapper clientWrapper = this.adaptivePlatformLogger;
        String str = null;
        if (clientWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adaptivePlatformLogger");
            clientWrapper = null;
        }
        String str2 = this.sessionId;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionId");
        } else {
            str = str2;
        }
        clientWrapper.reportNamedEvent(str, i, i2);
    }
}
