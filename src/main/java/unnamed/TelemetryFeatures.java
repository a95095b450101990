/*
 * Declares three client telemetry feature descriptors, each at version 1, and gathers them in
 * allFeatures in declaration order.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature[] allFeatures;
    public static final Feature clientThrottlingTelemetry;
    public static final Feature clientTelemetry;
    public static final Feature clientNotificationTelemetry;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L, true);
        clientTelemetry = feature;
        Feature feature2 = new Feature("CLIENT_NOTIFICATION_TELEMETRY", 1L, true);
        clientNotificationTelemetry = feature2;
        // Unlike the other two, this one passes false as the third argument.
        Feature feature3 = new Feature("CLIENT_THROTTLING_TELEMETRY", 1L, false);
        clientThrottlingTelemetry = feature3;
        allFeatures = new Feature[]{feature, feature2, feature3};
    }
}
