// Stand-in for kotlinx-coroutines' Mutex under the name the decompiled code uses (CoroutineMutex): the
// real MutexImpl, with lock and unlock taking no owner, as the decompiled calls pass none.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.MutexImpl;

public class CoroutineMutex extends MutexImpl {
    public CoroutineMutex() {
        super(false);
    }

    public final Object lock(Continuation continuation) {
        return lock(null, continuation);
    }

    public final void unlock() {
        unlock(null);
    }
}
