package unnamed;

public final class ImpulseRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int bitField0;
    public RequestBody body;
    public RequestHeader header;
    public int flags;
    public RequestTrailer trailer;
    private byte memoizedIsInitialized;
    private static volatile Parser PARSER;
    public static final ImpulseRequest DEFAULT_INSTANCE;

    private ImpulseRequest() {
        super();
        this.memoizedIsInitialized = 2;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ImpulseRequest.class, DEFAULT_INSTANCE = new ImpulseRequest());
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        byte state;
        switch(operation - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                return new RawMessageInfo(ImpulseRequest.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", FeatureFlags.VERIFIER});
            }
            case 3: {
                return new ImpulseRequest();
            }
            case 4: {
                return new MessageBuilder(ImpulseRequest.DEFAULT_INSTANCE);
            }
            case 5: {
                return ImpulseRequest.DEFAULT_INSTANCE;
            }
            case 6: {
                if(ImpulseRequest.PARSER == null) {
                    Class clazz = ImpulseRequest.class;
                    synchronized(clazz) {
                        if(ImpulseRequest.PARSER == null) {
                            Parser parser = new ParserImpl(ImpulseRequest.DEFAULT_INSTANCE);
                            ImpulseRequest.PARSER = parser;
                        }
                    }

                    return ImpulseRequest.PARSER;
                }

                return ImpulseRequest.PARSER;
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
