// Stand-in for androidx.room's EntityInsertAdapter under a second shrunk name; members as in ahi.
package unnamed;

public abstract class ade extends EntityInsertAdapter {
    protected abstract String a();

    protected abstract void b(SupportStatement statement, Object entity);

    @Override
    protected final String createQuery() {
        return a();
    }

    @Override
    protected final void bind(SqlStatement statement, Object entity) {
        b((SupportStatement) statement, entity);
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
