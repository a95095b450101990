package unnamed;

import android.content.Context;
import java.util.concurrent.LinkedBlockingDeque;

// Unreached part of the R8-merged class ContextualEventReporter: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class ContextualEventReporterRest {
  static final class ContextualEventReporter {

    /**
     * The queue holds at most 10 events.
     */
    public ContextualEventReporter(LazyValue contextHolder) {
        Checks.checkArgument(true, "contextualEventsLimit must be positive");
        this.contextHolder = contextHolder;
        this.eventQueue = new LinkedBlockingDeque<>(10);
    }

    public final Context getContext() {
        StandbyBatcher standbyBatcher = Converter.batcher;
        Object context = ((ContextModule) contextHolder).context;
        // Throws NullPointerException early when the context is null.
        context.getClass();
        return (Context) context;
    }

    /**
     * Works only on a LazyValue-built instance.
     */
    public final void reportContextualEvent(ContextualEvent event) {
        // Drops the oldest events until the new one fits.
        while (true) {
            // The newest event sits at the head and the oldest at the tail, so the queue keeps the
            // 10 most recent.
            LinkedBlockingDeque queue = (LinkedBlockingDeque) eventQueue;
            boolean added = queue.offerFirst(event);
            if (added) break;
            queue.removeLast();
        }
        int eventType;
        int ordinal = event.ordinal();
        // Ordinals 14 and 8 both give 1012; any ordinal not listed gives 1000.
        if (ordinal == 14) {
            eventType = 1012;
        } else {
            switch (ordinal) {
                case 0: eventType = 1019; break;
                case 1: eventType = 1021; break;
                case 2: eventType = 1015; break;
                case 3: eventType = 1010; break;
                case 4: eventType = 1011; break;
                case 5: eventType = 1013; break;
                case 6: eventType = 1014; break;
                case 7: eventType = 1024; break;
                case 8: eventType = 1012; break;
                default: eventType = 1000; break;
            }
        }
        EventReporter.getInstance().report(eventType, getContext());
    }

    // The types below are named only by the LazyValue-built instance, which no caller makes. The
    // reporter it sends to is not in the tree, so asking for it fails instead of making one up.

    public static final class ContextModule {
        public final Object context;

        public ContextModule(Object context) {
            this.context = context;
        }
    }

    /** Its static field is read only as the trigger of its class initialisation. */
    public static final class Converter {
        public static StandbyBatcher batcher;
    }

    /** The kinds of contextual event; which constants it has is not in the tree. */
    public enum ContextualEvent {
    }

    public interface EventReporter {
        void report(int eventType, Context context);

        static EventReporter getInstance() {
            throw new UnsupportedOperationException("No event reporter in this tree");
        }
    }
  } // end of the moved members
}
