/*
 * Holds a configuration record: a title, a version, an enabled flag, an entry count and two lists.
 * Class loading creates and registers a single DEFAULT_INSTANCE. dispatch returns that instance,
 * builders seeded from it, fresh instances, or one lazily built parser.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public String title = "";
    public long version;
    public boolean enabled;
    public int entries;
    /**
     * Both lists start as the shared EmptyProtobufList.EMPTY, so an unset list reads as empty,
     * never null.
     */
    public ProtoList extras = EmptyProtobufList.EMPTY;
    public ProtoList items = EmptyProtobufList.EMPTY;

    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema array references EnumVerifiers.ENTRY_VERIFIER and the DetailMessage
                // and FlaggedMessage classes, which ties this message to those types.
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EnumVerifiers.ENTRY_VERIFIER, "", DetailMessage.class, "", "", FlaggedMessage.class});
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy init: once PARSER is set, the volatile read skips the lock.
                // The second read under the class lock keeps two racing threads from each building
                // a ParserImpl.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other selector ends here, including 2, which no case matches; throwing null
                // raises a NullPointerException.
                throw null;
        }
    }

    private ConfigMessage() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

}
