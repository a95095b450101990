/*
 * Contract for one on/off mode: read state, detect flag changes, log changes.
 */
package unnamed;

public interface ModeEventHandler {

    boolean isModeOn();

    void logModeChange(boolean newStatus, long setTime, long eventTime);

    boolean setEventFlag(boolean newStatus);

}
