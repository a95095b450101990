/*
 * Message with an int count and a payload typed Object, using the same registration and numbered
 * dispatch as the other messages here. Three things differ: the default instance is built in the
 * field initializer, which runs before the static block registers it; the dispatch method is named
 * a; and the parser is an InstanceBasedParser.
 */
package unnamed;

public final class DischargeModelProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final DischargeModelProto DEFAULT_INSTANCE = new DischargeModelProto();
    public int count;
    public Object payload;

    static {
        GeneratedMessageLite.registerDefaultInstance(DischargeModelProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Sets count to 0, the value an int field already has.
     */
    private DischargeModelProto() {
        this.count = 0;
    }

    @Override
    public final Object a(final int i, final Object o) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", EmptyEnumMessage.class, SettingsValueMessage.class, TimestampMessage.class, PowerSample.class, ScheduleMessage.class, EmptyMessage.class};
                return new RawMessageInfo(DischargeModelProto.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new DischargeModelProto();
            }
            case 4: {
                return new MessageBuilder<>(DischargeModelProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return DischargeModelProto.DEFAULT_INSTANCE;
            }
            case 6: {
                // When PARSER is already set, it is returned straight away. Otherwise the parser
                // found or made under the lock is returned, so each caller gets the one installed
                // parser.
                final ProtoParser protoFactory = DischargeModelProto.PARSER;
                if (protoFactory == null) {
                    ProtoParser parser;
                    synchronized (DischargeModelProto.class) {
                        if ((parser = DischargeModelProto.PARSER) == null) {
                            parser = new InstanceBasedParser(DischargeModelProto.DEFAULT_INSTANCE);
                            DischargeModelProto.PARSER = parser;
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
