/*
 * Counts named training and reset events under the "ZEBEDEE_COUNTERS" log and sends them on flush.
 * Every counter carries a dimension blob that holds the model id given at construction. Increments
 * and additions are recorded only while the OptInController reports opt-in; otherwise they are
 * dropped, not buffered. flush writes all counters to the ClearcutLogger and then asks it to
 * flush, returning its result.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class ZebedeeCounterLogger {
    private final ClearcutLogger clearcutLogger;
    private final CounterLogger counterStore;
    private final OptInController logSettings;

    public ZebedeeCounterLogger(Context context, OptInController optInController, int i) {
        this.clearcutLogger = new ClearcutLogger(context, "ZEBEDEE_COUNTERS", null);
        this.counterStore = new CounterLogger(this.clearcutLogger);
        // Enabled right away so counters work from the first call.
        this.counterStore.enable();
        this.logSettings = optInController;
        // A RangePair holding the model id goes into a LogEvent, which is serialized to bytes and
        // set as the counters' dimensions.
        MessageBuilder newBuilder = LogEvent.DEFAULT_INSTANCE.newBuilder();
        MessageBuilder newBuilder2 = RangePair.DEFAULT_INSTANCE.newBuilder();
        if (newBuilder2.isBuilt) {
            newBuilder2.copyOnWrite();
            newBuilder2.isBuilt = false;
        }
        RangePair rangePair = (RangePair) newBuilder2.instance;
        // Bit 1 marks the RangePair's id as set; bit 2 on the LogEvent marks the range as set.
        rangePair.first |= 1;
        rangePair.second = i;
        RangePair rangePair2 = (RangePair) newBuilder2.build();
        if (newBuilder.isBuilt) {
            newBuilder.copyOnWrite();
            newBuilder.isBuilt = false;
        }
        LogEvent logEvent = (LogEvent) newBuilder.instance;
        // Acts as a null check: a null RangePair would throw before being stored in the event.
        rangePair2.getClass();
        logEvent.range = rangePair2;
        logEvent.bitField0 |= 2;
        this.counterStore.setDimensions(ByteString.copyFrom(((LogEvent) newBuilder.build()).toByteArray()));
    }

    public final boolean flush() {
        this.counterStore.logAll();
        // Its boolean result is returned to callers, who treat false as a failed flush.
        return this.clearcutLogger.flush(TimeUnit.SECONDS);
    }

    public final void logIgnoredOutlier() {
        logEvent("ignored_outlier");
    }

    public final void logIgnoredTime() {
        logEvent("ignored_time");
    }

    public final void logTrainedSliderEvent() {
        logEvent("trained_slider_event");
    }

    public final void logTrainingDidNotConverge() {
        logEvent("training_did_not_converge");
    }

    public final void logMalformedHyperparameters() {
        logEvent("malformed_hyperparameters");
    }

    public final void logInvalidDarkenParameters() {
        logEvent("invalid_darken_parameters");
    }

    public final void logClippedAgainstMinValue() {
        logEvent("clipped_against_min_value");
    }

    public final void logClippedAgainstMaxValue() {
        logEvent("clipped_against_max_value");
    }

    public final void addToCounter(String str, int i) {
        // While not opted in, the amount is discarded, so counts from that time never reach a
        // later flush.
        if (this.logSettings.isOptedIn()) {
            this.counterStore.counter(str).add(i);
        }
    }

    public final void logEvent(String str) {
        if (this.logSettings.isOptedIn()) {
            this.counterStore.counter(str).increment();
        }
    }

    @Override
    public final String toString() {
        // Delegates to the counter store, so the text shows the counters and not this wrapper.
        return this.counterStore.toString();
    }
}
