/*
 * Protocol-buffer lite message whose single field, entries, maps string keys to CacheEntryProto
 * values. CacheEntryWriter fills it using date strings as keys.
 */
package unnamed;

public final class CacheIndexProto extends GeneratedMessageLite implements MessageLiteHandler {
    public static final CacheIndexProto DEFAULT_INSTANCE = new CacheIndexProto();
    /**
     * Starts as the shared empty map field, so writers must copy it before adding entries, as
     * CacheEntryWriter does when the map is not mutable.
     */
    public MapFieldLite entries = MapFieldLite.emptyMapField();

    static {
        GeneratedMessageLite.registerDefaultInstance(CacheIndexProto.class, DEFAULT_INSTANCE);
    }

    private CacheIndexProto() {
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
                        return GeneratedMessageLite.parserFor(CacheIndexProto.class);
                    }
                    return CacheIndexProto.DEFAULT_INSTANCE;
                }
                return new MessageBuilder<>(CacheIndexProto.DEFAULT_INSTANCE);
            }
            return new CacheIndexProto();
        }
        Object[] os = new Object[2];
        os[0] = "";
        WireFieldType keyType = WireFieldType.STRING;
        WireFieldType valueType = WireFieldType.MESSAGE;
        CacheEntryProto valueDefault = CacheEntryProto.DEFAULT_INSTANCE;
        // The schema describes each map entry as a string key and a message value whose default is
        // CacheEntryProto's default instance.
        os[1] = new MapEntryInfo(keyType, "", valueType, valueDefault);
        CacheIndexProto defaultInstance = CacheIndexProto.DEFAULT_INSTANCE;
        return new ProtoSchemaInfo(defaultInstance, "", os);
    }
}
