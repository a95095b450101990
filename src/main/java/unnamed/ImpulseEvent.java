/*
 * Protobuf-lite message for one event, holding a name, metadata and a status, with presence bits
 * in bitField. dynamicMethod answers the runtime's numbered operations: it returns the stored
 * initialization memo, schema info, a new instance, a builder, the shared default or a lazily made
 * parser. Any other number stores a new memo.
 */
package unnamed;

public final class ImpulseEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int bitField;
    public ImpulseMetadata metadata;
    public String name = "";
    public ImpulseStatus status;
    private byte memoizedIsInitialized;
    private static volatile Parser PARSER;
    public static final ImpulseEvent DEFAULT_INSTANCE;

    private ImpulseEvent() {
        super();
        // The value 2 means not yet computed; the default case later stores 0 or 1.
        this.memoizedIsInitialized = 2;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ImpulseEvent.class, DEFAULT_INSTANCE = new ImpulseEvent());
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        byte state;
        // Operations count from 1, so case 0 is operation 1. Operation 2 has no case and falls to
        // default.
        switch(operation - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawMessageInfo(ImpulseEvent.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                return new ImpulseEvent();
            }
            case 4: {
                return new MessageBuilder(ImpulseEvent.DEFAULT_INSTANCE);
            }
            case 5: {
                return ImpulseEvent.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the class with a volatile field keeps one parser per
                // class, even when threads race.
                if(ImpulseEvent.PARSER == null) {
                    Class clazz = ImpulseEvent.class;
                    synchronized(clazz) {
                        if(ImpulseEvent.PARSER == null) {
                            Parser parser = new ParserImpl(ImpulseEvent.DEFAULT_INSTANCE);
                            ImpulseEvent.PARSER = parser;
                        }
                    }

                    return ImpulseEvent.PARSER;
                }

                return ImpulseEvent.PARSER;
            }
            default: {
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
