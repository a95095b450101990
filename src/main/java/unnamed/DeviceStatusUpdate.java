/*
 * Message with a repeated entries field and an int errorCount. The static block registers the
 * default instance before any dynamicMethod call can return it. Each parser, builder or
 * new-instance request is answered from that instance or a fresh one.
 */
package unnamed;

public final class DeviceStatusUpdate extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DeviceStatusUpdate DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Begins as the shared EmptyProtobufList.EMPTY, so entries is not null on a new message;
     * errorCount starts at 0.
     */
    public ProtoList entries = EmptyProtobufList.EMPTY;
    public int errorCount;

    static {
        DeviceStatusUpdate instance = new DeviceStatusUpdate();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceStatusUpdate.class, instance);
    }

    private DeviceStatusUpdate() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DeviceStatusUpdate();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceStatusUpdate.class) {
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
