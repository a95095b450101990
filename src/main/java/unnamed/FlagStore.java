/*
 * Holds a database field and a namespace field whose real types depend on the constructor used.
 * The flag factories cast database to FlagSource and namespace to String, so they work only on
 * instances built with the (String, FlagSource) constructor. getResourceHolder casts database to
 * RoomDatabase and so needs the RoomDatabase constructor. That constructor stores a
 * ResourceHolderInsertAdapter as the namespace, so calling a flag factory on such an instance
 * fails with ClassCastException.
 */
package unnamed;

public final class FlagStore {
    public final Object database;
    public final Object namespace;

    public FlagStore(RoomDatabase database) {
        this.database = database;
        this.namespace = new ResourceHolderInsertAdapter();
    }

    public final ResourceHolderEntity getResourceHolder(PowerEntityType entityType, String entityName) {
        DaoLambda request = new DaoLambda(entityType, entityName, 8);
        // Wraps the type and name in a DaoLambda with selector 8 and runs it through
        // DBUtil.runBlockingTransaction, casting the result to ResourceHolderEntity.
        return (ResourceHolderEntity) DBUtil.runBlockingTransaction((RoomDatabase) database, true, false, request);
    }

    public final Flag doubleFlag(String name, double value) {
        FlagSource database = (FlagSource) this.database;
        String namespace = (String) this.namespace;
        // Each call builds a new flag object; nothing is cached, so asking twice for the same name
        // gives two separate instances.
        return new DoubleFlag(namespace, name, database, value);
    }

    public final Flag longFlag(String name, long value) {
        FlagSource database = (FlagSource) this.database;
        String namespace = (String) this.namespace;
        return new LongFlag(namespace, name, database, value);
    }

    public final Flag booleanFlag(String name, boolean value) {
        FlagSource database = (FlagSource) this.database;
        String namespace = (String) this.namespace;
        return new BooleanFlag(namespace, name, database, value);
    }

    public final Flag enumFlag(String name, FlagConverter enumType, String defaultValue) {
        FlagSource database = (FlagSource) this.database;
        String namespace = (String) this.namespace;
        return new EnumFlag(namespace, name, database, enumType, defaultValue);
    }

    public FlagStore() {
        throw null;
    }

    public FlagStore(String namespace, FlagSource database) {
        this.namespace = namespace;
        this.database = database;
    }

    public FlagStore(String database, PowerUtils namespace) {
        this.database = database;
        this.namespace = namespace;
    }

    public FlagStore(ConfigHolder database, String namespace) {
        this.database = database;
        namespace.getClass();
        this.namespace = namespace;
    }
}
