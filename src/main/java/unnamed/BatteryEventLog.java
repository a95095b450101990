/*
 * Protobuf-lite message holding a repeated list of BatteryEvent entries. The list starts as the
 * shared empty list, and either helper swaps it for a mutable copy before edits. dispatch serves
 * new instances, builders, schema info and a lazily built parser from the registered default
 * instance.
 */
package unnamed;

public final class BatteryEventLog extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    /**
     * Starts as EmptyProtobufList.EMPTY, so it has to be replaced by a mutable copy before any add
     * or remove.
     */
    public ProtoList events;
    public static final BatteryEventLog DEFAULT_INSTANCE;
    private static volatile ProtoFactory parser;


    static {
        BatteryEventLog batteryEventLog = new BatteryEventLog();
        DEFAULT_INSTANCE = batteryEventLog;
        GeneratedMessageLite.registerDefaultInstance(BatteryEventLog.class, batteryEventLog);
    }

    /**
     * Copies only when the list reports that it cannot be modified; a list that is already
     * modifiable is kept as it is.
     */
    public final void ensureEventsMutable() {
        if (!events.isModifiable()) {
            events = GeneratedMessageLite.mutableCopy(events);
        }
    }

    private BatteryEventLog() {
        this.events = EmptyProtobufList.EMPTY;
    }

    @Override
    public final Object dispatch(int method, Object arg) {
        BatteryEventLog batteryEventLog;
        switch (method) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                // BatteryEvent.class in the schema array gives the element type of the repeated
                // events field.
                Object[] objectArray = {"", BatteryEvent.class};
                batteryEventLog = DEFAULT_INSTANCE;
                return new RawMessageInfo(batteryEventLog, "", objectArray);
            }
            case 4: {
                return new BatteryEventLog();
            }
            case 5: {
                return new MessageBuilder<>(BatteryEventLog.DEFAULT_INSTANCE);
            }
            case 6: {
                return BatteryEventLog.DEFAULT_INSTANCE;
            }
            case 7: {
                ProtoFactory protoFactory = parser;

                if (protoFactory == null) {
                    Class batteryEventLogClass = BatteryEventLog.class;

                    // The second null check, made inside the class lock, means only one parser is
                    // created even when several threads miss the first check.
                    synchronized (batteryEventLogClass) {
                        protoFactory = parser;
                        if (protoFactory == null) {
                            protoFactory = new ParserImpl(BatteryEventLog.DEFAULT_INSTANCE);
                            BatteryEventLog.parser = protoFactory;
                        }

                        return protoFactory;
                    }
                }

                return protoFactory;
            }
            default:
                throw null;
        }
    }

    /**
     * Replaces events with a mutable copy when isMutable reports false. The effect matches
     * ensureEventsMutable, but the decision comes from a different check.
     */
    public final void makeEventsImmutable() {
        ProtoList protolist = this.events;
        boolean bool = protolist.isMutable();

        if (!bool) {
            ProtoList list = GeneratedMessageLite.mutableCopy((ProtoList) protolist);
            this.events = list;
        }
    }
}
