package unnamed;

import android.content.Context;

/**
 * A listener of one battery event. BatteryEventUpdater hands it the event's current state on each
 * battery event update; onEventStateChanged (computeValue) runs only when the state differs from
 * the last one handed on, kept per event key in the event framework's preferences.
 */
public abstract class BatteryEventHandler {
    private final BatteryEventKey eventKey;

    protected BatteryEventHandler(BatteryEventKey eventKey) {
        this.eventKey = eventKey;
    }

    /** onEventStateChanged: the event's state is now eventState. */
    public abstract Object computeValue(boolean eventState);

    /** The event's current state, read from the device. */
    public abstract boolean isEventOn();

    public abstract Context context();

    public final void update() {
        boolean on = isEventOn();
        if (!Boolean.valueOf(on).equals(EventUtils.readPreference(context(), eventKey))) {
            EventUtils.writePreference(context(), eventKey, on);
            computeValue(on);
        }
    }
}
