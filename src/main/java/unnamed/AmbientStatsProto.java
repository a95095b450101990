/*
 * Defines a protobuf-lite message holding a date string, two float lists named lux and brightness,
 * and a bit-field int; dynamicMethod hands out the registered default, new messages, builders,
 * message info and a parser made on first call.
 */
package unnamed;

public final class AmbientStatsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AmbientStatsProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public String date_ = "";
    /**
     * Both lists start as the shared EMPTY list and the date as an empty string, so an unset field
     * reads as empty rather than null.
     */
    public ProtoFloatList lux_ = EmptyProtobufList.EMPTY;
    public ProtoFloatList brightness_ = EmptyProtobufList.EMPTY;

    static {
        AmbientStatsProto instance = new AmbientStatsProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AmbientStatsProto.class, instance);
    }

    private AmbientStatsProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Cases follow method minus one: method 6 gives case 5, the one default instance shared by
        // all callers.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AmbientStatsProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AmbientStatsProto.class) {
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
