package unnamed;

import android.content.Context;

/**
 * The fourth mode BatteryEventUpdater watches beside airplane mode, do-not-disturb and the screen:
 * the charger being plugged in. It has no event table, so a change is only logged, as the
 * BatteryTiming (on, set time, event time) that the do-not-disturb logger fills.
 */
public final class PlugStateLogger implements ModeEventHandler {
    private final Context context;
    private final EventLogger eventLogger;

    public PlugStateLogger(Context context, EventLogger eventLogger) {
        this.context = context;
        this.eventLogger = eventLogger;
    }

    @Override
    public boolean isModeOn() {
        return BatteryUtils.isCharging(context);
    }

    @Override
    public boolean setEventFlag(boolean newStatus) {
        if (Boolean.valueOf(newStatus).equals(BatteryEventPrefs.getFlag(context, "plugged_on_event_key"))) {
            return false;
        }
        BatteryEventPrefs.putFlag(context, "plugged_on_event_key", newStatus);
        return true;
    }

    @Override
    public void logModeChange(boolean newStatus, long setTime, long eventTime) {
        MessageBuilder builder = BatteryTiming.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        BatteryTiming timing = (BatteryTiming) builder.instance;
        timing.bitField0_ |= 7;
        timing.active = newStatus;
        timing.startTime = setTime;
        timing.endTime = eventTime;
        eventLogger.log(builder.build());
    }
}
