package com.google.android.apps.turbo.flipendo;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.GoogleLogger;

/**
 * The battery saver states Flipendo reports, kept in the preferences the lever repository reads.
 */
public final class BatterySaverUtils {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/flipendo/BatterySaverUtils");

    private BatterySaverUtils() {}

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("saver_states_preferences", Context.MODE_PRIVATE);
    }
}
