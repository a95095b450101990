/*
 * Runnable that carries a numeric kind and two untyped objects, and run picks its work by kind.
 * Kind 17 treats first as JobParameters and second as a BatteryFlagService. It drains the job's
 * queued work items, handing each intent to the service and completing each item whatever happens.
 * Any other kind does nothing. Throwables escaping run are rethrown unchanged through a generic
 * cast, so checked exceptions pass without a throws clause.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;


import com.google.android.apps.turbo.deadline.library.BatteryFlagService;


public final class RunnableTask implements Runnable {

  private final int kind;
  final Object first;
  final Object second;

  public RunnableTask(Object preAnimationParams, Object mOverlayAnimations, int i) {
    kind = i;
    first = preAnimationParams;
    second = mOverlayAnimations;
  }

  @Override
  public final void run() {
    try {
      int kind = this.kind;
      switch (kind) {
        case 17: {
          BatteryFlagService batteryFlagService = (BatteryFlagService)second;
          JobParameters jobParameters = (JobParameters)first;
          // dequeueWork returns null once no work is left, which ends the loop.
          for (JobWorkItem item = batteryFlagService.dequeueWork(jobParameters);
               item != null;
               item = batteryFlagService.dequeueWork(jobParameters)) {
            try {
              Intent intent = item.getIntent();
              batteryFlagService.handleIntent(intent);
            } catch (RuntimeException runtimeException) {
              BatteryFlagService.logger
                  .atSevere()
                  .withCause(runtimeException)
                  .withInjectedLogSite(
                      "com/google/android/apps/turbo/deadline/library/BatteryFlagService",
                      "onStartJob",
                      1019,
                      "BatteryFlagService.java")
                  .log("Exception occurred in executor");
            } finally {
              // Completing in finally reports each dequeued item as done even when handling it
              // failed.
              batteryFlagService.completeWork(jobParameters, item);
            }
          }
          break;
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Arguments arrive as second, then first. The byte array is not kept and only tells this
   * constructor apart.
   */
  public RunnableTask(Object second, Object first, int i, byte[] bytes) {
    kind = i;
    this.second = second;
    this.first = first;
  }
  /**
   * Takes the same argument order as the first constructor; the char array is not kept.
   */
  public RunnableTask(Object first, Object second, int i, char[] chars) {
    kind = i;
    this.first = first;
    this.second = second;
  }

  // rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked after erasure, so the original throwable is thrown as is and no
    // value is ever returned.
    throw (T) thrown;
  }
}
