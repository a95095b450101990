// Stand-in for GMS's OnCompleteListener: told when a task completes, whatever the outcome.
package unnamed;

public interface OnCompleteListener<T> {
    void onComplete(PendingTask<T> task);
}
