/*
 * Protobuf-lite message holding a repeated list of ImpulseEvent. dynamicMethod follows the same
 * numbered operations as the other messages: memo, schema, new instance, builder, default, parser
 * and storing the memo.
 */
package unnamed;

public final class ImpulseEventList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public ProtoList events;
    private byte memoizedIsInitialized;
    private static volatile Parser PARSER;
    public static final ImpulseEventList DEFAULT_INSTANCE;

    private ImpulseEventList() {
        super();
        this.memoizedIsInitialized = 2;
        // Starts on the library's shared empty list, so a fresh instance holds no events until
        // parsing or a builder replaces it.
        this.events = ProtobufArrayList.EMPTY_LIST;
    }

    static {
        // Registers the default instance so the runtime can find it by class.
        GeneratedMessageLite.registerDefaultInstance(ImpulseEventList.class, DEFAULT_INSTANCE = new ImpulseEventList());
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        byte state;
        switch(operation - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                // ImpulseEvent.class tells the schema which message type the list's elements parse
                // into.
                return new RawMessageInfo(ImpulseEventList.DEFAULT_INSTANCE, "", new Object[]{"", ImpulseEvent.class});
            }
            case 3: {
                return new ImpulseEventList();
            }
            case 4: {
                return new MessageBuilder(ImpulseEventList.DEFAULT_INSTANCE);
            }
            case 5: {
                return ImpulseEventList.DEFAULT_INSTANCE;
            }
            case 6: {
                if(ImpulseEventList.PARSER == null) {
                    Class clazz = ImpulseEventList.class;
                    synchronized(clazz) {
                        if(ImpulseEventList.PARSER == null) {
                            Parser parser = new ParserImpl(ImpulseEventList.DEFAULT_INSTANCE);
                            ImpulseEventList.PARSER = parser;
                        }
                    }

                    return ImpulseEventList.PARSER;
                }

                return ImpulseEventList.PARSER;
            }
            default: {
                // A null argument stores 0 (not initialized) and anything else stores 1. Operation
                // 1 then returns that memo.
                if(arg == null) {
                    state = 0;
                }
                else {
                    state = 1;
                }

                this.memoizedIsInitialized = state;
                return null;
            }
        }
    }
}
