/*
 * Reads a NodeSplit's score, the key SCORE_ORDER sorts on.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

public final class SplitScoreExtractor implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object obj) {
        return ((NodeSplit) obj).splitScore;
    }
}
