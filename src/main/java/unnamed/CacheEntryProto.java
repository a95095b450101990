/*
 * Protocol-buffer lite message that holds cached content together with its RequestSignatureProto.
 * CacheEntryWriter sets bit 1 of bitField for content and bit 2 for the signature.
 */
package unnamed;

public final class CacheEntryProto extends GeneratedMessageLite implements MessageLiteHandler {
    /**
     * The shared default instance, registered in the static block so the message runtime can look
     * it up by class.
     */
    public static final CacheEntryProto DEFAULT_INSTANCE = new CacheEntryProto();
    public int bitField;
    public RequestSignatureProto requestSignature;
    public String content = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CacheEntryProto.class, DEFAULT_INSTANCE);
    }

    private CacheEntryProto() {
    }

    // Generated message dispatch, selected by operation index.
    @Override
    protected final Object dispatchOperation(int i, Object o) {
        // Shifts the index down by one. Operations 2 to 6 return schema info, a fresh message, a
        // builder, the default instance and a parser, in that order; any other value returns null.
        int operation = i - 1;
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        if (operation != 6) {
                            return null;
                        }
                        return GeneratedMessageLite.parserFor(CacheEntryProto.class);
                    }
                    return CacheEntryProto.DEFAULT_INSTANCE;
                }
                return new MessageBuilder<>(CacheEntryProto.DEFAULT_INSTANCE);
            }
            return new CacheEntryProto();
        }
        Object[] os = {"", "", ""};
        CacheEntryProto defaultInstance = CacheEntryProto.DEFAULT_INSTANCE;
        return new ProtoSchemaInfo(defaultInstance, "", os);
    }
}
