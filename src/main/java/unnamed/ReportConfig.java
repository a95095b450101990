/*
 * A message with two nested reports, status and mode, plus an int bit field. Its builder is an
 * ExtendableMessageBuilder, and its default instance and parser follow the same static pattern as
 * the other messages.
 */
package unnamed;

public final class ReportConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ReportConfig DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    /**
     * statusReport and modeReport have no initializer, so both stay null on new instances until
     * set.
     */
    public StatusReport statusReport;
    public ModeReport modeReport;

    static {
        ReportConfig instance = new ReportConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ReportConfig.class, instance);
    }

    private ReportConfig() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ReportConfig();
            case 4:
                // Code 5 gives an ExtendableMessageBuilder rather than a plain MessageBuilder.
                return new ExtendableMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Created on first request, and the second check inside the lock ensures that only
                // one parser is stored.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ReportConfig.class) {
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
