/*
 * A lite protobuf message that bundles state flags, a model id, several nested messages and a
 * repeated list of SessionRecord entries. Unlike the plain messages here, it has a typed Builder,
 * which code 5 and toBuilder hand out, and whose addRecords method appends to that list.
 */
package unnamed;

public final class AppUsageSnapshot extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppUsageSnapshot DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public boolean enabled_;
    public boolean ready_;
    public int modelId_;
    public boolean sliderEvent_;
    public ViewportState brightnessEvent;
    public ModelEventDetail detail_;
    public AmbientStatsProto ambientStats_;
    public TrainingCheckpoint checkpoint;
    public ModelSpecList modelSpecList;
    /**
     * Starts as the shared empty list; addRecords replaces it with a mutable copy on the first
     * add.
     */
    public ProtoList records = EmptyProtobufList.EMPTY;

    static {
        AppUsageSnapshot instance = new AppUsageSnapshot();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AppUsageSnapshot.class, instance);
    }

    private AppUsageSnapshot() {
    }

    public static AppUsageSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
        // The cast holds because dynamicMethod code 5 creates this Builder rather than a plain
        // MessageBuilder.
        return (Builder) super.toBuilder();
    }

    public static final class Builder extends MessageBuilder<AppUsageSnapshot> {
        Builder(AppUsageSnapshot defaultInstance) {
            super(defaultInstance);
        }

        public Builder addRecords(SessionRecord record) {
            // This is a null check: a null record throws a NullPointerException before the message
            // is touched.
            record.getClass();
            // Detaches the instance before mutation. The list may still be the shared empty list,
            // which the next check copies.
            copyOnWrite();
            if (!instance.records.isModifiable()) {
                instance.records = GeneratedMessageLite.mutableCopy(instance.records);
            }
            // Appends at the end, so records keep the order of the addRecords calls.
            instance.records.add(record);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AppUsageSnapshot();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AppUsageSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
