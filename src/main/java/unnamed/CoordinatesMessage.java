/*
 * Carries a latitude, a longitude and an integer status. dispatch answers by selector with a fresh
 * instance, a builder seeded from DEFAULT_INSTANCE, that instance itself, or a shared parser built
 * on first request and then reused.
 */
package unnamed;

public final class CoordinatesMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public double latitude;
    public double longitude;
    public int status;

    public static final CoordinatesMessage DEFAULT_INSTANCE = new CoordinatesMessage(0);
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        // The selector is shifted down by one, so methodToInvoke 1 reaches case 0 and returns byte
        // 1, and selectors 3 to 7 map to cases 2 to 6.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CoordinatesMessage(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (CoordinatesMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Unmatched selectors, including 2, throw; throwing null raises a
                // NullPointerException.
                throw null;
        }
    }

    private CoordinatesMessage() {
    }

    /**
     * The int argument is never read. DEFAULT_INSTANCE and case 3 both build through this
     * constructor with 0.
     */
    public CoordinatesMessage(int i) {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CoordinatesMessage.class, DEFAULT_INSTANCE);
    }

}
