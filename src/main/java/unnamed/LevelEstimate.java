/*
 * A protobuf-lite message with a presence bit field, a start and end time in milliseconds and a
 * double level. dynamicMethod serves the runtime's schema, instance, builder and default requests,
 * and the parser is built once on first request and then shared.
 */
package unnamed;

public final class LevelEstimate extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LevelEstimate DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int presenceBits;
    public long startMillis;
    public long endMillis;
    public double level;

    static {
        LevelEstimate instance = new LevelEstimate();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LevelEstimate.class, instance);
    }

    private LevelEstimate() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Operation codes are shifted down by one; code 1 always reports initialized, while code 2
        // and unknown codes throw a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LevelEstimate();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // One volatile read on the common path; when it is null, the class lock and a
                // second check ensure only one parser is ever stored.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (LevelEstimate.class) {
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
