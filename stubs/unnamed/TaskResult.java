// Stand-in for GMS's Task as a completion callback sees it: whether it succeeded, its result and
// its failure. PendingTask implements it.
package unnamed;

public interface TaskResult<T> {
    boolean isSuccessful();

    T getValue();

    Exception getError();
}
