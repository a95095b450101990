/*
 * Message form of a device-config prerequisite. It holds the same three strings as
 * DeviceConfigPrerequisite, whose checker compares the flag's DeviceConfig.getProperty value with
 * the expected one. getFlag and getValue read the last two fields, and the namespace is read from
 * its public field. Default registration and dynamicMethod dispatch follow the other messages
 * here.
 */
package unnamed;

public final class DeviceConfigPrerequisiteProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DeviceConfigPrerequisiteProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public String namespace = "";
    public String flagName = "";
    public String flagValue = "";

    static {
        DeviceConfigPrerequisiteProto instance = new DeviceConfigPrerequisiteProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceConfigPrerequisiteProto.class, instance);
    }

    private DeviceConfigPrerequisiteProto() {
    }

    public String getFlag() {
        return flagName;
    }

    public String getValue() {
        return flagValue;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Three entries, as many as the message has string fields.
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DeviceConfigPrerequisiteProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is taken only while PARSER is still null. The recheck inside keeps two
                // racing threads from each installing a parser, and the volatile field makes the
                // finished parser visible to other threads.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceConfigPrerequisiteProto.class) {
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
