/*
 * Lite protobuf-style message holding an int version, a name and an extra-info byte string. Its
 * single default instance is registered when the class loads. dynamicMethod answers integer codes
 * with that instance, fresh instances, builders, schema info or a lazily built shared parser.
 */
package unnamed;

public final class ModelInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ModelInfo DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int version_;
    public String name_;
    public ByteString extraInfo_;

    static {
        ModelInfo modelInfo = new ModelInfo();
        DEFAULT_INSTANCE = modelInfo;
        GeneratedMessageLite.registerDefaultInstance(ModelInfo.class, modelInfo);
    }

    private ModelInfo() {
        // Non-null defaults for the name and the byte string.
        this.name_ = "";
        this.extraInfo_ = ByteString.EMPTY;
    }

    @Override 
    public final Object dynamicMethod(int i, Object obj) {
        // Codes are shifted down by one; code 2 and codes above 7 reach the default branch and
        // throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ModelInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked on the volatile field, so concurrent first calls create only one
                // parser.
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (ModelInfo.class) {
                        protoFactory = PARSER;
                        if (protoFactory == null) {
                            protoFactory = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = protoFactory;
                        }
                    }
                }
                return protoFactory;
            default:
                throw null;
        }
    }
}
