/*
 * Protobuf-lite message with start and end times, a name, several int codes and an entry list, and
 * its schema info names MixedScalarMessage. A single default instance is built and registered on
 * class load. The dispatch method returns that default, new instances, builders, a parser or the
 * schema info.
 */
package unnamed;

public final class NestedRecordMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NestedRecordMessage defaultInstance;

    static {
        defaultInstance = new NestedRecordMessage();
        GeneratedMessageLite.registerDefaultInstance(NestedRecordMessage.class, defaultInstance);
    }

    public long endTime;
    public ProtoList entries;
    public int status;
    public int level;
    public long startTime;
    public String name;
    public int type;
    public int code;
    public int flags;

    private NestedRecordMessage() {
        this.name = "";
        // The entry list starts non-null, so callers can read it on a new message without a null
        // check.
        this.entries = ProtobufArrayList.emptyList();
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Selector minus one picks the case; 5 gives a builder on the default, and unlisted values
        // give null.
        switch (methodToInvoke - 1) {
            case 2:
                // MixedScalarMessage.class sits among the field entries; its position in the array
                // matters to the runtime.
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", MixedScalarMessage.class, "", "", ""});
            case 3:
                return new NestedRecordMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(NestedRecordMessage.class);
            default:
                return null;
        }
    }
}
