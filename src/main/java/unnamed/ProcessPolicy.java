/*
 * Defines a protobuf-lite message of eleven fields. It refers to three other message classes and a
 * verifier object through its message-info array. As in the sibling messages, one default instance
 * is registered at class load, and a(int, Object) returns instances, builders, the default or a
 * lazily made parser.
 */
package unnamed;

public final class ProcessPolicy extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    public static final ProcessPolicy DEFAULT_INSTANCE = new ProcessPolicy();

    public int count;
    public String name;
    public boolean enabled;
    public boolean strict;
    public double ratio;
    public long timeout;
    public Object payload;
    public int flags;
    public boolean visible;
    public int level;
    public int mode;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProcessPolicy.class, DEFAULT_INSTANCE);
    }

    /**
     * strict and visible start true, so a default message differs from an all-zero one in those
     * two booleans. enabled stays false and payload stays null.
     */
    private ProcessPolicy() {
        this.mode = 0;
        this.name = "";
        this.strict = true;
        this.visible = true;
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        int ordinal = i - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                // There are fifteen entries: RatioStats, UsageRate and UsageStats sit at indexes 6
                // to 8, and the verifier object at index 11.
                Object[] objArr = {"", "", "", "", "", "", RatioStats.class, UsageRate.class, UsageStats.class, "", "", EnumVerifiers.CONFIG_KEY_VERIFIER, "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                // Uses the same private constructor as the default, so each new message starts
                // with strict and visible true.
                return new ProcessPolicy();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is copied from the volatile field into a local so the null check and
                // the return use the same value. The synchronized recheck keeps creation to one
                // parser.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (ProcessPolicy.class) {
                        ProtoParser protoFactory2 = parser;
                        protoFactory = protoFactory2;
                        if (protoFactory2 == null) {
                            InstanceBasedParser parserImpl = new InstanceBasedParser(DEFAULT_INSTANCE);
                            parser = parserImpl;
                            protoFactory = parserImpl;
                        }
                    }
                }
                return protoFactory;
            default:
                // Ordinal 1 and anything above 6 land here and throw NullPointerException.
                throw null;
        }
    }
}
