/*
 * Protocol buffer lite message with a bit field and twelve values: ints, booleans, floats, a long
 * and two strings. Loading the class registers one shared default instance. dynamicMethod answers
 * the runtime's requests for copies, builders, message info and the parser.
 */
package unnamed;

public final class ModelEventDetail extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ModelEventDetail DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    /**
     * The string fields start as the empty string, so a fresh instance never holds null in them.
     */
    public String model = "";
    public int jobId;
    public boolean shortTermActive;
    public int newEventCount;
    public boolean triggerShortTermUpdate;
    public int incrementCount;
    public int sampleCount;
    public boolean shortTermOverridden;
    public long shortTermTimeoutMillis;
    public float shortTermUpperLuxMultiplier;
    public float shortTermLowerLuxMultiplier;
    public String displayId = "";

    static {
        ModelEventDetail instance = new ModelEventDetail();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ModelEventDetail.class, instance);
    }

    private ModelEventDetail() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array has thirteen entries, one more than the twelve values above. That
                // makes it as many entries as the class has instance fields, bit field included.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ModelEventDetail();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The check is repeated inside the class lock, so only one parser is ever built.
                // The volatile write makes the finished parser visible before other threads use
                // it.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ModelEventDetail.class) {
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
