/*
 * Protocol buffer lite message for thermal model settings. It holds four float thresholds, three
 * booleans, an int flags_ and a rules_ list. dynamicMethod answers the runtime's requests by a
 * numeric code. The parser is created lazily and shared by all instances.
 */
package unnamed;

public final class ThermalModelConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ThermalModelConfig DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int flags_;
    public float highThreshold_;
    public boolean isDefault_;
    public boolean isEnabled_;
    public boolean isOverride_;
    public float lowThreshold_;
    public float maxThreshold_;
    public float midThreshold_;
    /**
     * Starts as the shared empty list, so a new message has no rules without allocating a list of
     * its own.
     */
    public ProtobufList rules_ = EmptyProtobufList.EMPTY_LIST;

    static {
        // The default instance is registered at class load so the runtime can look it up for this
        // type.
        ThermalModelConfig thermalModelConfig = new ThermalModelConfig();
        DEFAULT_INSTANCE = thermalModelConfig;
        GeneratedMessageLite.registerDefaultInstance(ThermalModelConfig.class, thermalModelConfig);
    }

    private ThermalModelConfig() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser thermalModelConfig;
        // Codes are shifted to start at 0. Code 1 returns byte 1, 3 builds the message info, 4 a
        // new empty message, 5 a builder, 6 the default instance and 7 the parser. Code 2 and any
        // other code throw NullPointerException through throw null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            // The unsynchronized read serves the usual case. The second read under
                            // the class lock stops two threads from each creating and publishing a
                            // parser.
                            Parser parser = PARSER;
                            if (parser != null) {
                                return parser;
                            }
                            synchronized (ThermalModelConfig.class) {
                                Parser parser2 = PARSER;
                                thermalModelConfig = parser2;
                                if (parser2 == null) {
                                    Parser parserImpl = new ParserImpl(DEFAULT_INSTANCE);
                                    PARSER = parserImpl;
                                    thermalModelConfig = parserImpl;
                                }
                            }
                            return thermalModelConfig;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new ThermalModelConfig();
            }
            // The field table given to RawMessageInfo ends with ThermalSample.class, which is the
            // element type of the repeated rules_ field.
            Object[] objArr = {"", "", "", "", "", "", "", "", "", ThermalSample.class};
            ThermalModelConfig thermalModelConfig2 = DEFAULT_INSTANCE;
            return new RawMessageInfo(thermalModelConfig2, "", objArr);
        }
        return (byte) 1;
    }
}
