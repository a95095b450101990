/*
 * Protocol buffer lite message with no fields. One shared default instance is registered with the
 * runtime when the class loads. The runtime then asks dispatch for instances, builders and the
 * parser.
 */
package unnamed;

public final class EmptyProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Created on the first parser request in dispatch and kept for later calls. volatile makes a
     * parser written under the lock visible to threads that read it without the lock.
     */
    private static volatile ProtoFactory parser;
    public static final EmptyProtoMessage defaultInstance = new EmptyProtoMessage(0);

    static {
        // Registration has to follow the field initializer, and the textual order of the static
        // members ensures it.
        GeneratedMessageLite.registerDefaultInstance(EmptyProtoMessage.class, defaultInstance);
    }

    private EmptyProtoMessage() {
    }

    // Answers the message runtime's requests, selected by op code.
    @Override
    public final Object dispatch(int opCode, Object arg) {
        switch (opCode) {
            case 1: {
                return (byte)1;
            }
            case 3: {
                return new RawMessageInfo(defaultInstance, "", null);
            }
            case 4: {
                return new EmptyProtoMessage(0);
            }
            case 5: {
                return new MessageBuilder<>(defaultInstance);
            }
            case 6: {
                return defaultInstance;
            }
            case 7: {
                ProtoFactory parserInstance = parser;
                if (parserInstance == null) {
                    synchronized (EmptyProtoMessage.class) {
                        parserInstance = parser;
                        if (parserInstance == null) {
                            parserInstance = new ParserImpl(defaultInstance);
                            parser = parserInstance;
                        }
                    }
                }
                return (Object)parserInstance;
            }
        }
        // Any op code not listed ends in a NullPointerException, since throw null throws that.
        throw null;
    }

    public EmptyProtoMessage(int unused) {
    }
}
