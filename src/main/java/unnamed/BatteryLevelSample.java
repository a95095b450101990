/*
 * Protobuf-lite message for one battery reading: a timestamp, a battery level, a charge level and
 * a presence bit field, all zero in a new instance. dispatch returns new instances, builders, the
 * default instance, schema info and a parser created lazily under double-checked locking.
 */
package unnamed;

public final class BatteryLevelSample extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final BatteryLevelSample DEFAULT_INSTANCE;
    /**
     * Presence bits for the three numeric fields; zero means none of them has been set.
     */
    public int bitField0;
    public long timestampMillis;
    public long batteryLevel;
    public long chargeLevel;
    private static volatile ProtoFactory parser;

    static {
        // Built through the int constructor, whose argument is ignored; case 4 below does the
        // same.
        BatteryLevelSample batteryLevelSample = new BatteryLevelSample(0);
        DEFAULT_INSTANCE = batteryLevelSample;
        GeneratedMessageLite.registerDefaultInstance(BatteryLevelSample.class, batteryLevelSample);
    }

    @Override
    public final Object dispatch(int method, Object arg) {
        BatteryLevelSample batteryLevelSample;
        switch (method) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objectArray = {"", "", "", ""};
                batteryLevelSample = BatteryLevelSample.DEFAULT_INSTANCE;
                return new RawMessageInfo(batteryLevelSample, "", objectArray);
            }
            case 4: {
                return new BatteryLevelSample(0);
            }
            case 5: {
                return new MessageBuilder<>(BatteryLevelSample.DEFAULT_INSTANCE);
            }
            case 6: {
                return BatteryLevelSample.DEFAULT_INSTANCE;
            }
            case 7: {
                // Read once without locking. Only when it is null is the class locked and the
                // field checked again before the parser is created.
                ProtoFactory protoFactory = parser;

                if (protoFactory == null) {
                    Class batteryLevelSampleClass = BatteryLevelSample.class;

                    synchronized (batteryLevelSampleClass) {
                        protoFactory = parser;
                        if (protoFactory == null) {
                            protoFactory = new ParserImpl(BatteryLevelSample.DEFAULT_INSTANCE);
                            BatteryLevelSample.parser = protoFactory;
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

    private BatteryLevelSample() {
    }

    /**
     * The argument is not used; the instance is the same as one made by the private constructor.
     */
    public BatteryLevelSample(int i) {
    }
}
