/*
 * Names the target of a bugreport: an anomaly type, a package name and a uid. The class keeps one
 * registered default instance, and dispatch serves the runtime's numbered requests; on first
 * creation it returns the parser from inside the lock, and afterwards the cached object read
 * before the lock.
 */
package unnamed;

public final class BugreportTarget extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BugreportTarget DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int anomalyType;
    public String packageName;
    public int uid;
    public int bitField0;

    static {
        BugreportTarget defaultInstance = new BugreportTarget();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BugreportTarget.class, defaultInstance);
    }

    private BugreportTarget() {
        // packageName is set here rather than at its declaration, so every instance, the default
        // included, starts with "" instead of null.
        this.packageName = "";
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg) {
        Object object;

        // Request 2 and any number outside 1 to 7 reach throw null, which raises a
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                BugreportTarget instance = BugreportTarget.DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objects);
            case 3:
                return new BugreportTarget();
            case 4:
                return new MessageBuilder(BugreportTarget.DEFAULT_INSTANCE);
            case 5:
                return BugreportTarget.DEFAULT_INSTANCE;
            case 6:
                object = BugreportTarget.PARSER;
                if (object == null) {
                    synchronized (BugreportTarget.class) {
                        ProtoFactory parser = BugreportTarget.PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(BugreportTarget.DEFAULT_INSTANCE);
                            BugreportTarget.PARSER = parser;
                        }

                        return parser;
                    }
                }

                return object;
            default:
                throw null;
        }
    }
}
