/*
 * Lite message wrapping a list of TopPowerDrainAppProto entries in apps_. Its static block
 * registers the default instance, and dynamicMethod dispatches on method numbers to give out
 * instances, builders, message info and a lazily created parser.
 */
package unnamed;

/** The top power drain apps event: every ranked app with its totals. */
public final class TopPowerDrainAppsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TopPowerDrainAppsProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Starts as the shared EmptyProtobufList.EMPTY, so a fresh message has zero apps and no list
     * object of its own.
     */
    public ProtoList<TopPowerDrainAppProto> apps_ = EmptyProtobufList.EMPTY;

    static {
        TopPowerDrainAppsProto instance = new TopPowerDrainAppsProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TopPowerDrainAppsProto.class, instance);
    }

    private TopPowerDrainAppsProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new TopPowerDrainAppsProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                // Returns the registered default itself, not a new object, so a change to its
                // public fields would be seen by every holder of DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (TopPowerDrainAppsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
