/*
 * Protobuf-lite message describing a span with start and end times, an id, a label, a kind, three
 * flags, an entry list and two LongTripleMessage snapshots. A single default instance is created
 * and registered when the class loads. The dispatch method returns that default, fresh instances,
 * builders, a parser, or schema info naming TimedCodeMessage.
 */
package unnamed;

public final class SessionSummaryMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SessionSummaryMessage defaultInstance;

    static {
        defaultInstance = new SessionSummaryMessage();
        GeneratedMessageLite.registerDefaultInstance(SessionSummaryMessage.class, defaultInstance);
    }

    public boolean valid;
    public String id;
    public boolean screenOn;
    public long endTime;
    public ProtoList entries;
    public String label;
    public int kind;
    public boolean charging;
    public long startTime;
    /**
     * Neither snapshot is set by the constructor, so both are null until assigned.
     */
    public LongTripleMessage endSnapshot;
    public LongTripleMessage startSnapshot;

    private SessionSummaryMessage() {
        this.id = "";
        this.label = "";
        // Strings and list are set up front so none of them is null on a new message.
        this.entries = ProtobufArrayList.emptyList();
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Selector minus one: 3 gives schema info, 4 a new message; other values return null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", TimedCodeMessage.class, "", "", "", ""});
            case 3:
                return new SessionSummaryMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(SessionSummaryMessage.class);
            default:
                return null;
        }
    }
}
