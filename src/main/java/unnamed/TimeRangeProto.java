/*
 * A lite message with an int and three long fields. Its default instance is held in a and
 * registered when the class loads, and its method a answers numbered requests with that instance,
 * new instances, a builder, message info or a parser.
 */
package unnamed;

public final class TimeRangeProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TimeRangeProto a;
    private static volatile ProtoFactory PARSER;
    public int b;
    public long d;
    public long e;
    public long f;

    static {
        TimeRangeProto instance = new TimeRangeProto();
        a = instance;
        GeneratedMessageLite.registerDefaultInstance(TimeRangeProto.class, instance);
    }

    private TimeRangeProto() {
    }

    @Override
    public final Object a(int method, Object arg) {
        // As in the other messages, the selector is shifted by one. Selector 2 and any value past
        // 7 reach default and throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(a, "", objects);
            case 3:
                return new TimeRangeProto();
            case 4:
                return new MessageBuilder<>(a);
            case 5:
                return a;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (TimeRangeProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(a);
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
