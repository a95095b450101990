/*
 * Protobuf-lite message of counts, a kind, a name and two flags, registered as a default instance
 * that the dispatch method hands out next to new instances, builders and a parser.
 */
package unnamed;

public final class CounterMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CounterMessage defaultInstance;

    static {
        defaultInstance = new CounterMessage();
        GeneratedMessageLite.registerDefaultInstance(CounterMessage.class, defaultInstance);
    }

    public int lowCount;
    public int highCount;
    public int kind;
    public boolean enabled;
    public String name;
    public int total;
    public boolean active;

    private CounterMessage() {
        this.name = "";
        // Both flags start true, so the default instance and every new instance read true until a
        // value is assigned.
        this.enabled = true;
        this.active = true;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Selector minus one picks the case: 4 gives a new message, 6 the registered default and 7
        // the parser; other values give null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new CounterMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(CounterMessage.class);
            default:
                return null;
        }
    }
}
