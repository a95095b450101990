/*
 * Defines a one-value GeneratedMessageLite message, maxLevel plus its presence word. dispatch
 * answers the runtime by operation code, and its schema array ends with an enum verifier from
 * FeatureFlags.
 */
package unnamed;

public final class ChargeLimit extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ChargeLimit DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public int maxLevel;

    private ChargeLimit() {
    }

    @Override
    public final Object dispatch(int method, Object args) {
        ProtoFactory protoFactory;
        byte b = 1;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(b);
            case 2:
                // The verifier lets the runtime check a parsed number against the enum's known
                // values for that field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", FeatureFlags.CHARGE_LIMIT_ENUM_VERIFIER});
            case 3:
                // Built through the int constructor, whose argument is ignored, so the result
                // starts with the default instance's values.
                return new ChargeLimit(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory protoFactory2 = PARSER;
                // Only the first caller to find PARSER empty takes the class lock, and the re-read
                // inside the lock keeps it to one parser.
                if (protoFactory2 == null) {
                    synchronized (ChargeLimit.class) {
                        protoFactory = PARSER;
                        if (protoFactory == null) {
                            protoFactory = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = protoFactory;
                        }
                    }
                    return protoFactory;
                } else {
                    return protoFactory2;
                }
            default:
                throw null;
        }
    }

    public ChargeLimit(int i) {}

    static {
        final ChargeLimit chargeLimit = new ChargeLimit(0);
        DEFAULT_INSTANCE = chargeLimit;
        GeneratedMessageLite.registerDefaultInstance(ChargeLimit.class, chargeLimit);
    }
}
