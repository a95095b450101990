/*
 * Protobuf-lite message for the GetFeatures response, holding a features list that starts empty.
 * Like the request, it registers one default instance at class load, and its a(int, Object) hook
 * returns the default instance, new instances, builders, schema info or a shared parser depending
 * on the operation number.
 */
package unnamed;

public final class GetFeaturesResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    public static final GetFeaturesResponse defaultInstance = new GetFeaturesResponse();
    public static final GetFeaturesResponse DEFAULT_INSTANCE = defaultInstance;
    /**
     * Starts empty for every new instance, the default instance included.
     */
    public ProtoList features = ProtobufArrayList.emptyList();

    static {
        GeneratedMessageLite.registerDefaultInstance(GetFeaturesResponse.class, defaultInstance);
    }

    private GetFeaturesResponse() {
    }

    // Generated-message hook that dispatches on the requested operation.
    @Override
    public final Object a(int i, Object obj) {
        // Same numbering as GetFeaturesRequest: 1 returns 1, 3 schema info, 4 an instance, 5 a
        // builder, 6 the default instance, 7 the parser; any other value throws.
        int operation = i - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            if (operation != 6) {
                                throw null;
                            }
                            ProtoParser currentParser = GetFeaturesResponse.parser;
                            // Built at most once under the class lock, then read without locking
                            // through the volatile field.
                            if (currentParser == null) {
                                synchronized (GetFeaturesResponse.class) {
                                    ProtoParser lockedParser = GetFeaturesResponse.parser;
                                    if (lockedParser == null) {
                                        lockedParser = new InstanceBasedParser(GetFeaturesResponse.defaultInstance);
                                        GetFeaturesResponse.parser = lockedParser;
                                    }
                                    return lockedParser;
                                }
                            }
                            return currentParser;
                        }
                        return GetFeaturesResponse.defaultInstance;
                    }
                    return new MessageBuilder<>(GetFeaturesResponse.defaultInstance);
                }
                return new GetFeaturesResponse();
            }
            // Unlike the request, schema info here gets a one-element objects array.
            Object[] objects = {""};
            GetFeaturesResponse instance = GetFeaturesResponse.defaultInstance;
            return new RawMessageInfo(instance, "", objects);
        }
        return (byte) 1;
    }
}
