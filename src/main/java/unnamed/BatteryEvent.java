/*
 * Protobuf-lite message with a tag, a millisecond timestamp and a presence bit field. One default
 * instance is built and registered when the class loads. The runtime gets new instances, builders,
 * schema info and a lazily created parser from that instance through dispatch.
 */
package unnamed;

public final class BatteryEvent extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public String tag;
    public long timestampMillis;
    public int bitField0;
    public static final BatteryEvent DEFAULT_INSTANCE;
    /**
     * Set on the first parser request and shared after that. It is volatile so the unlocked read
     * sees a fully built parser.
     */
    private static volatile ProtoFactory parser;


    static {
        BatteryEvent batteryEvent = new BatteryEvent();
        DEFAULT_INSTANCE = batteryEvent;
        GeneratedMessageLite.registerDefaultInstance(BatteryEvent.class, batteryEvent);
    }

    private BatteryEvent() {
        this.tag = "";
    }

    /**
     * Case 1 returns the byte 1, 3 schema info over the default instance, 4 a new empty message, 5
     * a builder on the default instance, 6 that instance and 7 the parser. Any other code reaches
     * throw null, which raises a NullPointerException.
     */
    @Override
    public final Object dispatch(int method, Object arg) {
        BatteryEvent batteryEvent;
        switch (method) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objectArray = {"", "", ""};
                batteryEvent = DEFAULT_INSTANCE;
                return new RawMessageInfo(batteryEvent, "", objectArray);
            }
            case 4: {
                return new BatteryEvent();
            }
            case 5: {
                return new MessageBuilder<>(BatteryEvent.DEFAULT_INSTANCE);
            }
            case 6: {
                return BatteryEvent.DEFAULT_INSTANCE;
            }
            case 7: {
                ProtoFactory protoFactory = parser;

                if (protoFactory == null) {
                    Class batteryEventClass = BatteryEvent.class;

                    synchronized (batteryEventClass) {
                        protoFactory = parser;
                        if (protoFactory == null) {
                            protoFactory = new ParserImpl(BatteryEvent.DEFAULT_INSTANCE);
                            BatteryEvent.parser = protoFactory;
                        }

                        return protoFactory;
                    }
                }

                return protoFactory;
            }
            default:
                throw null;
        }
    }
}
