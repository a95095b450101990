// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver: starts work that completes the completer.
package unnamed;

public interface TaskResolver {
    /** Returns a description of the task, used as the future's tag. */
    Object run(TaskCompleter completer) throws Exception;
}
