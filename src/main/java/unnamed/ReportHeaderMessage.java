/*
 * Protobuf-lite header message with a timestamp, a label and count, type, level and code numbers,
 * exposed through a dispatch method for schema info, instances, builders, the default and a
 * parser.
 */
package unnamed;

public final class ReportHeaderMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ReportHeaderMessage defaultInstance;

    static {
        defaultInstance = new ReportHeaderMessage();
        GeneratedMessageLite.registerDefaultInstance(ReportHeaderMessage.class, defaultInstance);
    }

    public long timestampMillis;
    public String label;
    public int count;
    public int type;
    public int level;
    public int code;

    private ReportHeaderMessage() {
        // The label starts empty rather than null.
        this.label = "";
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // A selector of 7 becomes case 6 and returns the parser; anything outside 3 to 7 returns
        // null.
        switch (methodToInvoke - 1) {
            case 2:
                // Two verifiers from ProtoFieldTags are placed among the field entries, one of
                // them as the last element.
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ProtoFieldTags.reportTypeVerifier, "", "", "", ProtoFieldTags.reportCodeVerifier});
            case 3:
                return new ReportHeaderMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(ReportHeaderMessage.class);
            default:
                return null;
        }
    }
}
