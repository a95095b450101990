/*
 * Binds a ResourceHolderEntity into an INSERT OR REPLACE on resource_holder. The entity type is
 * written as its numeric value and the other four fields as they stand, so a key conflict replaces
 * the existing row.
 */
package unnamed;

final class ResourceHolderInserter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `resource_holder` (`entity_type`,`entity_name`,`timestamp`,`id`,`name`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entityObj) {
        ResourceHolderEntity entity = (ResourceHolderEntity) entityObj;
        int converter = ColumnTypeConverter.ZERO;
        statement.bindLong(1, entity.entityType.value);
        statement.bindText(2, entity.entityName);
        statement.bindLong(3, entity.timestamp);
        statement.bindLong(4, entity.id);
        statement.bindText(5, entity.name);
    }

    public ResourceHolderInserter() {}
}
