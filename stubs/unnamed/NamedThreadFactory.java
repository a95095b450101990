// Stand-in for the thread factory that Guava's ThreadFactoryBuilder builds: each thread comes from the
// backing factory, is named by the format with the next counter value (when a format is set) and gets
// the daemon setting (when one is set).
package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory backing;
    private final String nameFormat;
    private final AtomicLong counter;
    private final Boolean daemon;

    public NamedThreadFactory(ThreadFactory backing, String nameFormat, AtomicLong counter, Boolean daemon) {
        this.backing = backing;
        this.nameFormat = nameFormat;
        this.counter = counter;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = backing.newThread(runnable);
        if (nameFormat != null) {
            thread.setName(String.format(Locale.ROOT, nameFormat, counter.getAndIncrement()));
        }
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        return thread;
    }
}
