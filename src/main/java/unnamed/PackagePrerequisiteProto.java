/*
 * Protobuf-lite message that holds a list of package names, which starts as the shared
 * EmptyProtobufList.EMPTY. getValuesList hands out that list field itself, so callers see whatever
 * list the message holds. The static block registers the default instance, and dynamicMethod
 * serves the instances, builders, message info and parser.
 */
package unnamed;

public final class PackagePrerequisiteProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PackagePrerequisiteProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Every new instance starts with the same shared empty list, not a list of its own.
     */
    public ProtoList packageNames = EmptyProtobufList.EMPTY;

    static {
        PackagePrerequisiteProto instance = new PackagePrerequisiteProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PackagePrerequisiteProto.class, instance);
    }

    private PackagePrerequisiteProto() {
    }

    public java.util.List<String> getValuesList() {
        // Returns the field itself rather than a copy.
        return packageNames;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PackagePrerequisiteProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The double-checked lazy init creates one ParserImpl per class.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PackagePrerequisiteProto.class) {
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
