/*
 * Protobuf-lite message that declares no fields and whose schema info is built with a null object
 * array. a(i, o) selects on i - 1 and returns a constant byte, that schema info, a new instance, a
 * builder, the registered default instance or one parser created on first request.
 */
package unnamed;

public final class EmptyEnumMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final EmptyEnumMessage DEFAULT_INSTANCE = new EmptyEnumMessage(0);

    static {
        // This runs after the field initializer above, because static code runs in textual order,
        // so the registered default is non-null.
        GeneratedMessageLite.registerDefaultInstance(EmptyEnumMessage.class, DEFAULT_INSTANCE);
    }

    private EmptyEnumMessage() {}

    @Override
    public final Object a(final int i, final Object o) {
        // Case 1, meaning i = 2, has no branch. It joins every other unlisted selector in the
        // default branch and throws NullPointerException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] objects = null;
                return new RawMessageInfo(EmptyEnumMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new EmptyEnumMessage(0);
            }
            case 4: {
                return new MessageBuilder<>(EmptyEnumMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return EmptyEnumMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // After the first creation, the volatile read returns the parser without locking.
                // The second check inside the lock keeps concurrent first callers from creating
                // two parsers; the result is returned while the lock is still held.
                final ProtoParser protoFactory = EmptyEnumMessage.PARSER;
                if (protoFactory == null) {
                    synchronized (EmptyEnumMessage.class) {
                        ProtoParser lockedParser;
                        if ((lockedParser = EmptyEnumMessage.PARSER) == null) {
                            final InstanceBasedParser parser = new InstanceBasedParser(EmptyEnumMessage.DEFAULT_INSTANCE);
                            EmptyEnumMessage.PARSER = parser;
                            lockedParser = parser;
                        }
                        return lockedParser;
                    }
                }
                return protoFactory;
            }
            default: {
                throw null;
            }
        }
    }

    /**
     * The int argument is ignored. Both the default instance and case 3 build through this
     * constructor.
     */
    public EmptyEnumMessage(int i) {}
}
