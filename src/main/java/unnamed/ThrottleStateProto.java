/*
 * Message with int counters, a bit field, a last-update time and a repeated history list. The
 * default instance is built in the static block and then registered, addAllHistory appends to the
 * list, and dynamicMethod serves the builder, default instance and a lazily created parser.
 */
package unnamed;

public final class ThrottleStateProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ThrottleStateProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int level;
    public int count;
    public int flags;
    public int bitField;
    public long lastUpdateMs;
    public ProtoList history;

    static {
        // Built through the private constructor, so the default instance already has the empty
        // list as its history.
        ThrottleStateProto instance = new ThrottleStateProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ThrottleStateProto.class, instance);
    }

    /** Appends the package names to history; a read-only list is copied first. */
    public final void addAllHistory(Iterable<String> packageNames) {
        // The check runs before the loop, so even an empty packageNames replaces a read-only list
        // with its copy.
        if (!history.isModifiable()) {
            history = GeneratedMessageLite.mutableCopy(history);
        }
        // Names are added in iteration order; a null packageNames throws NullPointerException from
        // the for-each.
        for (String packageName : packageNames) {
            history.add(packageName);
        }
    }

    private ThrottleStateProto() {
        // Starting every message from the shared empty list means history is never null before the
        // first append.
        this.history = EmptyProtobufList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Shifted by one: request 1 reaches case 0, while request 2, values below 1 and values
        // above 7 reach the default and throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                ThrottleStateProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ThrottleStateProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    // PARSER is read again under the class lock so that only one thread creates
                    // and publishes the parser.
                    synchronized (ThrottleStateProto.class) {
                        ProtoFactory currentParser = PARSER;
                        if (currentParser == null) {
                            currentParser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = currentParser;
                        }
                        return currentParser;
                    }
                }

                return parser;
            default:
                throw null;
        }
    }
}
