/*
 * Protobuf-lite message of a package name, a name, a type, a timestamp and a label. It uses the
 * same default-instance and dynamicMethod plumbing as the other messages here.
 */
package unnamed;

public final class UsageKey extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UsageKey DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    /**
     * String fields start as empty strings, so a fresh or default instance never holds null in
     * them.
     */
    public String packageName = "";
    public String name = "";
    public int type;
    public long timestamp;
    public String label = "";

    static {
        UsageKey instance = new UsageKey();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(UsageKey.class, instance);
    }

    private UsageKey() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new UsageKey();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once into a local. Only when
                // that is null does the thread lock the class and read again, so concurrent first
                // calls create a single ParserImpl and later calls skip the lock.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (UsageKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
