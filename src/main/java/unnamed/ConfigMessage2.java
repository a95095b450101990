/*
 * Protobuf-lite message with one repeated field of AnomalyReport entries, stored in unknownFields
 * and starting as the shared empty list. The protobuf runtime drives it through dispatch, and a
 * single default instance is registered at class load.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public ProtoList unknownFields;

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    private ConfigMessage2() {
        this.unknownFields = EmptyProtobufList.EMPTY_LIST;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg) {
        Object object;

        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", AnomalyReport.class};
                ConfigMessage2 instance = ConfigMessage2.DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objects);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new MessageBuilder(ConfigMessage2.DEFAULT_INSTANCE);
            case 5:
                return ConfigMessage2.DEFAULT_INSTANCE;
            case 6:
                // Volatile fast path, then a re-check under the class lock, so concurrent first
                // calls still store and return a single parser.
                object = ConfigMessage2.PARSER;
                if (object == null) {
                    synchronized (ConfigMessage2.class) {
                        ProtoFactory parser = ConfigMessage2.PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(ConfigMessage2.DEFAULT_INSTANCE);
                            ConfigMessage2.PARSER = parser;
                        }

                        return parser;
                    }
                }

                return object;
            default:
                throw null;
        }
    }
}
