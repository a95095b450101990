/*
 * Protobuf-lite message naming a package and its version code, with an empty name and version 0 by
 * default. getVersion exposes the code. The static block registers the default instance, and
 * dynamicMethod serves the new instances, builders, message info and parser that
 * GeneratedMessageLite requests.
 */
package unnamed;

public final class OsBuildPrerequisiteProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final OsBuildPrerequisiteProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public String packageName = "";
    public long versionCode;

    static {
        OsBuildPrerequisiteProto instance = new OsBuildPrerequisiteProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(OsBuildPrerequisiteProto.class, instance);
    }

    private OsBuildPrerequisiteProto() {
    }

    /**
     * Returns the raw field, so an unset message reports version 0.
     */
    public long getVersion() {
        return versionCode;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Case numbers are the selector minus one; any other value throws NullPointerException
        // through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new OsBuildPrerequisiteProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lazily built parser is shared; the recheck under the lock keeps two threads
                // from each creating one.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (OsBuildPrerequisiteProto.class) {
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
