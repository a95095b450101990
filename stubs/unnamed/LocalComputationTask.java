// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// LocalComputationTask: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import kotlin.Result;

public final class LocalComputationTask {
    private LocalComputationTask() {}

    public static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable getFailure(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
