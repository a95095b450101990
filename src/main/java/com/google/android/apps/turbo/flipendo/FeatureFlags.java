package com.google.android.apps.turbo.flipendo;

import unnamed.NudgesBatteryEstimatesFlagsProvider;

public final class FeatureFlags {
    private FeatureFlags() {}

    /** The flag that turns on the job-based battery history logger. */
    public static boolean isBatteryHistoryEnabled() {
        return NudgesBatteryEstimatesFlagsProvider.instance.get().pBroadcastMechanismEnabled();
    }
}
