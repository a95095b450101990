/*
 * Reads the newest resource_holder row for an entity in a blocking transaction, and holds a
 * ResourceHolderInserter that DatabaseOperation opcode 1 uses for batch writes.
 */
package unnamed;

public final class ContextualEventReporter {
    public final Object eventQueue;
    public final Object contextHolder;

    /**
     * Returns null when no row matches, because DatabaseOperation opcode 0 reads at most one row
     * and leaves its result null otherwise.
     */
    public final ResourceHolderEntity getResourceHolder(PowerEntityType entityType, String entityName) {
        DatabaseOperation selectOp = new DatabaseOperation(entityType, entityName, 0);
        return (ResourceHolderEntity) DBUtil.runBlockingTransaction((RoomDatabase) eventQueue, true, false, selectOp);
    }

    // Built this way, the instance works as the store for resource_holder.
    public ContextualEventReporter(RoomDatabase database) {
        this.eventQueue = database;
        contextHolder = new ResourceHolderInserter();
    }

    public ContextualEventReporter() {
        throw null;
    }

}
