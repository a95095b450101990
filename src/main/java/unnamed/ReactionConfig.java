/*
 * A message of two strings and a list of preconditions, with a registered default instance and a
 * dynamicMethod that answers the message runtime's requests by code. Instances come only from the
 * static block and from dynamicMethod, because the constructor is private.
 */
package unnamed;

/**
 * A reaction the adapter can run for an anomalous entity: its name, the adapter method, and the
 * rules whose last evaluation must have found an issue.
 */
public final class ReactionConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ReactionConfig DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public String name = "";
    public String methodName = "";
    /**
     * Each new instance, the default included, starts with the same EMPTY list object, so it
     * begins with no preconditions.
     */
    public ProtoList preConditions = EmptyProtobufList.EMPTY;

    static {
        ReactionConfig instance = new ReactionConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ReactionConfig.class, instance);
    }

    private ReactionConfig() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // After the shift by one, code 3 returns the schema and 4 to 7 return a new instance, a
        // builder, the default instance and the parser. Any other code throws a
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Three entries, one for each instance field.
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ReactionConfig();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The re-read under the lock stops a second thread from replacing a parser that
                // another thread has just stored.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ReactionConfig.class) {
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
