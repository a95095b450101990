package unnamed;

public final class PowerRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final PowerRecord DEFAULT_INSTANCE = new PowerRecord();
    public ProtoDoubleList data;
    public int index;
    public PeriodSchedulerConfig config;
    public double value;
    public ProtoDoubleList metadata;

    static {
        GeneratedMessageLite.registerDefaultInstance(PowerRecord.class, DEFAULT_INSTANCE);
    }

    private PowerRecord() {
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
                return new RawMessageInfo(PowerRecord.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new PowerRecord();
            }
            case 4: {
                return new MessageBuilder<>(PowerRecord.DEFAULT_INSTANCE);
            }
            case 5: {
                return PowerRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                final ProtoParser protoFactory = PowerRecord.PARSER;
                if (protoFactory == null) {
                    ProtoParser parser;
                    synchronized (PowerRecord.class) {
                        if ((parser = PowerRecord.PARSER) == null) {
                            parser = new InstanceBasedParser(PowerRecord.DEFAULT_INSTANCE);
                            PowerRecord.PARSER = parser;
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
