/*
 * Protobuf-lite message holding current and rate figures, time spans, event counts, a name, a
 * level and a nested ComponentMessage. A single default instance is built and registered when the
 * class loads, and the dispatch method hands the runtime that default, fresh instances, builders,
 * a parser and the schema info.
 */
package unnamed;

public final class DetailedUsageMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DetailedUsageMessage defaultInstance;

    static {
        defaultInstance = new DetailedUsageMessage();
        GeneratedMessageLite.registerDefaultInstance(DetailedUsageMessage.class, defaultInstance);
    }

    public int kind;
    public double minCurrent;
    public double drainRate;
    public double maxCurrent;
    public double avgCurrent;
    public long endMillis;
    public long elapsedMillis;
    public long uptimeMillis;
    public double chargeRate;
    public String name;
    /**
     * No constructor sets this, so it stays null until assigned, unlike name.
     */
    public ComponentMessage details;
    public long alarmCount;
    public long startMillis;
    public long jobCount;
    public long wakeCount;
    public long screenMillis;
    public int level;

    private DetailedUsageMessage() {
        this.name = "";
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // With a selector of 3, 3 - 1 = 2 picks the schema case; values outside 3 to 7 fall to
        // null.
        switch (methodToInvoke - 1) {
            case 2:
                // The info array carries a verifier object next to the field entries, taken from
                // ProtoFieldTags.
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ProtoFieldTags.detailedUsageVerifier, ""});
            case 3:
                return new DetailedUsageMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(DetailedUsageMessage.class);
            default:
                return null;
        }
    }
}
