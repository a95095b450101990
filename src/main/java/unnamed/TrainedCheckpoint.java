/*
 * Lite message of eleven single-letter public fields of int, long, float and boolean type. Class
 * loading builds and registers its default instance; dynamicMethod serves that instance, empty
 * instances, builders, message info and one lazily created parser, chosen by method number.
 */
package unnamed;

public final class TrainedCheckpoint extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TrainedCheckpoint DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int b;
    public long c;
    public float d;
    public long e;
    public boolean f;
    public int g;
    public int h;
    public float i;
    public float j;
    public int k;
    public float l;

    static {
        TrainedCheckpoint instance = new TrainedCheckpoint();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TrainedCheckpoint.class, instance);
    }

    private TrainedCheckpoint() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array has eleven entries and is allocated again on every call with method 3.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TrainedCheckpoint();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is copied to a local so the fast path reads it once; the
                // second check inside synchronized keeps concurrent first callers from creating
                // two parsers.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (TrainedCheckpoint.class) {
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
