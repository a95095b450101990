package unnamed;

public final class MeasurementMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final MeasurementMessage DEFAULT_INSTANCE = new MeasurementMessage(0);
    public int kind;
    public long timestamp;
    public TextPair label;

    static {
        GeneratedMessageLite.registerDefaultInstance(MeasurementMessage.class, DEFAULT_INSTANCE);
    }

    private MeasurementMessage() {}

    @Override
    public final Object a(final int i, final Object o) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", ""};
                return new RawMessageInfo(MeasurementMessage.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new MeasurementMessage(0);
            }
            case 4: {
                return new MessageBuilder<>(MeasurementMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return MeasurementMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                final ProtoParser protoFactory = MeasurementMessage.PARSER;
                if (protoFactory == null) {
                    synchronized (MeasurementMessage.class) {
                        ProtoParser lockedParser;
                        if ((lockedParser = MeasurementMessage.PARSER) == null) {
                            final InstanceBasedParser parser = new InstanceBasedParser(MeasurementMessage.DEFAULT_INSTANCE);
                            MeasurementMessage.PARSER = parser;
                            lockedParser = parser;
                        }
                        return lockedParser;
                    }
                }
                return protoFactory;
            }
            default: {
                throw null;
            }
        }
    }

    public MeasurementMessage(int i) {}
}
