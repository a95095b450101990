/*
 * Implements twenty-one different one-argument conversions behind a single Function type, chosen
 * by the integer passed to the constructor. apply switches on that integer to read a field, wrap a
 * value in an Optional or Stream, substitute a default instance, or convert a feature or sample
 * value; any integer outside 0–19 maps an Integer through MddUtils.mapRingerMode. andThen and
 * compose take the Function interface defaults in every branch, so composition behaves the same
 * whatever the kind. Each branch casts its input, so passing the wrong type for a kind throws
 * ClassCastException.
 */
package unnamed;

import java.util.OptionalLong;
import java.util.stream.Stream;

import java.util.function.Function;

public final class AccessorFunction implements Function {
    /**
     * Fixed at construction; it selects the branch apply takes on every call.
     */
    private final int kind;


    public AccessorFunction(int i) {
        this.kind = i;
    }

    /**
     * Every case, including the fall-through, returns the default andThen, so kind has no effect
     * here.
     */
    public final Function andThen(Function function) {
        switch (kind) {
            case 0: {
                return Function.super.andThen(function);
            }
            case 1: {
                return Function.super.andThen(function);
            }
            case 2: {
                return Function.super.andThen(function);
            }
            case 3: {
                return Function.super.andThen(function);
            }
            case 4: {
                return Function.super.andThen(function);
            }
            case 5: {
                return Function.super.andThen(function);
            }
            case 6: {
                return Function.super.andThen(function);
            }
            case 7: {
                return Function.super.andThen(function);
            }
            case 8: {
                return Function.super.andThen(function);
            }
            case 9: {
                return Function.super.andThen(function);
            }
            case 10: {
                return Function.super.andThen(function);
            }
            case 11: {
                return Function.super.andThen(function);
            }
            case 12: {
                return Function.super.andThen(function);
            }
            case 13: {
                return Function.super.andThen(function);
            }
            case 14: {
                return Function.super.andThen(function);
            }
            case 15: {
                return Function.super.andThen(function);
            }
            case 16: {
                return Function.super.andThen(function);
            }
            case 17: {
                return Function.super.andThen(function);
            }
            case 18: {
                return Function.super.andThen(function);
            }
            case 19: {
                return Function.super.andThen(function);
            }
        }
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object object) {
        // Cases 0 and 1 return an OptionalLong that is present only when a given bit of rail.id is
        // set: bit 0x4 for timeUs, bit 0x2 for energyUj. For example, id 6 (binary 110) yields
        // both values, while id 2 yields timeUs as empty.
        switch (this.kind) {
            case 0: {
                Rail rail = (Rail)object;
                return (double)(rail.id & 4) != 0.0 ? OptionalLong.of(rail.timeUs) : OptionalLong.empty();
            }
            case 1: {
                Rail rail = (Rail)object;
                return (rail.id & 2) != 0 ? OptionalLong.of(rail.energyUj) : OptionalLong.empty();
            }
            case 2: {
                // The result comes from a builder seeded with the given item, with flagged set to
                // true.
                FlaggedItem flaggedItem = (FlaggedItem)object;
                FlaggedItemBuilder flaggedItemBuilder = new FlaggedItemBuilder(flaggedItem);
                flaggedItemBuilder.setFlagged(true);
                return flaggedItemBuilder.build();
            }
            case 3: {
                return ((FlaggedItem)object).key;
            }
            case 4: {
                return ((FlaggedItem)object).value;
            }
            case 5: {
                // Stream.ofNullable gives an empty stream for a null value and a one-element
                // stream otherwise, so the result can feed flatMap directly.
                return Stream.ofNullable(((ValueHolder)object).getValue());
            }
            case 6: {
                ConfigData configData = ((ConfigWrapper)object).config;
                // A missing config is replaced with the default instance, so this branch never
                // returns null.
                if (configData == null) {
                    configData = ConfigData.DEFAULT_INSTANCE;
                }
                return configData;
            }
            case 7: {
                FeatureMessage featureMessage = (FeatureMessage)object;
                // A valueCase of 3 means value holds an IntListProto; any other case converts the
                // default list instead of failing.
                return new ConvertedFeature(featureMessage, FeatureConverter.convertList(featureMessage.valueCase == 3 ? (IntListProto)featureMessage.value : IntListProto.DEFAULT_INSTANCE));
            }
            case 8: {
                return FeatureConverter.convertScalar((ScalarFeature)object);
            }
            case 9: {
                FeatureMessage featureMessage = (FeatureMessage)object;
                // Like case 7, but valueCase 1 selects a ScalarFeature; otherwise the default
                // scalar is converted.
                return new ConvertedFeature(featureMessage, FeatureConverter.convertScalar(featureMessage.valueCase == 1 ? (ScalarFeature)featureMessage.value : ScalarFeature.DEFAULT_INSTANCE));
            }
            case 10: {
                return FeatureConverter.convertList((IntListProto)object);
            }
            case 11: {
                return ((FeatureHolder)object).getFeature();
            }
            case 12: {
                // The cast only checks the input type; the result is always the boxed Integer 9.
                ConstantFeatureSource constantFeatureSource = (ConstantFeatureSource)object;
                return 9;
            }
            case 13: {
                // Widens to a boxed Double, so 0.1f comes out as 0.10000000149011612 rather than
                // 0.1.
                return Float.valueOf(((Float)object).floatValue()).doubleValue();
            }
            case 14: {
                return ((SampleRecord)object).weight;
            }
            case 15: {
                return ((SampleRecord)object).count;
            }
            case 16: {
                return MddUtils.boolToDouble((Boolean)object);
            }
            case 17: {
                return ((SampleRecord)object).score;
            }
            case 18: {
                return ((SampleRecord)object).label;
            }
            case 19: {
                return ((TrainingExample)object).features;
            }
        }
        // Reached for any kind outside 0–19; the input must be an Integer.
        return MddUtils.mapRingerMode((Integer)object);
    }

    /**
     * Like andThen, every branch uses the interface default.
     */
    public final Function compose(Function function) {
        switch (kind) {
            case 0: {
                return Function.super.compose(function);
            }
            case 1: {
                return Function.super.compose(function);
            }
            case 2: {
                return Function.super.compose(function);
            }
            case 3: {
                return Function.super.compose(function);
            }
            case 4: {
                return Function.super.compose(function);
            }
            case 5: {
                return Function.super.compose(function);
            }
            case 6: {
                return Function.super.compose(function);
            }
            case 7: {
                return Function.super.compose(function);
            }
            case 8: {
                return Function.super.compose(function);
            }
            case 9: {
                return Function.super.compose(function);
            }
            case 10: {
                return Function.super.compose(function);
            }
            case 11: {
                return Function.super.compose(function);
            }
            case 12: {
                return Function.super.compose(function);
            }
            case 13: {
                return Function.super.compose(function);
            }
            case 14: {
                return Function.super.compose(function);
            }
            case 15: {
                return Function.super.compose(function);
            }
            case 16: {
                return Function.super.compose(function);
            }
            case 17: {
                return Function.super.compose(function);
            }
            case 18: {
                return Function.super.compose(function);
            }
            case 19: {
                return Function.super.compose(function);
            }
        }
        return Function.super.compose(function);
    }
}
