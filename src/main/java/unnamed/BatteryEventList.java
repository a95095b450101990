/*
 * Message class with three long fields and two list fields. dynamicMethod hands out the shared
 * default instance, new instances, builders, message info that links to BatteryUsageRecord, and a
 * lazily created parser.
 */
package unnamed;

public final class BatteryEventList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryEventList DEFAULT_INSTANCE = new BatteryEventList();
    private static volatile ProtoFactory PARSER;
    public long durationMillis;
    public long endTimestamp;
    private int bitField0_;
    public ProtoList usageRecords;
    /**
     * Both list fields start out referring to the same EmptyProtobufList.EMPTY object.
     */
    public ProtoList additionalEvents_ = usageRecords = EmptyProtobufList.EMPTY;
    public long startTimestamp;

    static {
        GeneratedMessageLite.registerDefaultInstance(BatteryEventList.class, DEFAULT_INSTANCE);
    }

    private BatteryEventList() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Cases are offset by one from the argument: 1 maps to case 0, 3 to case 2, and so on. An
        // argument of 2, below 1 or above 7 reaches the default and throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", BatteryUsageRecord.class, "", BatteryUsageRecord.class};
                BatteryEventList batteryEventList = DEFAULT_INSTANCE;
                return new RawMessageInfo(batteryEventList, "", objArr);
            case 3:
                return new BatteryEventList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parserV2 = PARSER;
                // PARSER is volatile, so the unlocked read sees a fully built parser. The re-check
                // under the class lock means at most one ParserImpl is ever stored.
                if (parserV2 == null) {
                    synchronized (BatteryEventList.class) {
                        parserV2 = PARSER;
                        if (parserV2 == null) {
                            parserV2 = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parserV2;
                        }
                    }
                }
                return parserV2;
            default:
                throw null;
        }
    }
}
