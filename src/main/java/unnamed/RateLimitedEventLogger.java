/*
 * Plays one of two roles, chosen by the constructor. Built from a RoomDatabase, it stores
 * rate_limited_events rows, counting, deleting and inserting them through QueryDispatcher
 * operations run in blocking transactions, with a RateLimitedEventInserter held in eventClient.
 * Built from a Context, it samples and throttles events sent to an event log client, keeping the
 * elapsed realtime of the last delivered batch in an AtomicLong. Both fields change meaning with
 * the role, so each method works only on an instance built for it.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.time.Instant;

import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class RateLimitedEventLogger {
    /**
     * Holds either the RoomDatabase or an AtomicLong of the last delivered elapsed realtime, where
     * -1 means nothing has been delivered yet.
     */
    public final Object lastLoggedRealtime;
    /**
     * Holds either the rate_limited_events inserter or the memoized client supplier.
     */
    public final Object eventClient;

    public RateLimitedEventLogger(Context context) {
        lastLoggedRealtime = new AtomicLong(-1);
        AuthScope provider = new AuthScope("auth:gau");
        eventClient = Suppliers.memoize(new ClientSupplier(context, provider, 1));
    }

    /**
     * Returns, unboxed, the Integer that QueryDispatcher produces with code 20 for this event type
     * and instant.
     */
    public final int countEvents(EventType eventType, Instant since) {
        QueryDispatcher selectOp = new QueryDispatcher(eventType, since, 20, null);
        return (Integer) DBUtil.runBlockingTransaction((RoomDatabase) lastLoggedRealtime, true, false, selectOp);
    }

    /**
     * Uses the same flag pair as insertEvent, the reverse of the pair that countEvents passes for
     * its read.
     */
    public final void deleteEvents(EventType eventType, Instant before) {
        QueryDispatcher deleteOp = new QueryDispatcher(eventType, before, 18, null);
        DBUtil.runBlockingTransaction((RoomDatabase) lastLoggedRealtime, false, true, deleteOp);
    }

    public final void insertEvent(RateLimitedEvent event) {
        // Hands the dispatcher this instance and the event, with code 19.
        QueryDispatcher insertOp = new QueryDispatcher(this, event, 19);
        DBUtil.runBlockingTransaction((RoomDatabase) lastLoggedRealtime, false, true, insertOp);
    }

    /**
     * Drops the call unless a random draw falls within the sample rate and more than 30 minutes
     * have passed since the last delivery. For example, with a rate of 0.1 a draw of 0.42 returns
     * early. Otherwise it sends one LogEvent whose duration is the elapsed realtime minus
     * startTime. The recorder later stores boundaryNow, which is read before sampling, not the
     * time of delivery.
     */
    public final synchronized void logEvent(int eventType, long elapsedRealtime, long bootElapsedRealtime, long startTime) {
        long boundaryNow = SystemClock.elapsedRealtime();
        double percent = LoggingFlags.INSTANCE.get().eventSampleRate();
        // nextFloat returns a value in [0, 1), so a rate of 1.0 or above keeps every call and a
        // negative rate drops every call.
        if (new Random().nextFloat() > percent) {
            return;
        }
        // A value of -1 means nothing has been delivered, so the first call that passes sampling
        // is sent.
        if (((AtomicLong) lastLoggedRealtime).get() != -1L) {
            long delta = boundaryNow - ((AtomicLong) lastLoggedRealtime).get();
            // If a delivery was recorded at 1,000,000 ms, the next call goes out only once elapsed
            // realtime passes 2,800,000 ms: 30 minutes is 1,800,000 ms, and a delta of exactly
            // that still returns.
            if (delta <= TimeUnit.MINUTES.toMillis(30)) {
                return;
            }
        }
        ((EventLogClient) ((ConfigProvider) eventClient).get())
                .log(new LogEventBatch(0, java.util.Arrays.asList(
                        new LogEvent(1708, eventType, 0, elapsedRealtime, bootElapsedRealtime, null, null, 0,
                                (int) (SystemClock.elapsedRealtime() - startTime)))))
                .addListener(new LogTimeRecorder(this, boundaryNow));
    }

    // Built this way, the instance works as the store for rate_limited_events.
    public RateLimitedEventLogger(RoomDatabase database) {
        this.lastLoggedRealtime = database;
        eventClient = new RateLimitedEventInserter();
    }

    public RateLimitedEventLogger() {
        throw null;
    }

    // The types below are named only by the Context-built instance (logEvent), which no caller
    // makes. The service it sends events to and its sampling flag are not in the tree, so asking
    // for the client or the flag fails instead of making one up.

    public static final class AuthScope {
        public final String scope;

        public AuthScope(String scope) {
            this.scope = scope;
        }
    }

    public static final class ClientSupplier implements java.util.function.Supplier<EventLogClient> {
        public final Context context;
        public final AuthScope scope;
        private final int kind;

        public ClientSupplier(Context context, AuthScope scope, int kind) {
            this.context = context;
            this.scope = scope;
            this.kind = kind;
        }

        @Override
        public EventLogClient get() {
            throw new UnsupportedOperationException("No event log client of kind " + kind + " in this tree");
        }
    }

    public static final class LoggingFlags {
        public static final ConfigProvider<Config> INSTANCE = () -> {
            throw new UnsupportedOperationException("The event logging flags are not in this tree");
        };

        public interface Config {
            /**
             * Compared against nextFloat in logEvent, so it acts as a fraction between 0 and 1.
             */
            double eventSampleRate();
        }
    }

    public interface EventLogClient {
        PendingLog log(LogEventBatch batch);
    }

    /** A sent batch; the listener runs once it is delivered. */
    public interface PendingLog {
        void addListener(Runnable listener);
    }

    public static final class LogEventBatch {
        /**
         * logEvent always passes 0 here, together with a one-element event list.
         */
        public final int kind;
        public final java.util.List<LogEvent> events;

        public LogEventBatch(int kind, java.util.List<LogEvent> events) {
            this.kind = kind;
            this.events = events;
        }
    }

    /** One event: log source, event type, flags, the two clocks, two payloads, a count, a duration. */
    public static final class LogEvent {
        public final int source;
        public final int eventType;
        public final int flags;
        public final long elapsedRealtime;
        public final long bootElapsedRealtime;
        public final Object payload;
        public final Object extra;
        public final int count;
        /**
         * logEvent fills this with an elapsed difference cast to int, so spans longer than
         * 2,147,483,647 ms, about 24.8 days, wrap around.
         */
        public final int durationMillis;

        public LogEvent(int source, int eventType, int flags, long elapsedRealtime, long bootElapsedRealtime,
                Object payload, Object extra, int count, int durationMillis) {
            this.source = source;
            this.eventType = eventType;
            this.flags = flags;
            this.elapsedRealtime = elapsedRealtime;
            this.bootElapsedRealtime = bootElapsedRealtime;
            this.payload = payload;
            this.extra = extra;
            this.count = count;
            this.durationMillis = durationMillis;
        }
    }

    /** Once a batch is sent, records when (the elapsed realtime read before the send). */
    public static final class LogTimeRecorder implements Runnable {
        private final RateLimitedEventLogger logger;
        private final long realtime;

        public LogTimeRecorder(RateLimitedEventLogger logger, long realtime) {
            this.logger = logger;
            this.realtime = realtime;
        }

        /**
         * Because the time is set only after delivery, calls made between the send and the
         * delivery still compare against the older time.
         */
        @Override
        public void run() {
            ((AtomicLong) logger.lastLoggedRealtime).set(realtime);
        }
    }
}
