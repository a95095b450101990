/*
 * A message holding only a list of client configs. A static default instance is registered at
 * class load, and dynamicMethod serves the message runtime's requests from it.
 */
package unnamed;

public final class RegistrationRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RegistrationRequest DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Starts as the shared EMPTY list, so a new or default request carries no configs.
     */
    public ProtoList clientConfigs = EmptyProtobufList.EMPTY;

    static {
        RegistrationRequest instance = new RegistrationRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RegistrationRequest.class, instance);
    }

    private RegistrationRequest() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The switch is on code minus one. The schema is code 3, and codes 4 to 7 return a new
        // instance, a builder, the default instance and the parser. Unlisted codes throw a
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RegistrationRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: the volatile read avoids taking the lock after the first
                // creation.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (RegistrationRequest.class) {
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
