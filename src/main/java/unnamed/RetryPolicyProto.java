/*
 * Message with three int fields (minIntervalSec, backoffSec, maxAttempts), a shared default
 * instance and a parser created on first request through dynamicMethod.
 */
package unnamed;

public final class RetryPolicyProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoFactory PARSER;
    public static final RetryPolicyProto DEFAULT_INSTANCE = new RetryPolicyProto(0);

    /**
     * Returns the same object that the static block registers and that case 5 of dynamicMethod
     * hands out.
     */
    public static RetryPolicyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int minIntervalSec;
    public int backoffSec;
    public int maxAttempts;

    static {
        GeneratedMessageLite.registerDefaultInstance(RetryPolicyProto.class, DEFAULT_INSTANCE);
    }

    private RetryPolicyProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Request numbers are offset by one; request 2, anything below 1 and anything above 7
        // reach the default and throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                RetryPolicyProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new RetryPolicyProto(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: PARSER is volatile and is read again under the class
                    // lock, so at most one ParserImpl is created.
                    synchronized (RetryPolicyProto.class) {
                        ProtoFactory currentParser = PARSER;
                        if (currentParser == null) {
                            currentParser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = currentParser;
                        }
                        return currentParser;
                    }
                }

                return parser;
            default:
                throw null;
        }
    }

    /**
     * The int is unused; the overload only lets the static field and case 3 call the private
     * constructor.
     */
    public RetryPolicyProto(int i) {
        this();
    }
}
