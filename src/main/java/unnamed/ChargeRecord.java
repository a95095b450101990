/*
 * Message class with four fields (battery level, charge type, start time and status) and the same
 * dynamicMethod dispatch used by the other message classes.
 */
package unnamed;

public final class ChargeRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ChargeRecord DEFAULT_INSTANCE = new ChargeRecord(0);
    private static volatile ProtoFactory PARSER;
    public int batteryLevel;
    public int chargeType;
    public long startTimeMillis;
    public int status;

    static {
        GeneratedMessageLite.registerDefaultInstance(ChargeRecord.class, DEFAULT_INSTANCE);
    }

    private ChargeRecord() {
    }

    /**
     * The int argument is ignored; this public constructor only forwards to the private one. Both
     * the default instance and dynamicMethod's new-instance case use it.
     */
    public ChargeRecord(int i) {
        this();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The message info for this class includes ChargerEnum.CHARGE_TYPE_VERIFIER among
                // its entries.
                Object[] objArr = {"", "", "", ChargerEnum.CHARGE_TYPE_VERIFIER, ""};
                ChargeRecord chargeRecord = DEFAULT_INSTANCE;
                return new RawMessageInfo(chargeRecord, "", objArr);
            case 3:
                return new ChargeRecord(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parserV2 = PARSER;
                // Creates the parser lazily; the volatile field and the re-check under the lock
                // keep a second ParserImpl from being stored.
                if (parserV2 == null) {
                    synchronized (ChargeRecord.class) {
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
