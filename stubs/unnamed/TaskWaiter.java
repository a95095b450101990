// Stand-in for GMS Tasks' blocking waiter: its latch opens on the task's success, failure or
// cancellation.
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class TaskWaiter implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception e) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
