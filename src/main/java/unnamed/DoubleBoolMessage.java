/*
 * Protobuf-lite message with two doubles, a flag and a kind, whose dispatch method supplies the
 * registered default, new instances, builders, a parser and schema info.
 */
package unnamed;

public final class DoubleBoolMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DoubleBoolMessage defaultInstance;

    static {
        // The int-taking constructor builds the default; it must exist before registration below.
        defaultInstance = new DoubleBoolMessage(0);
        GeneratedMessageLite.registerDefaultInstance(DoubleBoolMessage.class, defaultInstance);
    }

    public double min;
    public boolean enabled;
    public int kind;
    public double max;

    private DoubleBoolMessage() {
    }

    /**
     * The argument is ignored; every instance in this class is made through this constructor.
     */
    public DoubleBoolMessage(int i) {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracting one maps selector 4 to case 3, a new empty message; unmatched selectors
        // return null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new DoubleBoolMessage(0);
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(DoubleBoolMessage.class);
            default:
                return null;
        }
    }
}
