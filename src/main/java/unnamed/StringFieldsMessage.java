/*
 * Lite protocol message holding an int and two string fields. dynamicMethod is a single dispatch
 * point: it answers an initialization check and returns message info, a new instance, a builder,
 * the shared default instance or a lazily created parser.
 */
package unnamed;

public final class StringFieldsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared immutable default, registered in the static block below so it can be looked up by
     * class.
     */
    public static final StringFieldsMessage DEFAULT_INSTANCE = new StringFieldsMessage();
    public int level;
    public String title = "";
    public String message = "";
    /**
     * volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile ProtoFactory PARSER;

    private StringFieldsMessage() {
    }

    static {
        registerDefaultInstance(StringFieldsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Codes are shifted down by one. So 1 returns the byte 1, 3 returns message info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser. Any other code,
        // including 2, throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                StringFieldsMessage stringFieldsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(stringFieldsMessage, "", objArr);
            case 3:
                return new StringFieldsMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory protoFactory = PARSER;
                // The fast path skips the lock once the parser exists; the check inside the lock
                // stops two threads from each creating one.
                if (protoFactory != null) {
                    return protoFactory;
                }
                synchronized (StringFieldsMessage.class) {
                    ProtoFactory protoFactory2 = PARSER;
                    if (protoFactory2 == null) {
                        protoFactory2 = new ParserImpl(DEFAULT_INSTANCE);
                        PARSER = protoFactory2;
                    }
                    return protoFactory2;
                }
            default:
                throw null;
        }
    }
}
