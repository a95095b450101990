/*
 * A single Function whose apply behaviour is chosen by the kind given to the constructor, so one
 * class serves many small mappings over events, samples, entries and config messages. Kinds 0
 * through 19 each expect one input type, and any other kind reads secondValue from a
 * MetricsSample. The input is cast to the type its kind expects, so each kind must be paired with
 * the matching object or a ClassCastException results. andThen and compose ignore kind and use the
 * interface's default composition.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.Optional;
import java.util.OptionalLong;
import java.util.stream.Stream;

import java.util.function.Function;

public final class ProtoFieldExtractor implements Function {
    /**
     * Fixed at construction; it selects the branch taken in apply.
     */
    private final int kind;

    public ProtoFieldExtractor(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch, including the fall-through, returns the default andThen, so composition
     * behaves the same for every kind.
     */
    public final Function andThen(Function function) {
        switch (kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
        }
        return Function.super.andThen(function);
    }

    /**
     * The result type depends on kind, so a caller must know which kind it built before casting
     * the returned Object.
     */
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 copies every extra from the bundle into a new Intent that carries the
                // battery-level-changed action.
                Bundle bundle = (Bundle) obj;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.BATTERY_LEVEL_CHANGED");
                intent.putExtras(bundle);
                return intent;
            case 1:
                // Kind 1 delegates to OnDeviceBatteryHistory.parseZoneId with the input string.
                return OnDeviceBatteryHistory.parseZoneId((String) obj);
            case 2:
                PowerEvent event = (PowerEvent) obj;
                // Kinds 2, 3 and 4 accept a PowerEvent only when eventCase matches their sample
                // type (12, 13 and 14) and return Optional.empty otherwise. Inside a match,
                // presence bit 1 marks firstValue and bit 2 marks secondValue, and an unset bit
                // gives an empty OptionalLong in place of the stored number. For example,
                // presenceBits 1 gives (firstValue, empty) and presenceBits 3 gives both values.
                if (event.eventCase == 12) {

                    LevelSample sample;
                    if (event.eventCase == 12) {
                        sample = (LevelSample) event.eventValue;
                    } else {
                        sample = LevelSample.DEFAULT_INSTANCE;
                    }

                    OptionalLong of;
                    if ((sample.presenceBits & 1) != 0) {
                        of = OptionalLong.of(sample.firstValue);
                    } else {
                        of = OptionalLong.empty();
                    }

                    OptionalLong of2;
                    if ((sample.presenceBits & 2) != 0) {
                        of2 = OptionalLong.of(sample.secondValue);
                    } else {
                        of2 = OptionalLong.empty();
                    }

                    // Kind 2 always attaches RegularDoubleColumn.EMPTY as the values, while kinds
                    // 3 and 4 pass the sample's own values through ImmutableList.copyOf.
                    return Optional.of(new GenericLimits(
                            event.timestampMillis,
                            of, of2,
                            RegularDoubleColumn.EMPTY
                    ));
                }
                return Optional.empty();
            case 3:
                PowerEvent event2 = (PowerEvent) obj;
                if (event2.eventCase == 13) {

                    ChargeSample sample2;
                    if (event2.eventCase == 13) {
                        sample2 = (ChargeSample) event2.eventValue;
                    } else {
                        sample2 = ChargeSample.DEFAULT_INSTANCE;
                    }

                    OptionalLong of3;
                    if ((sample2.presenceBits & 1) != 0) {
                        of3 = OptionalLong.of(sample2.firstValue);
                    } else {
                        of3 = OptionalLong.empty();
                    }

                    OptionalLong of4;
                    if ((sample2.presenceBits & 2) != 0) {
                        of4 = OptionalLong.of(sample2.secondValue);
                    } else {
                        of4 = OptionalLong.empty();
                    }

                    return Optional.of(new GenericLimits(
                            event2.timestampMillis,
                            of3, of4,
                            ImmutableList.copyOf(sample2.values
                    )));
                }
                return Optional.empty();
            case 4:
                PowerEvent event3 = (PowerEvent) obj;
                if (event3.eventCase == 14) {

                    StateSample sample3;
                    if (event3.eventCase == 14) {
                        sample3 = (StateSample) event3.eventValue;
                    } else {
                        sample3 = StateSample.DEFAULT_INSTANCE;
                    }

                    OptionalLong of5;
                    if ((sample3.presenceBits & 1) != 0) {
                        of5 = OptionalLong.of(sample3.firstValue);
                    } else {
                        of5 = OptionalLong.empty();
                    }

                    OptionalLong of6;
                    if ((sample3.presenceBits & 2) != 0) {
                        of6 = OptionalLong.of(sample3.secondValue);
                    } else {
                        of6 = OptionalLong.empty();
                    }

                    return Optional.of(new GenericLimits(
                            event3.timestampMillis,
                            of5, of6,
                            ImmutableList.copyOf(sample3.values
                    )));
                }
                return Optional.empty();
            case 5:
                WindowSample sample4 = (WindowSample) obj;
                // Kinds 5 and 6 read the start and the end of a WindowSample, guarded by presence
                // bits 2 and 4; a cleared bit returns an empty OptionalLong.
                if ((sample4.presenceBits & 2) != 0) {
                    return OptionalLong.of(sample4.startValue);
                }
                return OptionalLong.empty();
            case 6:
                WindowSample sample5 = (WindowSample) obj;
                if ((sample5.presenceBits & 4) != 0) {
                    return OptionalLong.of(sample5.endValue);
                }
                return OptionalLong.empty();
            case 7:
                // Kinds 7 to 9 read a field straight from a ParcelableBatchEntry, with no check on
                // its value.
                return ((ParcelableBatchEntry) obj).id;
            case 8:
                return ((ParcelableBatchEntry) obj).sizeBytes;
            case 9:
                return ((ParcelableBatchEntry) obj).sizeBytes;
            case 10:
                // Stream.ofNullable yields an empty stream for a null value and a one-element
                // stream otherwise, so a missing value adds no elements downstream.
                return Stream.ofNullable(((KeyLookup) obj).getValue());
            case 11:
                ConfigMessage msg = ((ConfigContainer) obj).config;


                // A null config is replaced by the default instance, so kind 11 never returns
                // null.
                if (msg == null) {
                    msg = ConfigMessage.DEFAULT_INSTANCE;
                }

                return msg;
            case 12:
                SourceEvent event4 = (SourceEvent) obj;

                Interval range;
                // Outside source case 3 the default Interval is converted, so the wrapper always
                // holds a converted range.
                if (event4.sourceCase == 3) {
                    range = (Interval) event4.sourceValue;
                } else {
                    range = Interval.DEFAULT_INSTANCE;
                }

                return new EventWrapper(event4,
                        EventConverter.convertTimeRange(range));
            case 13:
                // Kinds 13 and 15 run the same converters on a bare ValueRange or Interval and do
                // not wrap the event.
                return EventConverter.convertValueRange((ValueRange) obj);
            case 14:
                SourceEvent event5 = (SourceEvent) obj;
                ValueRange range2;
                // Kind 14 mirrors kind 12 for value ranges: a ValueRange is taken from sourceValue
                // only when sourceCase is 1, and any other case converts the default ValueRange.
                if (event5.sourceCase == 1) {
                    range2 = (ValueRange) event5.sourceValue;
                } else {
                    range2 =
                            ValueRange.DEFAULT_INSTANCE;
                }

                return new EventWrapper(event5,
                        EventConverter.convertValueRange(range2));
            case 15:
                return EventConverter.convertTimeRange((Interval) obj);
            case 16:
                return ((ValueHolder) obj).get();
            case 17:
                // Kind 17 ignores its input and always returns the boxed Integer 9.
                return 9;
            case 18:
                // Kind 18 widens a Float to a Double: 0.5f becomes exactly 0.5, while 0.1f keeps
                // its float rounding as about 0.10000000149.
                return Double
                        .valueOf(((Float) obj).floatValue());
            case 19:
                // Kind 19 returns firstValue, and every kind outside 0 to 19 falls through to
                // secondValue below.
                return ((MetricsSample) obj).firstValue;
        }

        return ((MetricsSample) obj).secondValue;
    }

    /**
     * As with andThen, every branch uses the default compose, so the given function runs before
     * this one's apply.
     */
    public final Function compose(Function function) {
        switch (kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
        }
        return Function.super.compose(function);
    }
}
