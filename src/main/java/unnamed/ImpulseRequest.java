/*
 * Protobuf-lite message for one impulse request: a header, a body, a trailer and the readings
 * ActionRunner uses, with flags and bitField0 as presence bits. hasConstraints and hasHints test
 * the references themselves. dynamicMethod serves the runtime's numbered operations like the other
 * messages.
 */
package unnamed;

public final class ImpulseRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int bitField0;
    public RequestBody body;
    public RequestHeader header;
    public int flags;
    public RequestTrailer trailer;
    // What ActionRunner.buildReport reads of a request, each present under its flags bit: the
    // temperatures (32), the throttling constraints (8), the hints (64), and the device mode.
    public ImpulseTemperature temperature;
    public ConstraintSet constraints;
    public HintSet hints;
    public int mode;
    private byte memoizedIsInitialized;
    private static volatile Parser PARSER;
    public static final ImpulseRequest DEFAULT_INSTANCE;

    private ImpulseRequest() {
        super();
        this.memoizedIsInitialized = 2;
    }

    /**
     * Presence is judged by a null reference, not by a bit in flags. A field set to its default
     * message therefore still counts as present.
     */
    public final boolean hasConstraints() {
        return constraints != null;
    }

    public final boolean hasHints() {
        return hints != null;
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
                // FeatureFlags.VERIFIER is carried in the schema array, where the runtime uses it
                // to check one field's enum numbers while parsing.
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
                // The parser is created once, under the class lock.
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
                // Null stores 0 and any other argument stores 1; case 0 returns that byte on later
                // calls.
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
