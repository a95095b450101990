/*
 * Supplies an EventRecord's kind field as an int sort key.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class ScoreExtractor implements ToIntFunction {
    @Override
    public final int applyAsInt(Object record) {
        return ((EventRecord) record).kind;
    }
}
