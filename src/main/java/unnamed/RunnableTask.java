package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import android.support.v7.widget.RecyclerView.ViewHolder;

import com.google.android.apps.turbo.deadline.library.BatteryFlagService;
import com.google.android.apps.turbo.nudges.broadcasts.BatteryHistoryLoggerJobService;

import java.util.Iterator;
import java.util.List;

/**
 * Runs one of several unrelated actions chosen by kind. first and second hold its two operands,
 * and their types depend on kind.
 */
public final class RunnableTask implements Runnable {

  private final int kind;
  final Object first;
  final Object second;

  /**
   * Stores the first argument in first and the second in second.
   */
  public RunnableTask(Object preAnimationParams, Object mOverlayAnimations, int i) {
    kind = i;
    first = preAnimationParams;
    second = mOverlayAnimations;
  }

  @Override
  public final void run() {
    // Any throwable from a branch, checked ones included, leaves through rethrow unwrapped.
    try {
      int kind = this.kind;
      switch (kind) {
        case 0:
          {
            List pendingMoves = (List) second;
            // An empty batch is cleared and detached from the holder's g list.
            if (pendingMoves.size() <= 0) {
              pendingMoves.clear();
              ((ListHolder) first).g.remove(pendingMoves);
              break;
            }
            PendingEntry moveInfo = (PendingEntry) pendingMoves.get(0);
            ViewHolder holder = moveInfo.a;
            int fromX = moveInfo.b;
            int fromY = moveInfo.c;
            int toX = moveInfo.d;
            int toY = moveInfo.e;
            throw null;
          }
        case 1:
          {
            Runnable runnable = (Runnable) second;
            Releaser releaser = (Releaser) first;
            // The finally makes releaser.a() run even when the runnable throws. The exception
            // still propagates afterwards.
            try {
              runnable.run();
            } finally {
              releaser.a();
            }
            break;
          }
        case 2:
          {
            List pendingChanges = (List) second;
            for (int i = 0; i < pendingChanges.size(); i++) {
              PendingPair changeInfo = (PendingPair) pendingChanges.get(i);
              ViewHolder o = changeInfo.a;
              ViewHolder view = changeInfo.b;
            }
            // The batch is emptied before being detached from the holder's h list.
            pendingChanges.clear();
            ((ListHolder) first).h.remove(pendingChanges);
            break;
          }
        case 3:
          {
            List pendingAdditions = (List) second;
            if (pendingAdditions.size() > 0) {
              View view = ((ViewHolder) pendingAdditions.get(0)).itemView;
              throw null;
            } else {
              // An empty batch is cleared and detached from the holder's f list.
              pendingAdditions.clear();
              ((ListHolder) first).f.remove(pendingAdditions);
            }
            break;
          }
        case 4:
          {
            TransitionRunner frb = (TransitionRunner) first;
            FragmentRecord fragmentRecord = (FragmentRecord) second;
            frb.p(fragmentRecord);
            break;
          }
        case 5:
          {
            Typeface typeface = (Typeface) first;
            DispatchKey resultHolder = (DispatchKey) second;
            resultHolder.a(typeface);
            break;
          }
        case 6:
          {
            Typeface typeface = (Typeface) first;
            ClientWrapper model = (ClientWrapper) second;
            DispatchKey typefaceApplier = (DispatchKey) model.delegate;
            typefaceApplier.a(typeface);
            break;
          }
        case 7:
          {
            Dispatcher look = (Dispatcher) first;
            Object message = second;
            look.a(message);
            break;
          }
        case 8:
          {
            Throwable e = (Throwable) first;
            Object result = (Object) second;
            {
              int flags = StrictMode2.NO_FLAGS;
              // The violation is logged first, then rethrown unchanged through rethrow, so it ends
              // the calling thread's run.
              Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + result, e);
              throw e;
            }
          }
        case 17: {
          BatteryFlagService batteryFlagService = (BatteryFlagService)second;
          JobParameters jobParameters = (JobParameters)first;
          // The same drain pattern as kind 18: each item is completed in finally, and a
          // RuntimeException is only logged.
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
              batteryFlagService.completeWork(jobParameters, item);
            }
          }
          break;
        }
        case 19: {
          BatteryHistoryLoggerJobService batteryHistoryLoggerJobService = (BatteryHistoryLoggerJobService) second;
          Context applicationContext = batteryHistoryLoggerJobService.getApplicationContext();
          JobParameters jobParameters = (JobParameters) first;
          // The same drain pattern again, with an application context passed to each handleIntent
          // call.
          for (JobWorkItem jobWorkItem = batteryHistoryLoggerJobService.pollWorkItem(jobParameters);
               jobWorkItem != null;
               jobWorkItem = batteryHistoryLoggerJobService.pollWorkItem(jobParameters)) {
            try {
              Context applicationContext2 = applicationContext.getApplicationContext();
              Intent intent = jobWorkItem.getIntent();
              batteryHistoryLoggerJobService.handleIntent(applicationContext2, intent);
            } catch (RuntimeException runtimeException) {
              BatteryHistoryLoggerJobService.LOGGER
                  .atSevere()
                  .withCause(runtimeException)
                  .withInjectedLogSite(
                      "com/google/android/apps/turbo/nudges/broadcasts/BatteryHistoryLoggerJobService",
                      "handleIntentsInQueue",
                      122,
                      "BatteryHistoryLoggerJobService.java")
                  .log("Exception occurred in executor");
            } finally {
              batteryHistoryLoggerJobService.completeWorkItem(jobParameters, jobWorkItem);
            }
          }
          break;
        }
        case 9: {
          ReleaseHandler reentrantCallback = (ReleaseHandler) first;
          Runnable runnable = (Runnable) second;
          // The finally makes the callback's a() run even when the runnable throws.
          try {
            runnable.run();
          } finally {
            reentrantCallback.a();
          }
          break;
        }
        case 10: {
          ModelRegistry registry = (ModelRegistry) first;
          Event2 event = (Event2) second;
          // Listeners are notified under registry.j, each with the event and false.
          synchronized (registry.j) {
            for (WorkListener listener : (List<WorkListener>) registry.i) {
              listener.a(event, false);
            }
          }
          break;
        }
        case 11: {
          Tracer.mark();
          ChangeSubmitter changeSubmitter = (ChangeSubmitter) first;
          ItemKey itemKey = (ItemKey) second;
          int id = ChangeSubmitter.d;
          String trace = itemKey.b;
          ItemKey[] key = {itemKey};
          changeSubmitter.a.c(key);
          break;
        }
        case 12: {
          DispatcherHolder dispatchData = (DispatcherHolder) second;
          ResultHolder model2 = (ResultHolder) first;
          DecodeJob dispatcher = dispatchData.a;
          dispatcher.n(model2, 3);
          break;
        }
        case 13: {
          Iterator it = ((Iterable) second).iterator();
          while (it.hasNext()) {
            Updater updater = (Updater) it.next();
            State state = (State) first;
            updater.a(state.d);
          }
          break;
        }
        case 14: {
          Controller controller = (Controller) first;
          ModelRegistry modelRegistry = controller.b.f;
          ItemKey itemKey = null;
          // The lookup holds modelRegistry.j only. That lock is released before controller.c is
          // taken, so this branch never holds both at once.
          synchronized (modelRegistry.j) {
            CacheEntry entry = modelRegistry.f((String) second);
            if (entry != null) {
              itemKey = (ItemKey) entry.i;
            }
          }
          // Nothing is stored unless an entry exists and its key's b() is true.
          if (itemKey != null && itemKey.b()) {
            synchronized (controller.c) {
              ItemKey key = KeyUtil.t(itemKey);
              controller.f.put(key, itemKey);

              // Both maps are keyed by KeyUtil.t(itemKey): f maps to the item key, g to the new
              // loader.
              Loader loader = LoaderFactory.a(
                  controller.j,
                  itemKey,
                  (ModelId) controller.i.a,
                  controller);

              // store the loader under the same key
              key = KeyUtil.t(itemKey);
              controller.g.put(key, loader);
            }
          }
          break;
        }
        // Every kind not listed above lands here. first must be a BroadcastReceiver registered on
        // second's context.
        default: {
          Context context1 = ((ContextHolder) second).b;
          context1.unregisterReceiver((BroadcastReceiver) first);
          break;
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The argument order is swapped: the first parameter goes to second and the second to first. The
   * byte[] only picks this overload and is never stored.
   */
  public RunnableTask(Object second, Object first, int i, byte[] bytes) {
    kind = i;
    this.second = second;
    this.first = first;
  }
  /**
   * The char[] only picks this overload and is never stored. Arguments map to fields in the order
   * given.
   */
  public RunnableTask(Object first, Object second, int i, char[] chars) {
    kind = i;
    this.first = first;
    this.second = second;
  }

  /**
   * The wrapper goes to second and the typeface to first, matching the casts in kind 6.
   */
  public RunnableTask(ClientWrapper wrapper, Typeface typeface, int i) {
    kind = i;
    this.second = wrapper;
    this.first = typeface;
  }

  // rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable propagates as is. The return type only lets
    // callers write "throw rethrow(t)".
    throw (T) thrown;
  }
}
