/*
 * Message type with an Envelope, a double and two double lists, plus one default instance
 * registered with GeneratedMessageLite at class load. dynamicMethod switches on methodToInvoke
 * minus one and returns the byte 1, message info with four entries, a new instance, a builder, the
 * default or a shared parser; unlisted values return null.
 */
package unnamed;

public final class MetricSample extends GeneratedMessageLite implements MessageView {

    public static final MetricSample DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    public Envelope periodScheme;

    public double decay;

    /**
     * Both lists start as the shared EmptyProtobufList.EMPTY rather than null, so a fresh instance
     * has empty lists.
     */
    public ProtoDoubleList weightedEventCounts = EmptyProtobufList.EMPTY;

    public ProtoDoubleList weightedMillis = EmptyProtobufList.EMPTY;

    static {
        MetricSample metricSample = new MetricSample();
        DEFAULT_INSTANCE = metricSample;
        GeneratedMessageLite.registerDefaultInstance(MetricSample.class, metricSample);
    }

    private MetricSample() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        MessageParser parser;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new MetricSample();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile parser is read once; on null, a second read under the class lock
                // makes sure only one parser is created.
                MessageParser current = PARSER;
                if (current == null) {
                    synchronized (MetricSample.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return current;
            default:
                return null;
        }
    }

}
