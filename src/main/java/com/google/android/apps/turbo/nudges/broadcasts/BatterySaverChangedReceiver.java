/*
 * Persists battery saver state reported by a saver-state-update broadcast, then notifies the
 * registered listeners and may schedule history logging. On its first delivery the receiver hands
 * itself to the generated component once, under a double-checked lock, before any other work runs.
 * It then reads two integer flags from the intent and commits them to preferences. Only after that
 * commit does it refresh each listener and, when allowed, schedule the history job.
 */
package com.google.android.apps.turbo.nudges.broadcasts;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.turbo.flipendo.BatterySaverUtils;
import com.google.android.apps.turbo.flipendo.DeviceUtils;
import com.google.android.apps.turbo.flipendo.FeatureFlags;

import java.util.Set;

import unnamed.BaseReceiver;
import unnamed.BatterySaverChangedListener;
import unnamed.BatterySaverRepository;
import unnamed.Components;
import unnamed.BatterySaverChangeListener;

public final class BatterySaverChangedReceiver extends BaseReceiver {
    /** Told of every stored saver state change: the lever callbacks, the lever logging and the history logging. */
    public Set<BatterySaverChangeListener> listeners;
    public BatterySaverRepository saverRepository;

    @Override
    public final void onReceive(final Context context, Intent intent) {
        if (!this.registered) {
            synchronized (this.lock) {
                // The second check stops two threads that both passed the outer check from handing
                // the receiver to the component twice.
                if (!this.registered) {
                    ((BatterySaverChangedListener) Components.generatedComponent(context)).onBatterySaverChanged(this);
                    this.registered = true;
                }
            }
        }
        if (intent != null
                && "com.google.android.flipendo.ACTION_SAVER_STATE_UPDATE".equals(intent.getAction())) {
            // Only an extra equal to exactly 1 counts as on: a missing extra defaults to 0 and
            // gives false, and so does 2.
            boolean powerSaverState =
                    intent.getIntExtra("power_save_state", 0) == 1;
            boolean extremeSaverState =
                    intent.getIntExtra("extreme_save_state", 0) == 1;

            // Persist the reported saver states.
            BatterySaverUtils.logger.atInfo()
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/flipendo/BatterySaverUtils",
                            "storeSaverStates",
                            43,
                            "BatterySaverUtils.java")
                    .log("saverStates: %b/%b", powerSaverState, extremeSaverState);
            // commit() writes synchronously, so the listeners refreshed below see the new values.
            BatterySaverUtils.getPreferences(context)
                    .edit()
                    .putBoolean("power_save_state", powerSaverState)
                    .putBoolean("extreme_save_state", extremeSaverState)
                    .commit();
            for (BatterySaverChangeListener listener : listeners) {
                listener.refresh();
            }
            // The history job receives the original intent, and only when the flag is on and the
            // device is not restricted.
            if (FeatureFlags.isBatteryHistoryEnabled() && !DeviceUtils.isRestricted(context)) {
                BatteryHistoryLoggerJobService.schedule(context, intent);
            }
        }
    }
}
