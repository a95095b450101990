/*
 * A configuration message with a polling period, a backup alarm delay, five per-type enable flags
 * and two lists, rules and reactions. A fresh instance starts from the defaults set on the fields,
 * and one shared default instance is registered when the class loads.
 */
package unnamed;

public final class PasConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PasConfig DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * 900000 ms is 15 minutes. The backup alarm delay below, 1200000 ms, is 20 minutes, which is 5
     * minutes longer than this period.
     */
    public long pollingPeriodMillis = 900000L;
    public long backupAlarmTriggerDelayMillis = 1200000L;
    public boolean dataType0Enabled = true;
    public boolean dataType1Enabled = true;
    public boolean dataType2Enabled = true;
    public boolean dataType3Enabled = true;
    public boolean dataType4Enabled = true;
    /**
     * Both lists start as the one shared empty list, so a fresh instance holds no rules or
     * reactions.
     */
    public ProtoList rules = EmptyProtobufList.EMPTY;
    public ProtoList reactions = EmptyProtobufList.EMPTY;

    static {
        PasConfig instance = new PasConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PasConfig.class, instance);
    }

    private PasConfig() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", RuleDefinition.class, ReactionConfig.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PasConfig();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PasConfig.class) {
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
