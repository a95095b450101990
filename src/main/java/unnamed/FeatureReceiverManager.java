/*
 * Holds a context, a receiver map that starts empty, and a static instance field initialized to
 * null; no method here fills the map or assigns the instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

final class FeatureReceiverManager {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/poweranomalyservice/PasFeatureReceiverManager");
    public static FeatureReceiverManager instance;
    public final android.content.Context context;
    public final Map receivers;

    static {
        FeatureReceiverManager.instance = null;
    }

    public FeatureReceiverManager(android.content.Context context) {
        super();
        this.context = context;
        this.receivers = new HashMap();
    }
}
