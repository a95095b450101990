/*
 * Protocol buffer lite message holding a float score_, a long timestampMillis_ and an int
 * version_. dynamicMethod switches on the code minus one to return the message info, new
 * instances, a builder, the default instance or the lazily created parser.
 */
package unnamed;

public final class ThermalSample extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ThermalSample DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public float score_;
    public long timestampMillis_;
    public int version_;

    static {
        ThermalSample defaultInstance = new ThermalSample(0);
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThermalSample.class, defaultInstance);
    }

    private ThermalSample() {
    }

    /**
     * The static block and dynamicMethod use this constructor to create empty instances; the int
     * argument does not change the result.
     */
    public ThermalSample(int i) {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Object obj2;
        // Case 0 (code 1) returns byte 1, 2 the message info, 3 a new instance, 4 a builder, 5 the
        // default instance and 6 the parser. Case 1 and every other value throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ""};
                ThermalSample thermalSample = DEFAULT_INSTANCE;
                return new RawMessageInfo(thermalSample, "", objArr);
            case 3:
                return new ThermalSample(0);
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Checking PARSER again under the class lock ensures that only one parser is
                    // ever stored, even when threads race on first use.
                    synchronized (ThermalSample.class) {
                        obj2 = PARSER;
                        if (obj2 == null) {
                            Parser parserImpl = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parserImpl;
                            obj2 = parserImpl;
                        }
                    }
                    return obj2;
                }
                return parser;
        }
    }
}
