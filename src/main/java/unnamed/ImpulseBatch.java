/*
 * Protobuf-lite message that holds a list of events plus optional configuration, network, power,
 * device and thermal sections. The static block registers the shared default instance, and a()
 * answers the runtime's numbered operation requests.
 */
package unnamed;

public final class ImpulseBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ImpulseBatch DEFAULT_INSTANCE = new ImpulseBatch();
    public BatchConfiguration configuration;
    public NetworkInfo networkInfo;
    public PowerInfo powerInfo;
    public DeviceInfo deviceInfo;
    public ThermalInfo thermalInfo;
    public ProtoList events = ProtobufArrayList.emptyList();
    public int bitField;

    private ImpulseBatch() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ImpulseBatch.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int operation, Object arg) {
        // Codes map through opIndex = operation - 1: 3 gives schema info, 4 a new instance, 5 a
        // builder, 6 the default instance, 7 the parser, and anything else null. For example,
        // operation 5 gives opIndex 4 and a MessageBuilder over DEFAULT_INSTANCE.
        int opIndex = operation - 1;
        if (opIndex != 2) {
            if (opIndex != 3) {
                if (opIndex != 4) {
                    if (opIndex != 5) {
                        if (opIndex != 6) {
                            return null;
                        }
                        return GeneratedMessageLite.parserFor(ImpulseBatch.class);
                    }
                    return ImpulseBatch.DEFAULT_INSTANCE;
                }
                return new MessageBuilder<>(ImpulseBatch.DEFAULT_INSTANCE);
            }
            return new ImpulseBatch();
        }
        Object[] fields = {"", "", BatchEntry.class, "", "", "", "", ""};
        ImpulseBatch defaultInstance = ImpulseBatch.DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", fields);
    }

    /**
     * When c() returns false on events, the list is replaced with a mutableCopy of itself.
     */
    public final void ensureEventsMutable() {
        ProtoList events = this.events;
        if (!events.c()) {
            this.events = GeneratedMessageLite.mutableCopy(events);
        }
    }
}
