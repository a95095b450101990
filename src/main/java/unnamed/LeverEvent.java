/*
 * A lite protobuf message that pairs a time delta and level and percent drops with nested
 * LeverSettings and LeverStates messages and a repeated samples list; dynamicMethod serves it to
 * the GeneratedMessageLite runtime.
 */
package unnamed;

public final class LeverEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LeverEvent DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public long timeDeltaMillis;
    public LeverSettings settings;
    public LeverStates states;
    public long levelDrop;
    public int percentDrop;
    /**
     * Starts as the shared EMPTY list, which makeSamplesImmutable replaces with a copy whenever
     * the list is not modifiable.
     */
    public ProtoList samples = EmptyProtobufList.EMPTY;

    static {
        LeverEvent instance = new LeverEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LeverEvent.class, instance);
    }

    private LeverEvent() {
    }

    /**
     * Leaves samples writable: a list that is not modifiable is swapped for a mutable copy of it,
     * while a modifiable list is kept as is.
     */
    public final void makeSamplesImmutable() {
        if (!samples.isModifiable()) {
            samples = GeneratedMessageLite.mutableCopy(samples);
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LeverEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (LeverEvent.class) {
                        // Checked again under the lock so that only one ParserImpl is ever
                        // published to PARSER.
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
