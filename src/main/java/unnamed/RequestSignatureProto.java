/*
 * Protocol-buffer lite form of RequestSignature: dates and zone as strings, the result type as its
 * number and the instant as epoch milliseconds. CacheEntryWriter sets bitField bits 1, 2, 4, 8 and
 * 16 for targetDate, timeZoneId, receivingDate, resultTypeNumber and requestInstantMillis.
 */
package unnamed;

public final class RequestSignatureProto extends GeneratedMessageLite implements MessageLiteHandler {
    public static final RequestSignatureProto DEFAULT_INSTANCE = new RequestSignatureProto();
    public int bitField;
    public int resultTypeNumber;
    public long requestInstantMillis;
    public String targetDate = "";
    public String timeZoneId = "";
    public String receivingDate = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(RequestSignatureProto.class, DEFAULT_INSTANCE);
    }

    private RequestSignatureProto() {
    }

    // Generated message dispatch, selected by operation index.
    @Override
    protected final Object dispatchOperation(int i, Object o) {
        // Same dispatch as the other messages: 2 gives schema info, 3 a new message, 4 a builder,
        // 5 the default instance and 6 the parser. Anything else gives null.
        int operation = i - 1;
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        if (operation != 6) {
                            return null;
                        }
                        return GeneratedMessageLite.parserFor(RequestSignatureProto.class);
                    }
                    return RequestSignatureProto.DEFAULT_INSTANCE;
                }
                return new MessageBuilder<>(RequestSignatureProto.DEFAULT_INSTANCE);
            }
            return new RequestSignatureProto();
        }
        Object[] os = {"", "", "", "", "", ""};
        RequestSignatureProto defaultInstance = RequestSignatureProto.DEFAULT_INSTANCE;
        return new ProtoSchemaInfo(defaultInstance,
                "",
                os);
    }
}
