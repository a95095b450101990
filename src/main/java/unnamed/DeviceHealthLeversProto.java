/*
 * Message with two int fields and three nested messages (window, throttle, schedule), a default
 * instance registered at class load and a parser built on first request; dynamicMethod answers
 * numbered framework requests.
 */
package unnamed;

public final class DeviceHealthLeversProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Written at most once, inside the double-checked block in dynamicMethod; volatile, so a
     * thread that reads it non-null sees a fully built parser.
     */
    private static volatile ProtoFactory PARSER;
    public static final DeviceHealthLeversProto DEFAULT_INSTANCE = new DeviceHealthLeversProto(0);
    public int version;
    public int level;
    public MaintenanceWindowProto window;
    public ThrottleStateProto throttle;
    public ThrottleTierProto schedule;

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceHealthLeversProto.class, DEFAULT_INSTANCE);
    }

    private DeviceHealthLeversProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Request numbers are shifted by one, so request 1 reaches case 0; request 2, zero,
        // negatives and anything above 7 reach the default, which throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                DeviceHealthLeversProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new DeviceHealthLeversProto(0);
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    // PARSER is read again under the class lock so that two threads racing past
                    // the first null check do not each create a parser.
                    synchronized (DeviceHealthLeversProto.class) {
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

    /**
     * The int argument is ignored; this overload exists so the static field and case 3 can reach
     * the private constructor.
     */
    public DeviceHealthLeversProto(int i) {
        this();
    }
}
