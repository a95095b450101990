/*
 * Protobuf-lite message holding two DischargeModelProto fields (start and end), an int flags field
 * and a PairHolderMessage repeat field. The overridden a(i, o) switches on i to return a constant
 * byte, schema info, a new instance, a builder, the default instance or a shared lazily created
 * parser.
 */
package unnamed;

public final class ScheduleMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final ScheduleMessage DEFAULT_INSTANCE = new ScheduleMessage(0);
    public DischargeModelProto start;
    public int flags;
    public DischargeModelProto end;
    public PairHolderMessage repeat;

    static {
        // The static field initializer above runs first, so DEFAULT_INSTANCE is non-null when it
        // is registered.
        GeneratedMessageLite.registerDefaultInstance(ScheduleMessage.class, DEFAULT_INSTANCE);
    }

    private ScheduleMessage() {}

    @Override
    public final Object a(final int i, final Object o) {
        // The switch works on i - 1, so inputs 1 and 3 to 7 are handled. i = 2 and any other value
        // hit the default branch, whose throw null raises NullPointerException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The schema array has four entries and no class references. Its RawMessageInfo is
                // tied to DEFAULT_INSTANCE.
                final Object[] array = {"", "", "", ""};
                return new RawMessageInfo(ScheduleMessage.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new ScheduleMessage(0);
            }
            case 4: {
                return new MessageBuilder<>(ScheduleMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ScheduleMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Parser creation uses double-checked locking on the volatile PARSER. Callers
                // after the first skip the lock, and the locked re-check ensures that only one
                // InstanceBasedParser is ever installed and returned.
                final ProtoParser protoFactory = ScheduleMessage.PARSER;
                if (protoFactory == null) {
                    synchronized (ScheduleMessage.class) {
                        ProtoParser lockedParser;
                        if ((lockedParser = ScheduleMessage.PARSER) == null) {
                            final InstanceBasedParser parser = new InstanceBasedParser(ScheduleMessage.DEFAULT_INSTANCE);
                            ScheduleMessage.PARSER = parser;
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
     * The argument is ignored, and no field is set. start, end and repeat stay null and flags
     * stays 0 on both the default and fresh instances.
     */
    public ScheduleMessage(int i) {}
}
