/*
 * A protobuf-lite message holding one float list. ensureValuesMutable swaps in a modifiable copy
 * of values when the current list reports it is not modifiable, and dynamicMethod hands the
 * runtime its schema info, instances, builder and parser.
 */
package unnamed;

public final class FloatListProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FloatListProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public ProtoFloatList values = EmptyProtobufList.EMPTY;

    static {
        FloatListProto instance = new FloatListProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FloatListProto.class, instance);
    }

    private FloatListProto() {
    }

    /**
     * Copies only when isModifiable is false. Once a modifiable copy is in place, later calls
     * leave it alone, so calling this before each add costs at most one copy.
     */
    public final void ensureValuesMutable() {
        if (!values.isModifiable()) {
            values = GeneratedMessageLite.mutableCopy(values);
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FloatListProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local read of the volatile PARSER lets the common path return without
                // locking. The recheck under the class lock stops two first callers from each
                // creating a ParserImpl.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (FloatListProto.class) {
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
