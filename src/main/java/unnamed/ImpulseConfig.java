/*
 * Message class in the lite-message style: one shared DEFAULT_INSTANCE registered at class load,
 * and dynamicMethod answering numbered requests about it. Codes 1, 3, 4, 5, 6 and 7 return a
 * constant byte, message info, a new empty instance, a builder over the default, the default
 * itself and a lazily created shared parser; any other code throws.
 */
package unnamed;

public final class ImpulseConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoFactory parserInstance;
    public static final ImpulseConfig DEFAULT_INSTANCE = new ImpulseConfig();
    public int version;
    public AccessConfig access;
    /**
     * Starts as the empty string rather than null.
     */
    public String name = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ImpulseConfig.class, DEFAULT_INSTANCE);
    }

    private ImpulseConfig() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        switch (method) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] fields = new Object[]{"", "", ""};
                ImpulseConfig defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fields);
            }
            case 4: {
                return new ImpulseConfig();
            }
            case 5: {
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
            case 7: {
                ProtoFactory parser = parserInstance;
                // Double-checked creation: the volatile field is read once without the lock and
                // again under the class lock, so only one ParserImpl is stored and every later
                // caller gets that one.
                if (parser == null) {
                    synchronized (ImpulseConfig.class) {
                        ProtoFactory created = parserInstance;
                        if (created == null) {
                            created = new ParserImpl(DEFAULT_INSTANCE);
                            parserInstance = created;
                        }
                        return created;
                    }
                }
                return parser;
            }
            default:
                // throw null raises a NullPointerException.
                throw null;
        }
    }
}
