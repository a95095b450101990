/*
 * Protobuf-lite message without declared fields, whose schema info receives a null object array.
 * The overridden a(i, o) serves as a selector switch for a constant byte, schema info, new
 * instances, builders, the default instance and a shared parser.
 */
package unnamed;

public final class FlagMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final FlagMessage DEFAULT_INSTANCE = new FlagMessage(0);

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is assigned before registration
        // reads it.
        GeneratedMessageLite.registerDefaultInstance(FlagMessage.class, DEFAULT_INSTANCE);
    }

    private FlagMessage() {}

    @Override
    public final Object a(final int i, final Object o) {
        // i is shifted down by one before the switch. Valid inputs are therefore 1 and 3 through
        // 7, and anything else reaches throw null, which raises NullPointerException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] objects = null;
                return new RawMessageInfo(FlagMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new FlagMessage(0);
            }
            case 4: {
                return new MessageBuilder<>(FlagMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return FlagMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // The parser is created lazily and at most once. A volatile fast-path read is
                // followed by a locked re-check, so concurrent first calls still end up sharing a
                // single InstanceBasedParser.
                final ProtoParser protoFactory = FlagMessage.PARSER;
                if (protoFactory == null) {
                    synchronized (FlagMessage.class) {
                        ProtoParser lockedParser;
                        if ((lockedParser = FlagMessage.PARSER) == null) {
                            final InstanceBasedParser parser = new InstanceBasedParser(FlagMessage.DEFAULT_INSTANCE);
                            FlagMessage.PARSER = parser;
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

    /**
     * The parameter has no effect. This constructor exists so that the default instance and case 3
     * can create instances from outside the private no-arg constructor.
     */
    public FlagMessage(int i) {}
}
