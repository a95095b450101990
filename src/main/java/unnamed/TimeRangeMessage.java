/*
 * Protobuf-lite message with end, start, total and duration times plus a kind, registered as a
 * default and served through a dispatch method that also gives schema info, new instances,
 * builders and a parser.
 */
package unnamed;

public final class TimeRangeMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TimeRangeMessage defaultInstance;

    static {
        defaultInstance = new TimeRangeMessage(0);
        GeneratedMessageLite.registerDefaultInstance(TimeRangeMessage.class, defaultInstance);
    }

    public long endMillis;
    public long startMillis;
    public long totalMillis;
    public long durationMillis;
    public int kind;

    private TimeRangeMessage() {
    }

    /**
     * Its int parameter is ignored; this is the constructor used for the default and new
     * instances.
     */
    public TimeRangeMessage(int i) {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // A selector of 6 lands on case 5 and returns the one registered default; values outside 3
        // to 7 give null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new TimeRangeMessage(0);
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(TimeRangeMessage.class);
            default:
                return null;
        }
    }
}
