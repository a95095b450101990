package unnamed;

import android.content.Context;

import dagger.internal.Provider;
import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

/** Dagger factories of four inputs each, merged by R8: id picks the binding. */
final class bko implements Provider {
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final Provider fourth;
    private final int id;

    bko(Provider first, Provider second, Provider third, Provider fourth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.id = id;
    }

    bko(Provider first, Provider second, Provider third, Provider fourth, int id, Object unused) {
        this(first, second, third, fourth, id);
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // The loggers of the three events registered with SystemUI (BatteryEventClient.SUPPORTED_EVENTS):
                // airplane mode, do-not-disturb, screen; the third (bfk#3) logs the charger state.
                return Arrays.asList((ModeEventHandler) first.get(), (ModeEventHandler) second.get(),
                        (ModeEventHandler) third.get(), (ModeEventHandler) fourth.get());
            case 1:
                return new PowerStateMonitor((PixelStateDataManager) first.get(), ((PowerManagerProvider) second).get(),
                        ((ContextProvider) third).getContext(), (TimeSource) fourth.get());
            case 2:
                // The logger's mode matches its DAO: 1 for airplane-mode events, 0 for battery
                // events, 2 for screen events.
                return new ModeStateLogger(context(), (CoroutineScope) second.get(), (EventLogger) third.get(),
                        (AirplaneEventDao) fourth.get(), 1);
            case 3:
                return new ModeStateLogger(context(), (CoroutineScope) second.get(), (EventLogger) third.get(),
                        (BatteryEventDao) fourth.get(), 0);
            case 4:
                return new ModeStateLogger(context(), (CoroutineScope) second.get(), (EventLogger) third.get(),
                        (ScreenEventDao) fourth.get(), 2);
            case 5:
                // The feature eligibility config source over MDD (the file reader, the MDD client).
                // The fourth input, the configuration loader that reads this source, is not read.
                return new MddDownloader((MddFileReader) second.get(), new MddFileRefresher(),
                        (DataDownloadManager) third.get());
            case 8:
                // The features the power brain model reads, in this order: the system state from the
                // battery saver utilities, the events, the historical events, the system state from
                // the battery saver repository.
                return Arrays.asList((FeaturesProvider) fourth.get(), (FeaturesProvider) second.get(),
                        (FeaturesProvider) third.get(), (FeaturesProvider) first.get());
            default:
                throw new UnreconstructedBinding("bko", id);
        }
    }

    private Context context() {
        return ((ContextProvider) first).getContext();
    }
}
