/*
 * Message with a bit field, an enabled flag, a start time, a count, a tier and a repeated entries
 * list. Its default instance is built and registered at class load, and dynamicMethod serves the
 * builder, the default instance and a parser created on first use.
 */
package unnamed;

public final class ThrottleTierProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ThrottleTierProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public boolean enabled;

    public long startTimeMs;
    public int count;
    public int tier;
    /**
     * Initialized inline, so the default instance and every instance made in case 3 start with the
     * shared empty list rather than null.
     */
    public ProtoList entries = EmptyProtobufList.EMPTY;

    static {
        // The instance is stored before registration, so DEFAULT_INSTANCE is set by the time any
        // other class can see the registration.
        ThrottleTierProto instance = new ThrottleTierProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ThrottleTierProto.class, instance);
    }

    private ThrottleTierProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Request numbers are offset by one; request 2, anything below 1 and anything above 7 fall
        // to the default and throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                ThrottleTierProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ThrottleTierProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    // The check is repeated under the class lock, so racing threads share one
                    // ParserImpl.
                    synchronized (ThrottleTierProto.class) {
                        ProtoFactory currentParser = PARSER;
                        if (currentParser == null) {
                            currentParser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = currentParser;
                        }
                        return currentParser;
                    }
                }

                return parser;
            default:
                throw null;
        }
    }
}
