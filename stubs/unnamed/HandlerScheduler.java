// Stand-in for kotlinx-coroutines-android's HandlerContext: a dispatcher that posts to an Android
// Handler (the code reads the handler to take back a posted block).
package unnamed;

import android.os.Handler;

public final class HandlerScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }
}
