package unnamed;

/**
 * Stores a {@link StoredEvent}.
 */
public interface EventStore {
    /**
     * Reports whether there is a stored event for getEvent to return.
     */
    boolean hasEvent();

    StoredEvent getEvent();

    void setEvent(StoredEvent event);
}
