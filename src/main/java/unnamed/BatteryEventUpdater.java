package unnamed;

import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Brings the battery event history up to date when SystemUI reports new events: each tracked
 * mode (do-not-disturb, airplane, screen) is read now, and a state that differs from the last
 * one recorded is logged once, with the time and the zone offset (ms) of now. Then each battery
 * event handler (the plug listener) checks its own event.
 */
public final class BatteryEventUpdater {
    private final List<? extends ModeEventHandler> handlers;
    private final Set<? extends BatteryEventHandler> eventHandlers;

    public BatteryEventUpdater(List<? extends ModeEventHandler> handlers, Set<? extends BatteryEventHandler> eventHandlers) {
        this.handlers = handlers;
        this.eventHandlers = eventHandlers;
    }

    public void update() {
        long now = System.currentTimeMillis();
        int zoneOffset = TimeZone.getDefault().getOffset(now);
        for (ModeEventHandler handler : handlers) {
            boolean on = handler.isModeOn();
            if (handler.setEventFlag(on)) {
                handler.logModeChange(on, now, zoneOffset);
            }
        }
        for (BatteryEventHandler handler : eventHandlers) {
            handler.update();
        }
    }
}
