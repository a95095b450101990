/*
 * Function returning a BatteryState's time zone; findTimeZoneAt maps found states through it.
 */
package unnamed;

import java.util.function.Function;

final class TimeZoneExtractor implements Function {
    static final Function INSTANCE = new TimeZoneExtractor();

    private TimeZoneExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BatteryState) obj).timeZone;
    }
}
