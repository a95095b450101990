/*
 * A lite message with a boolean, an int and a bit field. Its default instance is made and
 * registered once while the class loads, and dynamicMethod serves the runtime's numbered requests
 * from it.
 */
package unnamed;

public final class DynamicPowerSaveHint extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DynamicPowerSaveHint DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public boolean enabled_;
    public int threshold_;

    static {
        DynamicPowerSaveHint instance = new DynamicPowerSaveHint();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DynamicPowerSaveHint.class, instance);
    }

    private DynamicPowerSaveHint() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Request 1 answers the constant byte 1 without looking at any field.
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DynamicPowerSaveHint();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile PARSER is read once into a local, then
                // re-read under the class lock, so concurrent first callers build only one
                // ParserImpl.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (DynamicPowerSaveHint.class) {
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
