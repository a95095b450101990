/*
 * Protobuf-lite style message whose only field is a list of entries. One default instance is built
 * and registered when the class loads. The runtime then calls dispatch with a request number,
 * which answers with the initialization flag, schema info, a new instance, a builder, the default
 * instance or a parser created on first use.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final ProtoMessage3 DEFAULT_INSTANCE;
    public ProtoList entries;
    private static volatile ProtoFactory parser;

    @Override
    public final Object dispatch(int what, Object args) {
        // Request numbers start at 1, so what=1 lands in case 0; what=2 lands in case 1, which has
        // no branch, so the default throws a NullPointerException.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[] {"", ProtoMessageImpl.class};

                ProtoMessage3 instance = DEFAULT_INSTANCE;

                return new MessageSchemaInfo(instance, "", objects);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class: the volatile field makes a parser built by
                // one thread visible to others, so later calls skip the lock and reuse the same
                // parser.
                if (parser == null) {
                    synchronized (ProtoMessage3.class) {
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage3 instance = new ProtoMessage3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage3.class, instance);
    }

    private ProtoMessage3() {
        // Entries start as the shared empty list, so the field is not null even before anything is
        // added.
        this.entries = EmptyProtobufList.EMPTY;
    }
}
