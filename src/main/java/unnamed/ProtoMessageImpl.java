/*
 * Protobuf-lite message type with a version, a bit field and a repeated items list. dispatch
 * answers the runtime's numeric codes by returning a byte, schema info, a new instance, a builder,
 * the shared default instance or a lazily created parser.
 */
package unnamed;

public final class ProtoMessageImpl extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    private static volatile ProtoFactory PARSER;
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * below registers it.
     */
    public static final ProtoMessageImpl DEFAULT_INSTANCE = new ProtoMessageImpl();
    public int bitField0;
    public int version;
    /**
     * Starts as the shared empty list, so it is never null on a fresh message.
     */
    public ProtoList items = EmptyProtobufList.EMPTY;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageImpl.class, ProtoMessageImpl.DEFAULT_INSTANCE);
    }
    
    private ProtoMessageImpl() {
    }
    
    @Override
    public final Object dispatch(final int n, final Object o) {
        // Codes are shifted down by one: n = 1 gives the byte 1, 3 schema info, 4 a fresh
        // instance, 5 a builder over the default, 6 the default itself, and 7 the parser.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                final ProtoFactory parser = ProtoMessageImpl.PARSER;
                if (parser == null) {
                    // Double-checked, so concurrent first calls create a single ParserImpl; PARSER
                    // is volatile for the unlocked read above.
                    synchronized (ProtoMessageImpl.class) {
                        ProtoFactory parser2 = ProtoMessageImpl.PARSER;
                        if (parser2 == null) {
                            parser2 = new ParserImpl(ProtoMessageImpl.DEFAULT_INSTANCE);
                            ProtoMessageImpl.PARSER = parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case 5: {
                return ProtoMessageImpl.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder<>(ProtoMessageImpl.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessageImpl();
            }
            case 2: {
                return new RawMessageInfo(ProtoMessageImpl.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
