// Stand-in for GMS's BasePendingResult: the result of one API call, set once under its lock (d).
// The members keep the short names the inlined GoogleApiClient code uses: f the owning client,
// j whether that client manages it, p(x) sets the listener to tell, i() cancels, j() is ready.
package com.google.android.gms.common.api.internal;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BaseApiClient;

public abstract class BasePendingResult {
    public final Object d = new Object();
    public final WeakReference<BaseApiClient> f;
    public boolean j;
    private final CountDownLatch ready = new CountDownLatch(1);
    private Object result;
    private Object listener;
    private boolean canceled;

    protected BasePendingResult(BaseApiClient client) {
        this.f = new WeakReference<>(client);
    }

    /** The result a failed or canceled call completes with. */
    protected abstract Object createFailedResult(String reason);

    public void setResult(Object value) {
        synchronized (d) {
            if (result != null || canceled) {
                return;
            }
            result = value;
        }
        ready.countDown();
    }

    public void p(Object listener) {
        synchronized (d) {
            this.listener = listener;
        }
    }

    public void i() {
        synchronized (d) {
            if (result != null) {
                return;
            }
            result = createFailedResult("canceled");
            canceled = true;
        }
        ready.countDown();
    }

    public boolean j() {
        return ready.getCount() == 0;
    }

    /** Waits at most the timeout; a call that does not complete in time fails as timed out. */
    public Object c(long timeout, TimeUnit unit) {
        try {
            if (!ready.await(timeout, unit)) {
                setResult(createFailedResult("timeout"));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            setResult(createFailedResult("interrupted"));
        }
        synchronized (d) {
            return result;
        }
    }
}
