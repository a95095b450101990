// Stand-in for androidx.room's EntityInsertAdapter: the generated INSERT statement of one entity
// and its binding, run on a connection.
package unnamed;

/**
 * Binds and steps the subclass's INSERT for each non-null entity, closing it in finally; null
 * input inserts nothing, and insertAndReturnId returns -1.
 */
public abstract class EntityInsertAdapter {
    protected abstract String createQuery();

    protected abstract void bind(SqlStatement statement, Object entity);

    public final void insert(Database connection, Object entity) {
        if (entity == null) {
            return;
        }
        SqlStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
    }

    public final void insertAll(Database connection, Iterable<?> entities) {
        if (entities == null) {
            return;
        }
        SqlStatement statement = connection.prepare(createQuery());
        try {
            for (Object entity : entities) {
                if (entity != null) {
                    bind(statement, entity);
                    statement.step();
                    statement.reset();
                }
            }
        } finally {
            statement.close();
        }
    }

    public final long insertAndReturnId(Database connection, Object entity) {
        if (entity == null) {
            return -1;
        }
        insert(connection, entity);
        return DBUtil.getLastInsertedRowId(connection);
    }
}
