/*
 * Stores per-app figures as public fields that start at the empty string, 0.0 and 0L, with
 * bitField0_ beside them. Loading the class creates and registers the default instance, and
 * dynamicMethod then uses it as the template for builders, message info and the shared parser.
 */
package unnamed;

/** One app of the top power drain apps event: package, consumed power and usage time. */
public final class TopPowerDrainAppProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TopPowerDrainAppProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public String packageName_ = "";
    public double consumedPower_;
    public long usageTimeMs_;

    static {
        TopPowerDrainAppProto instance = new TopPowerDrainAppProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TopPowerDrainAppProto.class, instance);
    }

    /**
     * Private, so new objects come only from the static block and from case 3 of dynamicMethod.
     */
    private TopPowerDrainAppProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Built anew on each call from the default instance and a four-entry array, so
                // callers get a separate info object every time.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new TopPowerDrainAppProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (TopPowerDrainAppProto.class) {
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
