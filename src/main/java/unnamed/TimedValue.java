/*
 * Message type holding a long periodMillis and a LocaleMessage field, null until set, with one
 * default instance registered with GeneratedMessageLite when the class loads. dynamicMethod
 * subtracts one from methodToInvoke and returns the byte 1, message info with two entries, a new
 * instance, a builder, the default or a lazily made parser; other values return null.
 */
package unnamed;

public final class TimedValue extends GeneratedMessageLite implements MessageView {

    public static final TimedValue DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    public long periodMillis;

    public LocaleMessage locale;

    static {
        TimedValue timedValue = new TimedValue();
        DEFAULT_INSTANCE = timedValue;
        GeneratedMessageLite.registerDefaultInstance(TimedValue.class, timedValue);
    }

    private TimedValue() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        MessageParser parser;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new TimedValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field: only after a second read under the
                // class lock is a parser created, so one instance is shared.
                MessageParser current = PARSER;
                if (current == null) {
                    synchronized (TimedValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return current;
            default:
                return null;
        }
    }

}
