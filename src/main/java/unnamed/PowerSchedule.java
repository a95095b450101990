/*
 * Defines a GeneratedMessageLite message of a repeating flag and start and end longs, with
 * bitField0_ for presence. The class-load block registers the default instance. dispatch returns
 * that instance, new instances, builders or the lazily made parser, depending on the operation
 * code.
 */
package unnamed;

public final class PowerSchedule extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PowerSchedule DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public boolean repeating;
    public long start;
    public long end;

    private PowerSchedule() {}

    @Override
    public final Object dispatch(int method, Object args) {
        ProtoFactory parser;
        byte b = 1;
        switch (method - 1) {
            case 0:
                // Code 1 (case 0) always answers 1, meaning the message is initialized.
                return Byte.valueOf(b);
            case 2:
                Object[] objArr = {"", "", "", ""};
                PowerSchedule powerSchedule = DEFAULT_INSTANCE;
                return new RawMessageInfo(powerSchedule, "", objArr);
            case 3:
                // The int argument is ignored; it only selects the public constructor.
                return new PowerSchedule(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Once PARSER is set, callers return it without taking the lock.
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (PowerSchedule.class) {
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

    /**
     * The parameter is unused. This constructor is public so the static block and case 3 can build
     * instances.
     */
    public PowerSchedule(int i) {}

    static {
        PowerSchedule powerSchedule = new PowerSchedule(0);
        DEFAULT_INSTANCE = powerSchedule;
        GeneratedMessageLite.registerDefaultInstance(PowerSchedule.class, powerSchedule);
    }
}
