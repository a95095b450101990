/*
 * Protobuf-lite message for an event with a timestamp, title, subtitle, id, priority, kind and
 * active flag, with a registered default and a dispatch method that gives schema info, instances,
 * builders and a parser.
 */
package unnamed;

public final class LabeledEventMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LabeledEventMessage defaultInstance;

    static {
        defaultInstance = new LabeledEventMessage();
        GeneratedMessageLite.registerDefaultInstance(LabeledEventMessage.class, defaultInstance);
    }

    public long timestamp;
    public String subtitle;
    public String title;
    public int id;
    public int priority;
    public int kind;
    public boolean active;

    private LabeledEventMessage() {
        // Both text fields start as empty strings, so neither is null on a new message.
        this.title = "";
        this.subtitle = "";
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Selector minus one chooses the case; 3 gives schema info, values outside 3 to 7 give
        // null.
        switch (methodToInvoke - 1) {
            case 2:
                // A verifier from ProtoFieldTags sits among the field entries of this info array.
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", ProtoFieldTags.labeledEventVerifier, "", ""});
            case 3:
                return new LabeledEventMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(LabeledEventMessage.class);
            default:
                return null;
        }
    }
}
