/*
 * Protobuf-lite message for the GetFeatures request, with no fields of its own. One default
 * instance is registered with GeneratedMessageLite at class load. The a(int, Object) hook returns
 * that instance, new instances, builders, schema info or a lazily created shared parser, depending
 * on the operation number.
 */
package unnamed;

public final class GetFeaturesRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    /**
     * DEFAULT_INSTANCE below is the same object, so either name can be used.
     */
    public static final GetFeaturesRequest defaultInstance = new GetFeaturesRequest(0);
    public static final GetFeaturesRequest DEFAULT_INSTANCE = defaultInstance;

    static {
        // Registration runs after defaultInstance is assigned, because static initializers run in
        // text order.
        GeneratedMessageLite.registerDefaultInstance(GetFeaturesRequest.class, defaultInstance);
    }

    private GetFeaturesRequest() {
    }

    // Generated-message hook that dispatches on the requested operation.
    @Override
    public final Object a(int i, Object obj) {
        // Operation numbers start at 1: i = 1 returns 1, 3 schema info, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 the parser; i = 2 and any other value throw
        // NullPointerException.
        int operation = i - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            if (operation != 6) {
                                throw null;
                            }
                            ProtoParser currentParser = GetFeaturesRequest.parser;
                            // Double-checked creation, so all callers share one parser built from
                            // the default instance.
                            if (currentParser == null) {
                                synchronized (GetFeaturesRequest.class) {
                                    ProtoParser lockedParser = GetFeaturesRequest.parser;
                                    if (lockedParser == null) {
                                        lockedParser = new InstanceBasedParser(GetFeaturesRequest.defaultInstance);
                                        GetFeaturesRequest.parser = lockedParser;
                                    }
                                    return lockedParser;
                                }
                            }
                            return currentParser;
                        }
                        return GetFeaturesRequest.defaultInstance;
                    }
                    return new MessageBuilder<>(GetFeaturesRequest.defaultInstance);
                }
                return new GetFeaturesRequest(0);
            }
            GetFeaturesRequest instance = GetFeaturesRequest.defaultInstance;
            // Schema info is built without an objects array.
            return new RawMessageInfo(instance, "", null);
        }
        return (byte) 1;
    }

    public GetFeaturesRequest(int i) {
    }
}
