package unnamed;

/**
 * Insert adapter of WorkManager's WorkTag table as WorkSpecDaoImpl names it: one (tag, work spec
 * id) pair held in an OperationalState. A pair already stored is left as it is.
 */
final class TagDao extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entity) {
        OperationalState tag = (OperationalState) entity;
        statement.bindText(1, (String) tag.key);
        statement.bindText(2, (String) tag.value);
    }
}
