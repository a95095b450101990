// Stand-in for androidx.room's EntityDeleteOrUpdateAdapter: the generated DELETE or UPDATE
// statement of one entity (keyed by its primary key) and its binding.
package unnamed;

public abstract class EntityDeleteOrUpdateAdapter {
    protected abstract String createQuery();

    protected abstract void bind(SqlStatement statement, Object entity);

    /** Returns the number of rows changed. */
    public final int handle(Database connection, Object entity) {
        if (entity == null) {
            return 0;
        }
        SqlStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
        return DBUtil.getTotalChangedRows(connection);
    }
}
