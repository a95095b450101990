/*
 * Lite protobuf-style message wrapping a repeated list of ModelInfo entries. It uses the same
 * pattern as the other messages here: a default instance registered at class load and an
 * integer-coded dynamicMethod.
 */
package unnamed;

public final class ModelInfoList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ModelInfoList DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public ProtoList models_;

    static {
        ModelInfoList modelInfoList = new ModelInfoList();
        DEFAULT_INSTANCE = modelInfoList;
        GeneratedMessageLite.registerDefaultInstance(ModelInfoList.class, modelInfoList);
    }

    private ModelInfoList() {
        // Starts as the shared empty list rather than null.
        this.models_ = EmptyProtobufList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Code 2 and codes above 7 land in the default branch and throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema info carries ModelInfo.class alongside the field entry, which links
                // the repeated field to its element type.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ModelInfo.class});
            case 3:
                return new ModelInfoList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field once and rechecking under the class lock yields a
                // single parser even when first calls run concurrently.
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (ModelInfoList.class) {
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
