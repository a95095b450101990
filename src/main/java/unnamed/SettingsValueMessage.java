/*
 * Protobuf-lite message with no fields of its own. Besides the shared default instance made at
 * class load, dynamicMethod gives the runtime new instances, builders, message info and a parser.
 */
package unnamed;

public final class SettingsValueMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SettingsValueMessage DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;

    static {
        SettingsValueMessage instance = new SettingsValueMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsValueMessage.class, instance);
    }

    private SettingsValueMessage() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Request numbers are offset by one. Request 2, and any number outside 1 and 3 to 7,
        // reaches throw null, a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsValueMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                // Checked again under the class lock, so concurrent first calls store just one
                // ParserImpl.
                if (parser == null) {
                    synchronized (SettingsValueMessage.class) {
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
