/*
 * Protobuf-lite message for an event's status, holding a status report and a mode report, with
 * presence bits in bitField. Like ImpulseMetadata, it gets an ExtendableMessageBuilder. The
 * remaining operations of dynamicMethod match the other messages.
 */
package unnamed;

public final class ImpulseStatus extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int bitField;
    public StatusReport option;
    public ModeReport config;
    private byte memoizedIsInitialized;
    private static volatile Parser PARSER;
    public static final ImpulseStatus DEFAULT_INSTANCE;

    private ImpulseStatus() {
        super();
        // The value 2 marks the memo as unknown until the default case stores 0 or 1.
        this.memoizedIsInitialized = 2;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ImpulseStatus.class, DEFAULT_INSTANCE = new ImpulseStatus());
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        byte state;
        switch(operation - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                // Schema info is built against the shared default instance.
                return new RawMessageInfo(ImpulseStatus.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new ImpulseStatus();
            }
            case 4: {
                return new ExtendableMessageBuilder(ImpulseStatus.DEFAULT_INSTANCE);
            }
            case 5: {
                return ImpulseStatus.DEFAULT_INSTANCE;
            }
            case 6: {
                // Reads the volatile field and locks only when it is still null. It checks again
                // inside the lock, so only one ParserImpl is kept.
                if(ImpulseStatus.PARSER == null) {
                    Class clazz = ImpulseStatus.class;
                    synchronized(clazz) {
                        if(ImpulseStatus.PARSER == null) {
                            Parser parser = new ParserImpl(ImpulseStatus.DEFAULT_INSTANCE);
                            ImpulseStatus.PARSER = parser;
                        }
                    }

                    return ImpulseStatus.PARSER;
                }

                return ImpulseStatus.PARSER;
            }
            default: {
                // A null argument stores 0 and a non-null one stores 1; case 0 returns it
                // afterwards.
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
