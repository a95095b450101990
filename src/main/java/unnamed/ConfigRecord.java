/*
 * Message type with event type, flags, label and timestamp fields, whose one default instance is
 * built and registered when the class loads. Its dispatch method uses an operation index to return
 * the parser, the default instance, a builder, a new instance or schema info, all derived from
 * that default instance.
 */
package unnamed;

public final class ConfigRecord extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final ConfigRecord DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int eventType;
    public int flags;
    public String label = "";
    public long timestampMs;

    static {
        // The default is created before it is registered, so the registered default and every
        // parser and builder made from it later refer to one object.
        DEFAULT_INSTANCE = new ConfigRecord();
        GeneratedMessageLite.registerDefaultInstance(ConfigRecord.class, DEFAULT_INSTANCE);
    }

    private ConfigRecord() {
    }

    // Generated-message dispatch: the operation index selects the returned object.
    @Override
    public final Object dispatchMethod(final int n, final Object o) {
        // The index is shifted down by one, so an operation index of 7 reaches the parser branch
        // and an index of 1 reaches the branch that returns the byte 1.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                ProtoFactory parser;
                // Double-checked locking on the volatile field creates the parser once; later
                // calls return it without taking the class lock.
                if ((parser = ConfigRecord.PARSER) == null) {
                    synchronized (ConfigRecord.class) {
                        if ((parser = ConfigRecord.PARSER) == null) {
                            parser = new ParserImpl(ConfigRecord.DEFAULT_INSTANCE);
                            ConfigRecord.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return ConfigRecord.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder<>(ConfigRecord.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigRecord();
            }
            case 2: {
                final Object[] objects = {"", "", "", MaintenanceWindowEventType.VERIFIER, ""};
                final ConfigRecord defaultInstance = ConfigRecord.DEFAULT_INSTANCE;
                return new ProtoSchemaInfo(defaultInstance, "", objects);
            }
            case 0: {
                return (byte)1;
            }
        }
    }

}
