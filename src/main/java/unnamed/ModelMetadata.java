/*
 * Lite protobuf-style message holding flags, a model name, a repeated list of checkpoint entries
 * and a description. It is registered as a default instance at class load and served through the
 * integer-coded dynamicMethod.
 */
package unnamed;

public final class ModelMetadata extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ModelMetadata DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int flags_;
    public String modelName_;
    public ProtoList checkpointPaths_;
    public String description_;

    static {
        ModelMetadata modelMetadata = new ModelMetadata();
        DEFAULT_INSTANCE = modelMetadata;
        GeneratedMessageLite.registerDefaultInstance(ModelMetadata.class, modelMetadata);
    }

    /**
     * The strings and the list get non-null empty defaults, so reads on a fresh instance need no
     * null checks.
     */
    private ModelMetadata() {
        this.modelName_ = "";
        this.checkpointPaths_ = EmptyProtobufList.EMPTY;
        this.description_ = "";
    }

    @Override 
    public final Object dynamicMethod(int i, Object obj) {
        // Codes are shifted down by one; code 2 and codes above 7 throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ViewportState.class appears among the schema objects as the message type tied to
                // one of the fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ViewportState.class, ""});
            case 3:
                return new ModelMetadata();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked on the volatile field, so at most one parser is created.
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (ModelMetadata.class) {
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
