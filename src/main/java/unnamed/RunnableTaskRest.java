/*
 * A task object whose switch0 runs one of many small jobs, chosen by kind, reading its inputs from
 * the untyped fields first and second. Three kinds drain a pending list of item moves, changes or
 * additions and then drop that list from its holder. Others apply a typeface, forward a message,
 * run a runnable and then release, notify listeners, register a loader, or work through queued job
 * items. Every kind that finishes normally returns null.
 */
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

// Unreached part of the R8-merged class RunnableTask: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class RunnableTaskRest {
  static final class RunnableTask {

  /**
   * The typeface shape: the wrapper goes in second and the typeface in first, which is how kind 6
   * reads them.
   */
  public RunnableTask(ClientWrapper wrapper, Typeface typeface, int i) {
    kind = i;
    this.second = wrapper;
    this.first = typeface;
  }
    Object switch0(int kind) throws Exception {
      switch (kind) {
        // switch 0
        case 0:
          {
            List pendingMoves = (List) second;
            // An empty move list is cleared and removed from the holder's g list, so the holder
            // stops tracking it.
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
            // The finally makes the releaser's a run even when the runnable throws. The exception
            // still propagates to the caller.
            Runnable runnable = (Runnable) second;
            Releaser releaser = (Releaser) first;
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
            // The change list is cleared and removed from the holder's h list, as moves are
            // removed from g and additions from f.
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
            // Kind 6 differs from kind 5 only in reaching the applier through the wrapper's
            // delegate field rather than taking it straight from second.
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
              // The violation is logged under the tag FragmentStrictMode, naming the object in
              // second, and then the throwable from first is rethrown, so this kind never returns.
              Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + result, e);
              throw e;
            }
          }
        case 9: {
          ReleaseHandler reentrantCallback = (ReleaseHandler) first;
          Runnable runnable = (Runnable) second;
          try {
            runnable.run();
          } finally {
            // As in kind 1, a runs even if the runnable throws.
            reentrantCallback.a();
          }
          break;
        }
        case 10: {
          ModelRegistry registry = (ModelRegistry) first;
          Event2 event = (Event2) second;
          // The listeners in registry.i are called while holding the registry.j lock, the same
          // lock kind 14 takes before it reads the registry. Each listener gets the event with
          // false.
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
          // The single item is wrapped in a one-element array for the c call.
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
            // Every updater receives the same d value from the state in first.
            updater.a(state.d);
          }
          break;
        }
        case 14: {
          Controller controller = (Controller) first;
          ModelRegistry modelRegistry = controller.b.f;
          ItemKey itemKey = null;
          // The lookup by the string in second runs under registry.j. itemKey stays null when no
          // entry exists, which skips the loader step.
          synchronized (modelRegistry.j) {
            CacheEntry entry = modelRegistry.f((String) second);
            if (entry != null) {
              itemKey = (ItemKey) entry.i;
            }
          }
          // Only a key whose b() is true gets a loader. Both the key and its loader are stored, in
          // maps f and g, under KeyUtil.t of the key, and both puts happen while holding
          // controller.c.
          if (itemKey != null && itemKey.b()) {
            synchronized (controller.c) {
              ItemKey key = KeyUtil.t(itemKey);
              controller.f.put(key, itemKey);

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
        case 19: {
          BatteryHistoryLoggerJobService batteryHistoryLoggerJobService = (BatteryHistoryLoggerJobService) second;
          Context applicationContext = batteryHistoryLoggerJobService.getApplicationContext();
          JobParameters jobParameters = (JobParameters) first;
          // Work items are polled until pollWorkItem returns null. Each item is completed in the
          // finally, so an item whose handling throws a RuntimeException is logged as severe and
          // the loop still moves on to the next one.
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
        default: {
          Context context1 = ((ContextHolder) second).b;
          // Every kind not listed above, 15 to 18 included, unregisters the receiver in first from
          // the context held by second.
          context1.unregisterReceiver((BroadcastReceiver) first);
          break;
        }
      }
      return null;
    }
  } // end of the moved members
}
