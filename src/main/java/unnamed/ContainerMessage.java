/*
 * Protobuf-lite message with an int count and an Object payload, whose schema names PowerRecord as
 * a referenced message class. The overridden a(i, o) dispatches on i to return a constant byte,
 * the schema info, a fresh instance, a builder, the shared default instance or a lazily created
 * parser.
 */
package unnamed;

public final class ContainerMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final ContainerMessage DEFAULT_INSTANCE = new ContainerMessage();
    public int count;
    public Object payload;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned here;
        // registering before that assignment would pass null.
        GeneratedMessageLite.registerDefaultInstance(ContainerMessage.class, DEFAULT_INSTANCE);
    }

    private ContainerMessage() {
        this.count = 0;
    }

    @Override
    public final Object a(final int i, final Object o) {
        // Selectors are offset by one, so i = 1 reaches case 0 and i = 7 reaches case 6. i = 2 and
        // any value outside 1 to 7 fall to the default, where throw null raises
        // NullPointerException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // PowerRecord.class is the only message class that this schema array refers to.
                final Object[] array = {"", "", PowerRecord.class};
                return new RawMessageInfo(ContainerMessage.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new ContainerMessage();
            }
            case 4: {
                return new MessageBuilder<>(ContainerMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ContainerMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked creation: the unlocked volatile read skips the lock once a parser
                // exists. The re-read under the class lock stops two racing threads from each
                // installing one, so every caller gets the same InstanceBasedParser.
                final ProtoParser protoFactory = ContainerMessage.PARSER;
                if (protoFactory == null) {
                    ProtoParser parser;
                    synchronized (ContainerMessage.class) {
                        if ((parser = ContainerMessage.PARSER) == null) {
                            parser = new InstanceBasedParser(ContainerMessage.DEFAULT_INSTANCE);
                            ContainerMessage.PARSER = parser;
                        }
                    }
                    return parser;
                }
                return protoFactory;
            }
            default: {
                throw null;
            }
        }
    }
}
