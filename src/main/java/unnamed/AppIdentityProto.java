/*
 * A lite protobuf message holding a name, a package name and a tracked flag. It has no builder
 * class of its own, so code 5 hands out a generic MessageBuilder over the default instance.
 */
package unnamed;

public final class AppIdentityProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppIdentityProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public String name = "";
    public String packageName = "";
    public boolean tracked;

    static {
        AppIdentityProto instance = new AppIdentityProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AppIdentityProto.class, instance);
    }

    /**
     * The constructor is private, so the only instances are the registered default and those
     * created through dynamicMethod.
     */
    private AppIdentityProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AppIdentityProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: PARSER is volatile, and the second read under the
                // class lock keeps two threads from each storing their own parser.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AppIdentityProto.class) {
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
