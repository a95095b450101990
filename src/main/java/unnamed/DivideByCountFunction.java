package unnamed;

import java.util.function.BiFunction;

// Divides a value by the divisor, or yields 0 when the divisor is 0.
public final class DivideByCountFunction implements BiFunction<String, Float, Float> {
    public final int divisor;

    public DivideByCountFunction(int divisor) {
        this.divisor = divisor;
    }

    @Override
    public Float apply(String key, Float value) {
        // With a zero divisor, float division would give NaN or infinity instead of throwing.
        return (float) (AppUsageFeatureUtils.defaultBucket == divisor ? 0 : value / (float) divisor);
    }
}
