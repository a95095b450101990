package unnamed;

public final class CacheEntryProto extends ProtoMessage implements MessageLiteHandler {
    public static final CacheEntryProto DEFAULT_INSTANCE = new CacheEntryProto();
    public int bitField;
    public RequestSignatureProto requestSignature;
    public String content = "";

    static {
        ProtoMessage.registerDefaultInstance(CacheEntryProto.class, DEFAULT_INSTANCE);
    }

    private CacheEntryProto() {
    }

    // Generated message dispatch, selected by operation index.
    @Override
    protected final Object dispatchOperation(int i, Object o) {
        int operation = i - 1;
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        if (operation != 6) {
                            return null;
                        }
                        return ProtoMessage.defaultInitialized(CacheEntryProto.class);
                    }
                    return CacheEntryProto.DEFAULT_INSTANCE;
                }
                return new ProtoBuilder<>(CacheEntryProto.DEFAULT_INSTANCE);
            }
            return new CacheEntryProto();
        }
        Object[] os = {"", "", ""};
        CacheEntryProto defaultInstance = CacheEntryProto.DEFAULT_INSTANCE;
        return new ProtoSchemaInfo(defaultInstance, "", os);
    }
}
