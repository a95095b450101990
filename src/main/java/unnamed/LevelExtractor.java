/*
 * Function returning a BatteryState's level boxed as an Integer; a null argument throws
 * NullPointerException.
 */
package unnamed;

import java.util.function.Function;

final class LevelExtractor implements Function {
    static final Function INSTANCE = new LevelExtractor();

    private LevelExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BatteryState) obj).level;
    }
}
