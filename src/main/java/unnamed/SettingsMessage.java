/*
 * Holds a description, visible and archived flags, a list of tags, a level, a last-updated time
 * and presence bits. A registered DEFAULT_INSTANCE is created at class load. dispatch returns it,
 * fresh instances, builders seeded from it, or a lazily shared parser.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public String description = "";
    /**
     * visible and archived start true rather than Java's false, so both fresh instances and the
     * default report true until changed.
     */
    public boolean visible = true;
    /**
     * tags starts as the shared EmptyProtobufList.EMPTY, so it is never null.
     */
    public ProtoList tags = EmptyProtobufList.EMPTY;
    public boolean archived = true;
    public int level;
    public long lastUpdated;
    public int presenceBits;

    public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema array names UsageSummary.class, which ties one field to that message
                // type.
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", UsageSummary.class, ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            // The volatile write publishes the fully built parser to threads that
                            // skip the lock.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    private SettingsMessage() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

}
