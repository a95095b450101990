/*
 * Tracks pending and running operations for one container ViewGroup. getOrCreate obtains the
 * controller through a holder taken from the host fragment. executePendingOperations holds a lock
 * on the pending list while it walks the pending operations, passes them to startTransitions, and
 * then clears the enabled flag on snapshots of the running and pending lists.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class SpecialEffectsController {

    public boolean pendingChanges;
    public final ViewGroup container;
    /**
     * Both lists start empty, and executePendingOperations uses pendingOperations itself as its
     * lock.
     */
    public final List pendingOperations;
    public final List runningOperations;
    public boolean runningChanges;

    public SpecialEffectsController(ViewGroup container) {
        this.container = container;
        this.pendingOperations = new ArrayList();
        this.runningOperations = new ArrayList();
        return;
    }

    public static final SpecialEffectsController getOrCreate(ViewGroup container,
            HostFragment fragment) {
        Utils holder =
                fragment.getEffectsHolder();
        // getClass() serves as a null check, so a null holder throws NullPointerException before
        // getOrCreateTag is reached.
        holder.getClass();
        return Utils.getOrCreateTag(container, holder);
    }

    public static final void startTransitions(List operations) {
        int size = operations.size();
        int i = 0;
        if (size > 0) {
            StatusHint operation = (StatusHint) operations.get(0);
            throw null;
        }

        ArrayList transitionEffectsList = new ArrayList();
        Iterator operationsIterator = operations.iterator();
        if (operationsIterator.hasNext()) {
            StatusHint operation = (StatusHint) operationsIterator.next();

            throw null;
        }

        // flatten merges the per-operation effect lists into one, and toList takes a snapshot, so
        // the loop below indexes a list that cannot change under it.
        List transitionEffects =
                CollectionsKt.toList(CollectionsKt.flatten(transitionEffectsList));
        int effectsSize = transitionEffects.size();
        for (; i < effectsSize; ++i) {
            SettingsFlags hint = (SettingsFlags) transitionEffects.get(i);
            boolean enabled = hint.enabled;
            // Every collected effect ends with enabled set to true.
            hint.enabled = true;
        }
    }

    public final void executePendingOperations() {
        List list = this.pendingOperations;
        ViewGroup viewGroup = this.container;
        // This is read once, before the lock is taken, and only feeds the log message below.
        boolean isAttachedToWindow = viewGroup.isAttachedToWindow();

        // The lock is the pending list itself, so the collect, start and flag-reset steps run as
        // one unit against any code that locks the same list.
        synchronized (list) {
            StatusHint specialEffectsInfo = null;

            collectOperations();
            startTransitions(list);
            List operations = this.runningOperations;
            // Iterates a snapshot of the running list and clears enabled on each operation before
            // any of them is examined further.
            ArrayList<StatusHint> operationsCopy = new ArrayList(operations);
            for (StatusHint operation : operationsCopy) {
                operation.enabled = false;
            }

            Iterator operationsIterator = operationsCopy.iterator();
            if (operationsIterator.hasNext()) {
                specialEffectsInfo = (StatusHint) operationsIterator.next();
                if (HostFragment.isLoggingEnabled(2)) {
                    if (!isAttachedToWindow) {
                        new StringBuilder()
                                .append("Container ")
                                .append(viewGroup)
                                .append(" is not attached to window. ");
                    }
                    Objects.toString(specialEffectsInfo);
                }

                throw null;
            }

            // Applies the same reset to the pending operations, again on a snapshot of the list.
            ArrayList<StatusHint> list2 = new ArrayList(list);
            Iterator listIterator = list2.iterator();
            while (listIterator.hasNext()) {
                StatusHint operation = (StatusHint) listIterator.next();
                operation.enabled = false;
            }
            Iterator iterator4 = list2.iterator();
            if (iterator4.hasNext()) {
                specialEffectsInfo = (StatusHint) iterator4.next();
                if (HostFragment.isLoggingEnabled(2)) {
                    if (!isAttachedToWindow) {
                        new StringBuilder()
                                .append("Container ")
                                .append(viewGroup)
                                .append(" is not attached to window. ");
                    }
                    Objects.toString(specialEffectsInfo);
                }

                throw null;
            }

            return;
        }

    }

    public final void collectOperations() {
        for (StatusHint pendingOperation : (List<StatusHint>) this.pendingOperations) {
            int count = pendingOperation.count;
        }
    }
}
