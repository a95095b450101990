/*
 * Lite protobuf-style message holding an int count plus minimum and maximum long timestamps. A
 * default instance is built and registered when the class loads. dynamicMethod maps integer codes
 * to that instance, new instances, builders, schema info or a shared parser.
 */
package unnamed;

public final class TimestampAggregate extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TimestampAggregate DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int count_;
    public long minTimestamp_;
    public long maxTimestamp_;

    static {
        // Built through the int constructor, which sets nothing, so the count and both timestamps
        // start at zero.
        TimestampAggregate timestampAggregate = new TimestampAggregate(0);
        DEFAULT_INSTANCE = timestampAggregate;
        GeneratedMessageLite.registerDefaultInstance(TimestampAggregate.class, timestampAggregate);
    }

    private TimestampAggregate() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Codes are shifted down by one, so code 1 returns the byte 1 and code 7 the parser, while
        // code 2 and codes above 7 throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TimestampAggregate(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked on the volatile field, so concurrent first calls create at most
                // one parser.
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (TimestampAggregate.class) {
                        protoFactory = PARSER;
                        if (protoFactory == null) {
                            protoFactory = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = protoFactory;
                        }
                    }
                }
                return protoFactory;
            default:
                throw null;
        }
    }

    public TimestampAggregate(int i) {
    }
}
