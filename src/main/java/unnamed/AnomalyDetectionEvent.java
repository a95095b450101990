/*
 * A lite protobuf message with a string tag, three int fields and a presence bit field. The static
 * block creates one default instance and registers it with GeneratedMessageLite. dynamicMethod
 * answers the library's requests with that instance, a new instance, a builder over it, the
 * message info, or a parser created on first use.
 */
package unnamed;

public final class AnomalyDetectionEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AnomalyDetectionEvent DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public String tag = "";
    public int anomalyTypeId;
    public int detectorIndex;
    public int eventIndex;

    static {
        AnomalyDetectionEvent instance = new AnomalyDetectionEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AnomalyDetectionEvent.class, instance);
    }

    private AnomalyDetectionEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Branches key on method minus one, so method 1 answers byte 1 and method 7 returns the
        // parser. Method 2 has no branch and, like any unlisted code, reaches the default throw,
        // which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AnomalyDetectionEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once without the lock and checked again under the
                // class lock, so concurrent first calls create only one ParserImpl.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AnomalyDetectionEvent.class) {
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
