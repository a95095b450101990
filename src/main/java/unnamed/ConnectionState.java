package unnamed;

public enum ConnectionState {
    EMPTY,
    CONNECTING,
    CONNECTED;

    static {
        CollectionUtils.enumEntries(values());
    }
}
