package unnamed;

import android.content.Context;

/**
 * A listener of one battery event. On each battery event update BatteryEventUpdater has it read
 * its event's state; onEventStateChanged (computeValue) runs only when the state differs from the
 * last one seen, kept per event key in the event framework's preferences.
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

    /** The context the state and the preference are read with. */
    public abstract Context context();

    public final void update() {
        boolean on = isEventOn();
        if (!Boolean.valueOf(on).equals(EventUtils.readPreference(context(), eventKey))) {
            EventUtils.writePreference(context(), eventKey, on);
            computeValue(on);
        }
    }
}
