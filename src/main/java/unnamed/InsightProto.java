/*
 * A protobuf-lite message with a presence bit field and two long elapsed-time fields. The runtime
 * drives it through dynamicMethod, which hands out the schema, new instances, builders, the shared
 * default and a parser built lazily on first request.
 */
package unnamed;

public final class InsightProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final InsightProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public long promptElapsedMs;
    public long generationElapsedMs;

    static {
        InsightProto instance = new InsightProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(InsightProto.class, instance);
    }

    private InsightProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted down by one: code 1 is the initialization check and always answers 1,
        // while code 2 and any unlisted code fall to default and throw a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new InsightProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local so the common path costs one read;
                // the re-read under the class lock keeps two threads from each creating a parser.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (InsightProto.class) {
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
