/*
 * Holds a time window, a scale, a zoned time and a count, and turns one FeaturesProvider into a
 * single lazy sequence of map entries. The provider's time features come first and its event
 * features follow. The scale goes to both provider calls, while the window and the count go only
 * to the event call.
 */
package unnamed;

import java.time.ZonedDateTime;

import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class BucketedFeatureMerger implements Function1 {
    public final int count;
    public final long endMillis;
    public final int scale;
    public final long startMillis;
    public final ZonedDateTime time;

    public BucketedFeatureMerger(long j, long j2, int i, ZonedDateTime zonedDateTime, int i2) {
        this.startMillis = j;
        this.endMillis = j2;
        this.scale = i;
        this.time = zonedDateTime;
        this.count = i2;
    }

    // Combines the time features and the event features of one provider.
    @Override
    public final Object invoke(Object obj) {
        FeaturesProvider featuresProvider = (FeaturesProvider) obj;
        // Calling getClass on a null argument throws NullPointerException, so a null provider
        // fails here before any feature lookup.
        featuresProvider.getClass();
        int scale = this.scale;
        Set entrySet = featuresProvider.getTimeFeatures(scale, this.time).entrySet();
        IterableSequence timeSequence = new IterableSequence(entrySet, 2);
        int count = this.count;
        Set entrySet2 = featuresProvider.getEventFeatures(this.startMillis, this.endMillis, scale, count).entrySet();
        // Both entry sets are wrapped the same way and concatenated in this order, so every time
        // entry precedes every event entry in the result.
        return SequencesKt.plus(timeSequence, new IterableSequence(entrySet2, 2));
    }
}
