/*
 * Carries one brightness record: a timestamp, brightness and lux values, a source string, several
 * flags and counts, and a list of extra lux readings. A shared default instance is made and
 * registered when the class loads, and dynamicMethod returns it, a fresh message, a builder, the
 * message info or the parser.
 */
package unnamed;

public final class BrightnessProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BrightnessProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public long timestamp;
    public float brightness_;
    public String source_ = "";
    public float lux_;
    public boolean power_;
    public boolean repeated_;
    public float luxStddev_;
    public int count_;
    public boolean screenOn_;
    public int interval_;
    public long lastAdjustmentTimeJiffies_;
    /**
     * Starts as the shared empty list, so an unset extraLux_ is empty rather than null.
     */
    public ProtoLongList extraLux_ = EmptyProtobufList.EMPTY;

    static {
        BrightnessProto instance = new BrightnessProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BrightnessProto.class, instance);
    }

    private BrightnessProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BrightnessProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                // PARSER is volatile and checked again under the class lock, so racing first
                // callers store only one ParserImpl and all of them get that one.
                if (parser == null) {
                    synchronized (BrightnessProto.class) {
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
