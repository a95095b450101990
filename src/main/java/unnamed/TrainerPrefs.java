package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The remaining-time model's preferences: which trained checkpoint is the current one. */
public final class TrainerPrefs {
    private TrainerPrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("remaining_time_prefs", Context.MODE_PRIVATE);
    }

    /** Records the name of the checkpoint the trainer saved last. */
    public static void recordCheckpoint(Context context, String name) {
        getPreferences(context).edit().putString("remaining_time_trained_checkpoint", name).apply();
    }
}
