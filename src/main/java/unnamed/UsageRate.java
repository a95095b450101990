/*
 * Defines a GeneratedMessageLite message of a count, a double rate, a long window and an enabled
 * flag, with no presence word among its fields. dispatch serves the runtime's requests by
 * operation code, and the default instance is created and registered when the class loads.
 */
package unnamed;

public final class UsageRate extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UsageRate DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int count;
    public double rate;
    public long window;
    public boolean enabled;

    private UsageRate() {}

    @Override
    public final Object dispatch(int method, Object args) {
        ProtoFactory parser;
        byte b = 1;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(b);
            case 2:
                Object[] objArr = {"", "", "", ""};
                UsageRate usageRate = DEFAULT_INSTANCE;
                return new RawMessageInfo(usageRate, "", objArr);
            case 3:
                // New instances use the int constructor, whose argument is ignored, so they start
                // with the same values as the default instance.
                return new UsageRate(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the first use takes the class lock, and the re-read inside the lock ensures
                // every caller shares one parser.
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (UsageRate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return protoFactory;
            default:
                throw null;
        }
    }

    public UsageRate(int i) {}

    static {
        UsageRate usageRate = new UsageRate(0);
        DEFAULT_INSTANCE = usageRate;
        GeneratedMessageLite.registerDefaultInstance(UsageRate.class, usageRate);
    }
}
