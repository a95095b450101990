/*
 * Builds one immutable-default message holding an app's top and base activity, package name,
 * thermal temperature, two critical-foreground flags and high/normal temperature counts, in the
 * protobuf-lite style. The static block creates the shared default instance and registers it
 * before any call can reach dynamicMethod. dynamicMethod returns, by method number, an
 * initialization marker, schema info, a fresh instance, a builder, the default instance or the
 * parser.
 */
package unnamed;

public final class CriticalAppState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CriticalAppState DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public String topActivity = "";
    public String baseActivity = "";
    public float thermalTemperature;
    public boolean isCriticalFg;
    public boolean isCriticalThermalFg;
    public int highTemperatureCount;
    public int normalTemperatureCount;
    public String packageName = "";

    static {
        CriticalAppState instance = new CriticalAppState();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CriticalAppState.class, instance);
    }

    private CriticalAppState() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Subtracting one maps method 1 to case 0, method 3 to case 2 and so on up to method 7 at
        // case 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CriticalAppState();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once into a local, then
                // re-read under the class lock, so concurrent callers end up sharing one parser.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (CriticalAppState.class) {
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
