/*
 * Packs one of several database or scheduler actions into a Function1, and its opcode picks the
 * branch that invoke runs. Opcode 0 selects the newest resource_holder row, 1 inserts a batch
 * through a ContextualEventReporter's inserter, 2 inserts one row through a
 * RuleEvaluationStateRepository's inserter, and 3 inserts through a DAO's adapter and returns the
 * new id. Any other opcode removes a pending Runnable from a HandlerScheduler's handler. Each
 * branch casts primary and secondary to its own types, so callers must pair the opcode with
 * matching argument types.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

public final class DatabaseOperation implements Function1 {
    private final int opcode;
    public final Object primary;
    public final Object secondary;

    /**
     * ContextualEventReporter uses this form with opcode 0, passing the entity type as primary and
     * the entity name as secondary.
     */
    public DatabaseOperation(Object primary, Object secondary, int opcode) {
        this.opcode = opcode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // unnamed.AccountsFlow
    public final Object invoke(Object dbObj) {
        int opcode = this.opcode;
        if (opcode == 0) {
            Database db = (Database) dbObj;
            // ORDER BY timestamp DESC with LIMIT 1 keeps only the most recent row for the type and
            // name pair.
            SqlStatement statement = db.prepare("SELECT * FROM resource_holder WHERE entity_type = ? AND entity_name = ? ORDER BY timestamp DESC LIMIT 1");
            try {
                int converter = ColumnTypeConverter.ZERO;
                statement.bindLong(1, ((PowerEntityType) this.primary).value);
                String entityName = (String) this.secondary;
                // In SQL an = comparison with NULL is never true, so a null name finds no row and
                // the branch returns null.
                if (entityName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entityName);
                }
                // Column positions are looked up by name on the prepared statement, so reading
                // does not depend on the column order that SELECT * returns.
                int entityTypeIdx = ChangeCounter.columnIndexOf(statement, "entity_type");
                int entityNameIdx = ChangeCounter.columnIndexOf(statement, "entity_name");
                int timestampIdx = ChangeCounter.columnIndexOf(statement, "timestamp");
                int idIdx = ChangeCounter.columnIndexOf(statement, "id");
                int nameIdx = ChangeCounter.columnIndexOf(statement, "name");
                ResourceHolderEntity result = null;
                // At most one row is read, and if step returns false the result stays null.
                if (statement.step()) {
                    long rawType = statement.getLong(entityTypeIdx);
                    PowerEntityType entityType = PowerEntityType.fromValue((int) rawType);
                    String resolvedName = statement.isNull(entityNameIdx) ? null : statement.getText(entityNameIdx);
                    long timestamp = statement.getLong(timestampIdx);
                    // The id is stored as a long and narrowed to int here.
                    int id = (int) statement.getLong(idIdx);
                    String nameValue = statement.isNull(nameIdx) ? null : statement.getText(nameIdx);
                    result = new ResourceHolderEntity(entityType, resolvedName, timestamp, id, nameValue);
                }
                return result;
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                statement.close();
            }
        } else if (opcode == 1) {
            Database db = (Database) dbObj;
            // The inserter is the contextHolder of a reporter built from a RoomDatabase, and
            // secondary must be an Iterable of entities.
            EntityInsertAdapter inserter = (EntityInsertAdapter) ((ContextualEventReporter) this.primary).contextHolder;
            inserter.insertAll(db, (Iterable) this.secondary);
            return null;
        } else if (opcode == 2) {
            Database db = (Database) dbObj;
            // Here primary is the entity and secondary the repository, because
            // RuleEvaluationStateRepository builds this operation with the four-argument
            // constructor, which swaps them.
            EntityInsertAdapter inserter = (EntityInsertAdapter) ((RuleEvaluationStateRepository) this.secondary).inserter;
            inserter.insert(db, this.primary);
            return null;
        } else if (opcode == 3) {
            Database db = (Database) dbObj;
            PowerBrainDaoImpl dao = (PowerBrainDaoImpl) this.primary;
            // Returns whatever id insertAndReturnId yields for the inserted entity.
            return dao.__insertionAdapterOfPowerBrainEntity.insertAndReturnId(db, this.secondary);
        } else {
            // The argument is cast to Throwable and not otherwise used; the branch removes primary
            // from the handler's queue and returns Kotlin's Unit.
            Throwable throwable = (Throwable) dbObj;
            Object taskScheduler = this.secondary;
            Runnable runnable = (Runnable) this.primary;
            ((HandlerScheduler) taskScheduler).handler.removeCallbacks(runnable);
            return Unit.INSTANCE;
        }
    }

    // Takes its two values in the opposite order of the three-argument constructor.
    public DatabaseOperation(Object primary, Object secondary, int opcode, byte[] unused) {
        this.opcode = opcode;
        this.secondary = primary;
        this.primary = secondary;
    }
}
