/*
 * Builds a sequence of named feature entries for one prediction window from a FeaturesProvider,
 * ending with a label entry. invoke asks the provider for event features between windowStartMillis
 * and windowEndMillis and for time features at referenceTime. It maps both through QueryFunction
 * and joins them event-first. It then appends a "label" pair whose FeatureMessage holds score as a
 * one-element float list.
 */
package unnamed;

import java.time.ZonedDateTime;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class BatteryTimeRecord implements Function1{
    public final long windowStartMillis;
    public final long windowEndMillis;
    public final int sampleCount;
    public final int eventWindowSize;
    public final ZonedDateTime referenceTime;
    public final float score;

    public BatteryTimeRecord(long windowStartMillis, long windowEndMillis, int sampleCount, int eventWindowSize, ZonedDateTime referenceTime, float score) {
        this.windowStartMillis = windowStartMillis;
        this.windowEndMillis = windowEndMillis;
        this.sampleCount = sampleCount;
        this.eventWindowSize = eventWindowSize;
        this.referenceTime = referenceTime;
        this.score = score;

    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a FeaturesProvider; getClass() throws on null before any features
        // are requested.
        FeaturesProvider provider = (FeaturesProvider) obj;
        provider.getClass();
        // Both provider calls run now, but the QueryFunction mapping of their entries runs only
        // when the returned sequence is iterated.
        Sequence j = SequencesKt
                .map(
                        new Provider2( provider.getEventFeatures(windowStartMillis, windowEndMillis, sampleCount, eventWindowSize).entrySet(),2),
                        new QueryFunction(9));
        Sequence j2 = SequencesKt
                .map(
                        new Provider2(provider.getTimeFeatures(sampleCount, referenceTime).entrySet(),2),
                        new QueryFunction(10));
        // Concatenation keeps every event entry ahead of every time entry.
        Sequence j3 = SequencesKt.plus(j, j2);
        MessageBuilder o = FeatureMessage.DEFAULT_INSTANCE.createBuilder();

        MessageBuilder o2 = FloatListProto.DEFAULT_INSTANCE.createBuilder();
        if (!o2.instance.isMutable()) {
            o2.copyOnWrite();
        }

        float newEventFlag = score;
        FloatListProto floatListProto = (FloatListProto) o2.instance;
        floatListProto.ensureValuesMutable();
        // Example: score 0.75 yields a FloatListProto whose values are [0.75].
        floatListProto.values.addFloat(newEventFlag);

        if (!o.instance.isMutable()) {
            o.copyOnWrite();
        }

        FeatureMessage featureMessage = (FeatureMessage) o.instance;
        GeneratedMessageLite j4 = o2.build();
        FloatListProto floatListProto2 = (FloatListProto) j4;
        floatListProto2.getClass();
        featureMessage.value = floatListProto2;
        // valueCase 2 marks which alternative of value is set and must agree with the
        // FloatListProto stored just above.
        featureMessage.valueCase = 2;
        GeneratedMessageLite j5 = o.build();

        Pair myPair = new Pair("label", j5);

        // The label pair is appended after all feature entries, so it is the last element.
        return SequencesKt.plus(j3, new Provider2(myPair, 4));
    }
}
