package unnamed;

/**
 * Turns the bytes of an encoded flag into its message; the kind names the message class: 8 an
 * IntervalList, 13 the PasConfig, 7, 9 and 10 an AllowlistFlag. Any other kind has no message class here and fails.
 */
public final class ListConverter implements FlagConverter {
    private final int kind;

    public ListConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object convert(Object value) throws Exception {
        byte[] bytes = (byte[]) value;
        switch (kind) {
            case 8:
                return GeneratedMessageLite.parseFrom(IntervalList.DEFAULT_INSTANCE, bytes);
            case 13:
                return GeneratedMessageLite.parseFrom(PasConfig.DEFAULT_INSTANCE, bytes);
            case 7:
            case 9:
            case 10:
                return GeneratedMessageLite.parseFrom(AllowlistFlag.DEFAULT_INSTANCE, bytes);
            default:
                throw new IllegalArgumentException("No message class for flag converter kind " + kind);
        }
    }
}
