package unnamed;

/**
 * Constants are declared in the order DEFERRED, IMMEDIATE, EXCLUSIVE, and values() hands them over
 * in that order.
 */
public enum TransactionMode {
    DEFERRED, IMMEDIATE, EXCLUSIVE;

    static {
        // Runs once, when the class loads, and gets every constant before any use.
        CollectionUtils.initEntries(values());
    }
}
