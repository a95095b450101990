package unnamed;

/**
 * Each call to createQuery yields this text, and bind fills its placeholders in order.
 */
final class ResourceHolderInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // INSERT OR REPLACE overwrites any existing row that conflicts on a unique key instead of
        // failing.
        return "INSERT OR REPLACE INTO `resource_holder` (`entity_type`,`entity_name`,`timestamp`,`id`,`name`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        ResourceHolderEntity resourceHolderEntity = (ResourceHolderEntity) obj;
        PowerEntityType entityType = resourceHolderEntity.entityType;
        GoogleLogger logger = EntityConverters.logger;
        // Placeholders 1 to 5 follow the column order in the query. The entity type is stored as
        // its numeric value, not as its name.
        statement.bindLong(1, entityType.value);
        statement.bindText(2, resourceHolderEntity.entityName);
        statement.bindLong(3, resourceHolderEntity.timestamp);
        statement.bindLong(4, resourceHolderEntity.id);
        statement.bindText(5, resourceHolderEntity.name);
    }

    public ResourceHolderInsertAdapter() {
    }
}
