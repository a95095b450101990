/*
 * Protocol buffer lite message holding a boolean enabled_ and an int version_. dynamicMethod maps
 * the code minus one to the message info, a new instance, a builder, the default instance or the
 * shared parser, which is created on first request.
 */
package unnamed;

public final class ThermalSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ThermalSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public boolean enabled_;
    public int version_;

    static {
        ThermalSettings defaultInstance = new ThermalSettings(0);
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThermalSettings.class, defaultInstance);
    }

    private ThermalSettings() {
    }

    /**
     * Builds empty instances for the static block and for dynamicMethod; the int argument has no
     * effect on the fields.
     */
    public ThermalSettings(int i) {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Object obj2;
        // Same code table as ThermalSample: 0 returns byte 1, 2 the info for the two fields, 3 a
        // new instance, 4 a builder, 5 the default instance and 6 the parser. Case 1 and any other
        // value throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", ""};
                ThermalSettings thermalSettings = DEFAULT_INSTANCE;
                return new RawMessageInfo(thermalSettings, "", objArr);
            case 3:
                return new ThermalSettings(0);
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // The second read inside the lock means a parser built by another thread is
                    // reused instead of being replaced.
                    synchronized (ThermalSettings.class) {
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
