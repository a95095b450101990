package unnamed;

public final class PowerSample extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final PowerSample DEFAULT_INSTANCE = new PowerSample();
    public ProtoDoubleList data;
    public int index;
    public PeriodSchedulerConfig config;
    public double value;
    public ProtoDoubleList metadata;

    static {
        GeneratedMessageLite.registerDefaultInstance(PowerSample.class, DEFAULT_INSTANCE);
    }

    private PowerSample() {
        this.metadata = ProtobufArrayList.emptyList();
        this.data = ProtobufArrayList.emptyList();
    }

    @Override
    public final Object a(final int i, final Object o) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", "", "", ""};
                return new RawMessageInfo(PowerSample.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new PowerSample();
            }
            case 4: {
                return new MessageBuilder<>(PowerSample.DEFAULT_INSTANCE);
            }
            case 5: {
                return PowerSample.DEFAULT_INSTANCE;
            }
            case 6: {
                final ProtoParser protoFactory = PowerSample.PARSER;
                if (protoFactory == null) {
                    ProtoParser parser;
                    synchronized (PowerSample.class) {
                        if ((parser = PowerSample.PARSER) == null) {
                            parser = new InstanceBasedParser(PowerSample.DEFAULT_INSTANCE);
                            PowerSample.PARSER = parser;
                        }
                    }
                    return parser;
                }
                return protoFactory;
            }
            default: {
                throw null;
            }
        }
    }
}
