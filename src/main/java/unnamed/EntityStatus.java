/*
 * A lite message holding an entity type number, a name and a millisecond timestamp, with a
 * presence bit field. The default instance is created and registered in the static block, ahead of
 * any dynamicMethod call.
 */
package unnamed;

public final class EntityStatus extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EntityStatus DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int fieldBits;
    public int entityType;
    /**
     * Starts as an empty string rather than null, so a new message has a non-null name.
     */
    public String name = "";
    public long timestampMillis;

    static {
        EntityStatus instance = new EntityStatus();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EntityStatus.class, instance);
    }

    private EntityStatus() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Case numbers are one below the request: 3 yields the message info built from a
        // four-entry array, and 5 yields a builder over the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EntityStatus();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (EntityStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
