/*
 * Reads the partial wakelock threshold, in milliseconds, from a Gservices flag, falling back to a
 * built-in default when the flag gives no value. Callers build it from any Context, then call
 * getPartialWakelockThresholdMillis.
 */
package com.google.android.apps.turbo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.google.android.gsf.Gservices;

/**
 * Utility class for accessing dynamic configuration values using flags.
 */
public class ConfigurationProvider {
    private final Context mContext;

    /**
     * Flag key for the threshold; the default below works out to 3*60*60*1000 = 10,800,000 ms.
     */
    @VisibleForTesting
    final static String GFLAG_PARTIAL_WAKELOCK_THRESHOLD = "turbo:partial_wakelock_threshold";
    // Default threshold is 3 hours.
    @VisibleForTesting
    final static long DEFAULT_PARTIAL_WAKELOCK_THRESHOLD = 3 * 60 * 60 * 1000L;

    public ConfigurationProvider(Context context) {
        // Keeps the application context rather than the passed one, so the provider does not hold
        // on to a shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
    }

    public long getPartialWakelockThresholdMillis() {
        final ContentResolver cr = mContext.getContentResolver();
        // Gets a content resolver from the stored context on each call and passes it to the flag
        // lookup.
        return Gservices.getLong(cr, GFLAG_PARTIAL_WAKELOCK_THRESHOLD,
                DEFAULT_PARTIAL_WAKELOCK_THRESHOLD);
    }
}
