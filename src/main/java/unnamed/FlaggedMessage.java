/*
 * Holds a level, a code and an active flag. One registered DEFAULT_INSTANCE is created at class
 * load. dispatch returns it, fresh instances, builders seeded from it, or a parser created on
 * first request and reused after.
 */
package unnamed;

public final class FlaggedMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public int level;
    public int code;
    public boolean active;

    public static final FlaggedMessage DEFAULT_INSTANCE = new FlaggedMessage(0);
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // Selector 1 returns the byte 1 without inspecting any field.
                return (byte) 1;
            case 2:
                // The schema array includes EnumVerifiers.MODE_VERIFIER, the same verifier that
                // DetailMessage uses.
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.MODE_VERIFIER, ""});
            case 3:
                return new FlaggedMessage(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (FlaggedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                // Every caller after the first gets the same ParserImpl instance.
                return parser;
            default:
                throw null;
        }
    }

    private FlaggedMessage() {
    }

    /**
     * The int argument is unused; DEFAULT_INSTANCE and case 3 pass 0.
     */
    public FlaggedMessage(int i) {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FlaggedMessage.class, DEFAULT_INSTANCE);
    }

}
