// Stand-in for GMS's OnCompleteListener as the opt-in code names it: told the task once it completes.
package unnamed;

public interface ResultCallback<T> {
    void onResult(TaskResult<T> result);
}
