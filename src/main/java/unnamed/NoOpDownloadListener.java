/*
 * Implements Listener by ignoring every notification. The void callbacks have empty bodies. The
 * future-returning ones (onResume, onStop, onStart, onPause) hand back an already completed void
 * future, so anything chained on them proceeds at once. It can stand in wherever a Listener is
 * required.
 */
package unnamed;

public final class NoOpDownloadListener implements Listener {
    @Override // unnamed.Listener
    public final void onCount(int i) {
    }

    @Override // unnamed.Listener
    public final void onDetail(UsageKey usageKey, Detail detail) {
    }

    @Override // unnamed.Listener
    public final void onItem(UsageKey usageKey, Item item) {
    }

    @Override // unnamed.Listener
    public final void onResult(int i, UsageKey usageKey, int i2) {
    }

    @Override // unnamed.Listener
    public final void onStatus(int i, int i2) {
    }

    @Override // unnamed.Listener
    public final void onSummary(UsageKey usageKey, int i, long start, long end, String str, int i2) {
    }

    @Override // unnamed.Listener
    public final void onError(ErrorInfo errorInfo) {
    }

    @Override // unnamed.Listener
    public final void onEvent(Event event) {
    }

    @Override // unnamed.Listener
    public final void onRange(int i, int i2) {
    }

    @Override // unnamed.Listener
    public final ListenableFuture onResume(String str, OptionalValue optionalValue, OptionalValue otherValue) {
        // Returns a completed future, never null, so a caller's transform chain continues instead
        // of failing.
        return FutureUtils.IMMEDIATE_VOID;
    }

    @Override // unnamed.Listener
    public final void onFinish(UsageKey usageKey, int i) {
    }

    @Override // unnamed.Listener
    public final void onProgress(UsageKey usageKey, int i) {
    }

    @Override // unnamed.Listener
    public final void onComplete(UsageKey usageKey) {
    }

    @Override // unnamed.Listener
    public final void onRecord(int i, String str, int i2, long time, String str2) {
    }

    @Override // unnamed.Listener
    public final ListenableFuture onStop(Task task) {
        // Task lifecycle hooks likewise finish immediately without touching the task.
        return FutureUtils.IMMEDIATE_VOID;
    }

    @Override // unnamed.Listener
    public final ListenableFuture onStart(Task task) {
        return FutureUtils.IMMEDIATE_VOID;
    }

    @Override // unnamed.Listener
    public final ListenableFuture onPause(Task task) {
        return FutureUtils.IMMEDIATE_VOID;
    }
}
