/*
 * Protobuf-lite message with a TimerStat and a StartupSession. One default instance is made at
 * class load, and dynamicMethod serves the runtime's numbered requests for info, instances,
 * builders and the parser.
 */
package unnamed;

public final class ServiceInfo2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ServiceInfo2 DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public TimerStat timerStat;
    public StartupSession startupSession;

    static {
        ServiceInfo2 instance = new ServiceInfo2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ServiceInfo2.class, instance);
    }

    private ServiceInfo2() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Numbers are shifted by one, so request 1 hits case 0. Request 2 has no case and, like
        // any unlisted number, reaches throw null and a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ServiceInfo2();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                // Double-checked locking: the re-read under the class lock stops racing threads
                // from publishing two parsers.
                if (parser == null) {
                    synchronized (ServiceInfo2.class) {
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
