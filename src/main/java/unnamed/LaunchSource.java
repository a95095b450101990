/*
 * A protobuf-lite message with a presence bit field, an int source kind and three string fields.
 * The protobuf runtime reaches its schema, new instances, builders, the shared default and a
 * lazily built parser through dynamicMethod, keyed by operation code.
 */
package unnamed;

/**
 * Where an app launch in an AppUsageRecord came from: the kind of source, its label, and the
 * package and activity that started the app.
 */
public final class LaunchSource extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LaunchSource DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public int sourceType;
    /**
     * The three string fields start as empty strings, so they are never null on a new message.
     */
    public String sourceLabel = "";
    public String sourcePackage = "";
    public String sourceActivity = "";

    static {
        LaunchSource instance = new LaunchSource();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LaunchSource.class, instance);
    }

    private LaunchSource() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted down by one; code 1 is the initialization check and always answers 1,
        // and code 2 or any unlisted code throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new LaunchSource();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is copied to a local and, only when null, re-checked under
                // the class lock, so concurrent first requests still publish a single parser.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (LaunchSource.class) {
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
