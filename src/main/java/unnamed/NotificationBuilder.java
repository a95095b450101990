package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Static helpers R8 merged under this name; here those of the remaining-time trainer's preferences. */
public final class NotificationBuilder {
    private NotificationBuilder() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return TrainerPrefs.getPreferences(context);
    }

    public static void setCheckpointName(Context context, String name) {
        TrainerPrefs.recordCheckpoint(context, name);
    }
}
