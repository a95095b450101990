/*
 * Message type holding one repeated field of ConfigRecord entries, which starts on a shared empty
 * list. Its dispatch method returns the parser, default instance, builders, new instances and
 * schema info by operation index, the same way ConfigRecord does.
 */
package unnamed;

public final class EventList extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final EventList DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public ProtoList items;

    static {
        DEFAULT_INSTANCE = new EventList();
        GeneratedMessageLite.registerDefaultInstance(EventList.class, DEFAULT_INSTANCE);
    }

    private EventList() {
        // A fresh instance shares the empty-list constant instead of owning a list; makeImmutable
        // swaps in a private copy when the list reports that it cannot be modified.
        this.items = EmptyProtobufList.EMPTY;
    }

    // Generated-message dispatch: the operation index selects the returned object.
    @Override
    public final Object dispatchMethod(final int n, final Object o) {
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                ProtoFactory parser;
                if ((parser = EventList.PARSER) == null) {
                    synchronized (EventList.class) {
                        if ((parser = EventList.PARSER) == null) {
                            parser = new ParserImpl(EventList.DEFAULT_INSTANCE);
                            EventList.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return EventList.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder<>(EventList.DEFAULT_INSTANCE);
            }
            case 3: {
                return new EventList();
            }
            case 2: {
                // The schema table names ConfigRecord as the element type of the repeated items
                // field.
                final Object[] objects = {"", ConfigRecord.class};
                final EventList defaultInstance = EventList.DEFAULT_INSTANCE;
                return new ProtoSchemaInfo(defaultInstance, "", objects);
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public final void makeImmutable() {
        final ProtoList items = this.items;
        // Only a list that reports itself unmodifiable is replaced. A list that is already
        // modifiable is kept, so repeated calls do not copy again.
        if (!items.isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(items);
        }
    }
}
