package unnamed;

public final class PairHolderMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final PairHolderMessage DEFAULT_INSTANCE = new PairHolderMessage();
    public int mode;
    public Object value;

    static {
        GeneratedMessageLite.registerDefaultInstance(PairHolderMessage.class, DEFAULT_INSTANCE);
    }

    private PairHolderMessage() {
        this.mode = 0;
    }

    @Override
    public final Object a(final int i, final Object o) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", PairFirstMessage.class, PairSecondMessage.class};
                return new RawMessageInfo(PairHolderMessage.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new PairHolderMessage();
            }
            case 4: {
                return new MessageBuilder<>(PairHolderMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return PairHolderMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                final ProtoParser protoFactory = PairHolderMessage.PARSER;
                if (protoFactory == null) {
                    ProtoParser parser;
                    synchronized (PairHolderMessage.class) {
                        if ((parser = PairHolderMessage.PARSER) == null) {
                            parser = new InstanceBasedParser(PairHolderMessage.DEFAULT_INSTANCE);
                            PairHolderMessage.PARSER = parser;
                        }
                    }
                    return parser;
                }
                return protoFactory;
            }
            default: {
                throw null;
            }
        }
    }
}
