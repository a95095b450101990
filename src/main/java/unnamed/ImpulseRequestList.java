/*
 * Protobuf-lite message holding the list of ImpulseRequest that ImpulseClientStub parses from a
 * transaction's bytes and hands to its request handler. getRequests exposes the items list, and
 * dynamicMethod serves the runtime's numbered operations like the other messages.
 */
package unnamed;

public final class ImpulseRequestList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public ProtoList items;
    private byte memoizedIsInitialized;
    private static volatile Parser PARSER;
    public static final ImpulseRequestList DEFAULT_INSTANCE;

    private ImpulseRequestList() {
        super();
        this.memoizedIsInitialized = 2;
        // The shared empty list is the default and parsing swaps in a filled list, so a request
        // list with no entries reads as empty, never null.
        this.items = ProtobufArrayList.EMPTY_LIST;
    }

    /** The requests of the list (items), as ActionRunner reads them. */
    public final java.util.List<ImpulseRequest> getRequests() {
        // Returns the field itself, so callers see the message's own list.
        return items;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ImpulseRequestList.class, DEFAULT_INSTANCE = new ImpulseRequestList());
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        byte state;
        switch(operation - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                // ImpulseRequest.class gives the element type of the repeated field.
                return new RawMessageInfo(ImpulseRequestList.DEFAULT_INSTANCE, "", new Object[]{"", ImpulseRequest.class});
            }
            case 3: {
                return new ImpulseRequestList();
            }
            case 4: {
                return new MessageBuilder(ImpulseRequestList.DEFAULT_INSTANCE);
            }
            case 5: {
                return ImpulseRequestList.DEFAULT_INSTANCE;
            }
            case 6: {
                if(ImpulseRequestList.PARSER == null) {
                    Class clazz = ImpulseRequestList.class;
                    synchronized(clazz) {
                        if(ImpulseRequestList.PARSER == null) {
                            Parser parser = new ParserImpl(ImpulseRequestList.DEFAULT_INSTANCE);
                            ImpulseRequestList.PARSER = parser;
                        }
                    }

                    return ImpulseRequestList.PARSER;
                }

                return ImpulseRequestList.PARSER;
            }
            default: {
                // Stores 0 for a null argument and 1 otherwise, replacing the starting value 2.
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
