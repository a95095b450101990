package unnamed;

import android.content.Intent;

import com.google.android.apps.turbo.nudges.broadcasts.BatteryHistoryLoggerJobService;

// Unreached part of the R8-merged class EntrySizeFunction (no caller builds kind 1; the method it
// calls is missing), moved here verbatim. This file stays out of the build.
final class EntrySizeFunctionRest {
    static final class EntrySizeFunction {
        public final long applyAsLong(Object obj) {
            switch (0) {
            case 1:
                return BatteryHistoryLoggerJobService.getEventValue((Intent) obj);
            }
            return 0;
        }
    }
}
