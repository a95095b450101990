// Stand-in for GMS's task listener queue: listeners wait here until their task completes; flush
// runs each waiting listener once, on its executor.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public final class TaskListeners<T> {
    private final Queue<Runnable> queue = new ArrayDeque<>();

    synchronized void add(Executor executor, Runnable listener) {
        queue.add(() -> executor.execute(listener));
    }

    public void flush(PendingTask<T> task) {
        while (true) {
            Runnable next;
            synchronized (this) {
                next = queue.poll();
            }
            if (next == null) {
                return;
            }
            next.run();
        }
    }
}
