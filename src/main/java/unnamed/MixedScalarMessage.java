/*
 * Protobuf-lite message with two counts, a timestamp, a flag and a label, registered once as a
 * default and served through a dispatch method that also gives builders and a parser.
 */
package unnamed;

public final class MixedScalarMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MixedScalarMessage defaultInstance;

    static {
        defaultInstance = new MixedScalarMessage();
        GeneratedMessageLite.registerDefaultInstance(MixedScalarMessage.class, defaultInstance);
    }

    public int firstCount;
    public long timestamp;
    public boolean enabled;
    /**
     * The field initializer runs before the constructor body, so the label is never null on any
     * instance.
     */
    public String label = "";
    public int secondCount;

    private MixedScalarMessage() {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracting one: 4 becomes case 3 and returns a fresh message, while 1, 2 and values
        // over 7 give null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new MixedScalarMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(MixedScalarMessage.class);
            default:
                return null;
        }
    }
}
