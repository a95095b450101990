/*
 * Protobuf-lite message holding package name, class name, reason and label strings plus two int
 * fields. Its behaviour is supplied through the dispatch switch that the GeneratedMessageLite
 * runtime calls. A single default instance is built and registered when the class loads, and the
 * string fields start empty rather than null.
 */
package unnamed;

public final class AppInfoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppInfoMessage DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public String className;
    public int kind;
    public String label;
    public String packageName;
    public String reason;
    public int version;

    static {
        AppInfoMessage defaultInstance = new AppInfoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AppInfoMessage.class, defaultInstance);
    }

    private AppInfoMessage() {
        this.packageName = "";
        this.className = "";
        this.reason = "";
        this.label = "";
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg) {
        Object object;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                AppInfoMessage defaultInstance = AppInfoMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new AppInfoMessage();
            case 4:
                return new MessageBuilder(AppInfoMessage.DEFAULT_INSTANCE);
            case 5:
                return AppInfoMessage.DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile read skips locking once the parser
                // exists. The second read under the class lock ensures only one parser is stored
                // even if threads race.
                object = AppInfoMessage.PARSER;
                if (object != null) {
                    return object;
                }
                synchronized (AppInfoMessage.class) {
                    object = AppInfoMessage.PARSER;
                    if (object != null) {
                        return object;
                    }
                    object = new ParserImpl(AppInfoMessage.DEFAULT_INSTANCE);
                    AppInfoMessage.PARSER = (ProtoFactory) object;
                    return object;
                }
            default:
                throw null;
        }
    }
}
