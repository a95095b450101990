/*
 * Protobuf-lite message with two String fields, whose schema array has two entries. The overridden
 * a(i, o) chooses by i among a constant byte, schema info, a new instance, a builder, the default
 * instance and a single lazily created parser.
 */
package unnamed;

public final class TextPair extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final TextPair DEFAULT_INSTANCE = new TextPair();
    public String firstText;
    public String secondText;

    static {
        // Registration follows the DEFAULT_INSTANCE initializer in textual order, so the instance
        // handed over is fully constructed.
        GeneratedMessageLite.registerDefaultInstance(TextPair.class, DEFAULT_INSTANCE);
    }

    /**
     * Both texts receive a non-null starting value, so code reading a fresh or default instance
     * needs no null check.
     */
    private TextPair() {
        this.firstText = "";
        this.secondText = "";
    }

    @Override
    public final Object a(final int i, final Object o) {
        // i = 1 maps to case 0 and i = 7 to case 6. i = 2 and all other unlisted values reach
        // throw null and raise NullPointerException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", ""};
                return new RawMessageInfo(TextPair.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new TextPair();
            }
            case 4: {
                return new MessageBuilder<>(TextPair.DEFAULT_INSTANCE);
            }
            case 5: {
                return TextPair.DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile read avoids locking once PARSER is set. The repeated read under the
                // TextPair class lock prevents duplicate creation, so one parser is shared by all
                // callers.
                final ProtoParser protoFactory = TextPair.PARSER;
                if (protoFactory == null) {
                    synchronized (TextPair.class) {
                        ProtoParser lockedParser;
                        if ((lockedParser = TextPair.PARSER) == null) {
                            final InstanceBasedParser parser = new InstanceBasedParser(TextPair.DEFAULT_INSTANCE);
                            TextPair.PARSER = parser;
                            lockedParser = parser;
                        }
                        return lockedParser;
                    }
                }
                return protoFactory;
            }
            default: {
                throw null;
            }
        }
    }
}
