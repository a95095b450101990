/*
 * Protobuf-lite message with a name, a kind number and an item list, kept as one registered
 * default instance plus a dispatch method that gives the runtime schema info, fresh instances,
 * builders, the default and a parser.
 */
package unnamed;

public final class ComponentMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EnumListView.Converter parser;
    public static final ComponentMessage defaultInstance;

    static {
        parser = new ListItemConverter(2);
        defaultInstance = new ComponentMessage();
        // Registration runs after construction so the runtime is handed a non-null default; the
        // converter above is assigned first.
        GeneratedMessageLite.registerDefaultInstance(ComponentMessage.class, defaultInstance);
    }

    public ProtoList items;
    public String name;
    public int kind;

    private ComponentMessage() {
        // Name and list start non-null, so readers of a fresh message get an empty string and an
        // empty list instead of null.
        this.name = "";
        this.items = ProtobufArrayList.emptyList();
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // The selector is shifted down by one, so 3 reaches case 2 and returns schema info, and
        // anything below 3 or above 7 returns null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ProtoFieldTags.componentVerifier, ""});
            case 3:
                return new ComponentMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(ComponentMessage.class);
            default:
                return null;
        }
    }
}
