/*
 * When run, binds to GooglePowerService with BIND_AUTO_CREATE, and HintsServiceConnection then
 * sends the hints and completes the completer. A refused bind or a RuntimeException fails the
 * completer at once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** A lazy call to the hints service, binding to it only when it is run. */
final class HintsServiceCall implements TaskResolver {
  private final Context context;
  private final String[] hintNames;
  private final int duration;

  public HintsServiceCall(Context context, String[] hintNames, int duration) {
    this.context = context;
    this.hintNames = hintNames;
    this.duration = duration;
  }

  @Override
  public Object run(TaskCompleter completer) {
    HintsServiceConnection connection =
        new HintsServiceConnection(context, hintNames, duration, completer);
    try {
      Intent intent = new Intent();
      intent.setComponent(GooglePowerProxy.SERVICE_COMPONENT);
      if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        completer.completeExceptionally(new RuntimeException("Unable to bind to GooglePowerService."));
      }
    } catch (RuntimeException e) {
      completer.completeExceptionally(e);
    }
    // The returned string only describes the pending task.
    return "Calling GooglePowerService";
  }
}
