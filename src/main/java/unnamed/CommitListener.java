/*
 * Reacts to a successful configuration commit by rescheduling background jobs with the new flag
 * values, broadcasting COMMITTED to this package only, and then calling reset on every listener. A
 * failed commit does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

public final class CommitListener implements CommitCallback {
  private final Context context;
  private final Set resetListeners;

  public CommitListener(Context context, Set resetListeners) {
    this.context = context;
    this.resetListeners = resetListeners;
  }

  @Override
  public final void onCommit(boolean success) {
    if (success) {
      BackgroundJobs.scheduleJobs(context);
      Intent intent = new Intent("com.google.android.apps.turbo.nudges.phenotype.COMMITTED");
      intent.setPackage(context.getPackageName());
      context.sendBroadcast(intent);
      // Each element must be a Resettable, or the cast throws ClassCastException.
      for (Object listener : resetListeners) {
        ((Resettable) listener).reset();
      }
    }
  }
}
