/*
 * Protobuf-lite message for a settings page action: a class name, a metrics category, a title and
 * two preference keys. The default instance is created once at class load, and dynamicMethod
 * answers the runtime's numbered requests.
 */
package unnamed;

public final class SettingsPageAction extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SettingsPageAction DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    /**
     * Unset string fields read as empty, never null.
     */
    public String className = "";
    public int metricsCategory;
    public String optimizedPreferenceKey = "";
    public String unrestrictedPreferenceKey = "";
    public String title = "";

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the registry and case 5 hand out
        // the same object.
        SettingsPageAction instance = new SettingsPageAction();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsPageAction.class, instance);
    }

    private SettingsPageAction() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsPageAction();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                // Lazy parser: a null check, then a second check under the class lock, so at most
                // one ParserImpl is stored.
                if (parser == null) {
                    synchronized (SettingsPageAction.class) {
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
