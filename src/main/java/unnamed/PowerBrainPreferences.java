package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The power-brain state the controllers keep (last activation, interactive, quick doze...). */
public final class PowerBrainPreferences {
    private PowerBrainPreferences() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("powerbrain_prefs", Context.MODE_PRIVATE);
    }
}
