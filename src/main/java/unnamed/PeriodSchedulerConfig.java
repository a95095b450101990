/*
 * A message holding a mode, which the constructor starts at 0, and a value held as a plain Object.
 * One shared default instance backs the builders and the lazily made parser.
 */
package unnamed;

public final class PeriodSchedulerConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Java runs static initializers in textual order, so this initializer sets DEFAULT_INSTANCE
     * before the static block below runs, and the instance registered there is never null.
     */
    public static final PeriodSchedulerConfig DEFAULT_INSTANCE = new PeriodSchedulerConfig();
    public int mode;
    public Object value;

    static {
        GeneratedMessageLite.registerDefaultInstance(PeriodSchedulerConfig.class, DEFAULT_INSTANCE);
    }

    private PeriodSchedulerConfig() {
        this.mode = 0;
    }

    @Override
    public final Object a(final int i, final Object o) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] value = {"", "", Summary.class, FlagMessage.class, MeasurementMessage.class};
                return new RawMessageInfo(PeriodSchedulerConfig.DEFAULT_INSTANCE, "", value);
            }
            case 3: {
                return new PeriodSchedulerConfig();
            }
            case 4: {
                return new MessageBuilder<>(PeriodSchedulerConfig.DEFAULT_INSTANCE);
            }
            case 5: {
                return PeriodSchedulerConfig.DEFAULT_INSTANCE;
            }
            // Double-checked locking: the volatile PARSER is read once without the lock and again
            // under the class lock, so racing callers still share a single InstanceBasedParser.
            case 6: {
                final ProtoParser protoFactory = PeriodSchedulerConfig.PARSER;
                if (protoFactory == null) {
                    ProtoParser parser;
                    synchronized (PeriodSchedulerConfig.class) {
                        if ((parser = PeriodSchedulerConfig.PARSER) == null) {
                            parser = new InstanceBasedParser(PeriodSchedulerConfig.DEFAULT_INSTANCE);
                            PeriodSchedulerConfig.PARSER = parser;
                        }
                    }
                    return parser;
                }
                return protoFactory;
            }
            default: {
                throw null;
            }
        }
    }
}
