/*
 * Holds one battery tip: title, summary, two actions, a persistent flag, a uid and a package name.
 * The static block builds the single shared default instance, and dynamicMethod gives the runtime
 * that instance, new instances, a builder or a lazily built parser, chosen by number.
 */
package unnamed;

public final class BatteryTipInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryTipInfo DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public String title = "";
    public String summary = "";
    public TipAction firstAction;
    public TipAction secondAction;
    public boolean persistent;
    public int uid;
    public String packageName = "";

    static {
        BatteryTipInfo instance = new BatteryTipInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BatteryTipInfo.class, instance);
    }

    private BatteryTipInfo() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Numbers are one-based: 1 returns the byte 1, 3 the message info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser; 2 or any unlisted number reaches throw
        // null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BatteryTipInfo();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (BatteryTipInfo.class) {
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
