/*
 * An immutable resource_holder row holding an entity type, entity name, timestamp, id and name,
 * with the three object fields required to be non-null. It compares, hashes and prints by value.
 * DatabaseOperation opcode 0 builds it from a query and ResourceHolderInserter writes it back.
 */
package unnamed;

public final class ResourceHolderEntity {
    public final PowerEntityType entityType;
    public final String entityName;
    public final long timestamp;
    public final int id;
    public final String name;

    public ResourceHolderEntity(PowerEntityType entityType, String entityName, long timestamp, int id, String name) {
        // Because entityName and name are required here, a row read with NULL in either column
        // makes construction throw NullPointerException rather than give a partial entity.
        if (entityType == null) throw new NullPointerException("Null entityType");
        this.entityType = entityType;
        if (entityName == null) throw new NullPointerException("Null entityName");
        this.entityName = entityName;
        this.timestamp = timestamp;
        this.id = id;
        if (name == null) throw new NullPointerException("Null name");
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof ResourceHolderEntity) {
            ResourceHolderEntity other = (ResourceHolderEntity) obj;
            // Compares every field, so two rows that differ only in id are not equal.
            return entityType.equals(other.entityType) &&
                    entityName.equals(other.entityName) &&
                    timestamp == other.timestamp &&
                    id == other.id &&
                    name.equals(other.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int typeHash = (entityType.hashCode() ^ 1000003) * 1000003;
        int nameHash = entityName.hashCode();
        long ts = timestamp;
        String str = name;
        // Folds the long timestamp to int by XOR of its high and low halves, so 0x1_0000_0001
        // becomes 1 ^ 1 = 0. It then chains each field with the multiplier 1000003 in declaration
        // order.
        return ((((typeHash ^ nameHash) * 1000003) ^ (int) (ts ^ (ts >>> 32))) * 1000003 ^ id) * 1000003 ^ str.hashCode();
    }

    @Override
    public final String toString() {
        return "ResourceHolderEntity{entityType=" + entityType.toString() +
                ", entityName=" + entityName +
                ", timestamp=" + timestamp +
                ", id=" + id +
                ", name=" + name + "}";
    }

    public ResourceHolderEntity() {
        throw null;
    }
}
