/*
 * Protobuf-lite message holding a start and end time, a code and a message string, with a
 * registered default and a dispatch method for schema info, instances, builders and a parser.
 */
package unnamed;

public final class TimedCodeMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TimedCodeMessage defaultInstance;

    static {
        defaultInstance = new TimedCodeMessage();
        GeneratedMessageLite.registerDefaultInstance(TimedCodeMessage.class, defaultInstance);
    }

    public long startMillis;
    public int code;
    public long endMillis;
    public String message;

    private TimedCodeMessage() {
        // Starts empty so the message text is never null on a new instance.
        this.message = "";
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracting one maps 7 to the parser case; selectors 1, 2 and those above 7 return null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new TimedCodeMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(TimedCodeMessage.class);
            default:
                return null;
        }
    }
}
