/*
 * Protobuf-lite message with a label, id, level, flag and an item list, whose dispatch method
 * supplies schema info naming LabeledEventMessage, instances, builders, the default and a parser.
 */
package unnamed;

public final class NamedFlagMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NamedFlagMessage defaultInstance;

    static {
        defaultInstance = new NamedFlagMessage();
        GeneratedMessageLite.registerDefaultInstance(NamedFlagMessage.class, defaultInstance);
    }

    public ProtoList items;
    public String label;
    public int id;
    public int level;
    public boolean enabled;

    private NamedFlagMessage() {
        // Label and list are set up front so a new message holds neither a null string nor a null
        // list.
        this.label = "";
        this.items = ProtobufArrayList.emptyList();
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // A selector of 3 lands on case 2; selectors outside 3 to 7 return null.
        switch (methodToInvoke - 1) {
            case 2:
                // A ProtoFieldTags verifier and the LabeledEventMessage class appear among these
                // entries, in the order the runtime reads them.
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ProtoFieldTags.namedFlagVerifier, "", LabeledEventMessage.class, ""});
            case 3:
                return new NamedFlagMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(NamedFlagMessage.class);
            default:
                return null;
        }
    }
}
