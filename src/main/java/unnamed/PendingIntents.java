package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** The pending intents of the anomaly notifications. */
public final class PendingIntents {
  private PendingIntents() {}

  /** An immutable, updating PendingIntent that starts the given activity intent. */
  public static PendingIntent getActivity(Context context, int requestCode, Intent intent) {
    return IntentUtils.buildPendingIntent(context, requestCode, intent);
  }

  public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
    return PendingIntent.getBroadcast(context, requestCode, intent, flags);
  }
}
