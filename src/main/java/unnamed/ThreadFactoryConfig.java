/*
 * Collects optional thread-factory settings, all null until set. buildThreadFactory turns them
 * into a NamedThreadFactory around the given backing factory, or Executors.defaultThreadFactory()
 * when none is set. A thread counter starting at 0 is created only when a name format exists.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryConfig {

    public Object nameFormat;
    public Object daemon;
    public Object backingFactory;

    public static String format(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }

    public static ThreadFactory buildThreadFactory(ThreadFactoryConfig cfg) {
        Boolean daemon = (Boolean) cfg.daemon;
        String nameFmt = (String) cfg.nameFormat;
        ThreadFactory backing = cfg.backingFactory == null
                ? Executors.defaultThreadFactory()
                : (ThreadFactory) cfg.backingFactory;
        AtomicLong counter = nameFmt != null ? new AtomicLong(0) : null;
        return new NamedThreadFactory(
                backing, nameFmt, counter, daemon);
    }

    public final void setDaemon() {
        this.daemon = true;
    }

    /**
     * Formats the pattern once with the argument 0, so a pattern that cannot take one integer,
     * such as "w-%s-%d", throws before it is stored.
     */
    public final void setNameFormat(String nameFormat) {
        format(nameFormat, 0);
        this.nameFormat = nameFormat;
    }

    public ThreadFactoryConfig() {
        this.daemon = null;
        this.nameFormat = null;
        this.backingFactory = null;
    }
}
