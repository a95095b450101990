package com.google.android.apps.turbo.flipendo;

import android.content.Context;
import android.os.UserManager;

public final class DeviceUtils {
    private DeviceUtils() {}

    /** A managed profile of a secondary user: battery history is not logged there. */
    public static boolean isRestricted(Context context) {
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager.isManagedProfile() && !userManager.isSystemUser();
    }
}
