/*
 * Protobuf-lite message holding a duration, an end and a start time plus a count, with a
 * registered default and a dispatch method that gives schema info, instances, builders and a
 * parser.
 */
package unnamed;

public final class LongTripleMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LongTripleMessage defaultInstance;

    static {
        defaultInstance = new LongTripleMessage(0);
        GeneratedMessageLite.registerDefaultInstance(LongTripleMessage.class, defaultInstance);
    }

    public long durationMillis;
    public long endMillis;
    public long startMillis;
    public int count;

    private LongTripleMessage() {
    }

    /**
     * The passed int is unused; every instance is built through this constructor.
     */
    public LongTripleMessage(int i) {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Selector minus one: 3 maps to schema info, 6 to the shared default; any selector outside
        // 3 to 7 returns null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new LongTripleMessage(0);
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(LongTripleMessage.class);
            default:
                return null;
        }
    }
}
