/*
 * Protobuf-lite message carrying an event's trigger, threshold config, hint defaults and hint
 * list, with presence bits in bitField. Its builder is an ExtendableMessageBuilder rather than the
 * plain MessageBuilder the event uses. dynamicMethod dispatches operations exactly as the other
 * messages do.
 */
package unnamed;

public final class ImpulseMetadata extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int bitField;
    public StatusTrigger option;
    public ImpulseThresholdConfig thresholdConfig;
    public HintDefaults hintOption;
    public HintList hintList;
    private byte memoizedIsInitialized;
    private static volatile Parser PARSER;
    public static final ImpulseMetadata DEFAULT_INSTANCE;

    private ImpulseMetadata() {
        super();
        this.memoizedIsInitialized = 2;
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the registration call, so the final field is set
        // before the runtime sees it.
        GeneratedMessageLite.registerDefaultInstance(ImpulseMetadata.class, DEFAULT_INSTANCE = new ImpulseMetadata());
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        byte state;
        switch(operation - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                // The object array lists the message's field entries for the schema.
                return new RawMessageInfo(ImpulseMetadata.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new ImpulseMetadata();
            }
            case 4: {
                return new ExtendableMessageBuilder(ImpulseMetadata.DEFAULT_INSTANCE);
            }
            case 5: {
                return ImpulseMetadata.DEFAULT_INSTANCE;
            }
            case 6: {
                // The outer check skips locking once the parser exists; the inner one keeps a
                // second thread from replacing it.
                if(ImpulseMetadata.PARSER == null) {
                    Class clazz = ImpulseMetadata.class;
                    synchronized(clazz) {
                        if(ImpulseMetadata.PARSER == null) {
                            Parser parser = new ParserImpl(ImpulseMetadata.DEFAULT_INSTANCE);
                            ImpulseMetadata.PARSER = parser;
                        }
                    }

                    return ImpulseMetadata.PARSER;
                }

                return ImpulseMetadata.PARSER;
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
