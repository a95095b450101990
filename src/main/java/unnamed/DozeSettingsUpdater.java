/*
 * Schedules a doze-setting update task on a background executor when boot completes, when a
 * refresh is requested and on reset, but only while evaluation is enabled.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class DozeSettingsUpdater implements BootCompletedListener, Refreshable, Resettable {
  private final BackgroundExecutor executor;
  public final DozeController dozeController;
  public final Context context;

  public DozeSettingsUpdater(
      DozeController dozeController,
      BackgroundExecutor executor,
      Context context) {
    super();
    // The controller and the executor must be non-null; context is stored without a check.
    this.dozeController = Objects.requireNonNull(dozeController);
    this.executor = Objects.requireNonNull(executor);
    this.context = context;
  }

  @Override
  public void onBootCompleted() {
    scheduleDozeUpdate();
  }

  @Override
  public void refresh() {
    scheduleDozeUpdate();
  }

  @Override
  public void reset() {
    scheduleDozeUpdate();
  }

  private void scheduleDozeUpdate() {
   if (!(PersonalizeModelConfig.isEvalEnabled())) {
        return;
    }
    executor.submit(new DozeUpdateTask(this, 11, null));
  }
}
