// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// CloseableHelpers: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import kotlin.jdk7.AutoCloseableKt;

public final class CloseableHelpers {
    private CloseableHelpers() {}

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
