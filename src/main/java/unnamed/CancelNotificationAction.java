package unnamed;

/** The payload of action kind 7: the id of the notification to cancel. */
public final class CancelNotificationAction {
    public final long id;

    public CancelNotificationAction(long id) {
        this.id = id;
    }
}
