/*
 * Defers one of three fetch paths until call() runs, chosen by kind and carrying index through
 * unchanged. Kind 0 treats source as a GroupTracker, kind 1 as a ServiceBinding, and any other
 * value as an IndexedSource.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DelegatingTask implements AsyncCallable {
    private final int kind;
    public final Object source;
    public final int index;

    public DelegatingTask(Object obj, int i, int kind) {
        this.kind = kind;
        this.source = obj;
        this.index = i;
    }

    @Override // unnamed.Task
    public final ListenableFuture call() {
        int kind = this.kind;
        // Kind 1 runs getAll on the bound service and continues with an IndexedCallback on the
        // binding's executor. Kind 0 does the same through FluentFuture, with IndexedMapper
        // variant 1 on the tracker's executor.
        if (kind != 0) {
            if (kind != 1) {
                int index = this.index;
                return ((IndexedSource) this.source).fetch(index);
            }
            ServiceBinding binding = (ServiceBinding) this.source;
            Object service = binding.service;
            int index = this.index;
            return FutureUtils.transformAsync(((FileGroupService) service).getAll(), new IndexedCallback(binding, index), (Executor) binding.executor);
        }
        Object obj2 = this.source;
        GroupTracker groupTracker = (GroupTracker) obj2;
        FluentFuture future = FluentFuture.from(groupTracker.service.getAll());
        int i = this.index;
        return future.transformAsync(new IndexedMapper(obj2, i, 1), groupTracker.executor);
    }
}
