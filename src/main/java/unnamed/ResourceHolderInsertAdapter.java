package unnamed;

final class ResourceHolderInsertAdapter extends ahi {
    @Override
    protected final String a() {
        // INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `resource_holder` (`entity_type`,`entity_name`,`timestamp`,`id`,`name`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected final void b(akj statement, Object obj) {
        ResourceHolderEntity resourceHolderEntity = (ResourceHolderEntity) obj;
        PowerEntityType entityType = resourceHolderEntity.entityType;
        GoogleLogger logger = EntityConverters.logger;
        // Bind indices are 1-based and must follow the column list order. The entity type is
        // stored as its numeric value.
        statement.h(1, entityType.value);
        statement.j(2, resourceHolderEntity.entityName);
        statement.h(3, resourceHolderEntity.timestamp);
        statement.h(4, resourceHolderEntity.id);
        statement.j(5, resourceHolderEntity.name);
    }

    public ResourceHolderInsertAdapter() {
    }
}
