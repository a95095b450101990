// Stand-in for androidx.room's EntityInsertAdapter under its shrunk name: subclasses give the SQL
// as a() and the binding as b(statement, entity); e inserts one entity, d several, c one and
// returns its row id.
package unnamed;

public abstract class ahi extends EntityInsertAdapter {
    protected abstract String a();

    protected abstract void b(akj statement, Object entity);

    @Override
    protected final String createQuery() {
        return a();
    }

    @Override
    protected final void bind(SqlStatement statement, Object entity) {
        b((akj) statement, entity);
    }

    public final void e(Database connection, Object entity) {
        insert(connection, entity);
    }

    public final void d(Database connection, Iterable<?> entities) {
        insertAll(connection, entities);
    }

    public final long c(Database connection, Object entity) {
        return insertAndReturnId(connection, entity);
    }
}
