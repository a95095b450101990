/*
 * Protobuf-lite message with many time values, a label and detail, code and level numbers, a flag
 * and two loosely typed fields. When the class loads it builds and registers one default instance.
 * The dispatch method returns schema info that names four extra classes, new instances, builders,
 * that default and a parser.
 */
package unnamed;

public final class LargeSummaryMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LargeSummaryMessage defaultInstance;

    static {
        defaultInstance = new LargeSummaryMessage();
        GeneratedMessageLite.registerDefaultInstance(LargeSummaryMessage.class, defaultInstance);
    }

    public long uptime;
    public long endMillis;
    public int code;
    public long timestamp;
    public String label;
    public long wallTime;
    public int level;
    /**
     * Declared as Object, so readers must cast whatever is stored here; extra is typed the same
     * way.
     */
    public Object payload;
    public int kind;
    public String detail;
    public Object extra;
    public boolean enabled;
    public long startMillis;

    private LargeSummaryMessage() {
        // Setting level and code to 0 gives the same values Java would assign to an int field by
        // default.
        this.level = 0;
        this.code = 0;
        this.label = "";
        this.detail = "";
        // Static read; the value itself is not used.
        ProtoList defaultValue = ProtobufArrayList.emptyList();
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 2:
                // Four class entries follow the leading field entries; the runtime takes them from
                // this array, so reordering would change which entry each field gets.
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", azy.class, ftc.class, azx.class, ftd.class, "", "", "", ""});
            case 3:
                return new LargeSummaryMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(LargeSummaryMessage.class);
            default:
                return null;
        }
    }
}
