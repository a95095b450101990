/*
 * Protobuf-lite message holding current and rate figures, time spans, event counts, a name, a kind
 * and a nested DoublePairMessage. It has the same fields as DetailedUsageMessage except drainRate
 * and level. Its details field holds a DoublePairMessage, not a ComponentMessage. A single default
 * instance is registered on class load and handed out by the dispatch method, with instances,
 * builders and a parser.
 */
package unnamed;

public final class UsageMetricsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UsageMetricsMessage defaultInstance;

    static {
        defaultInstance = new UsageMetricsMessage();
        GeneratedMessageLite.registerDefaultInstance(UsageMetricsMessage.class, defaultInstance);
    }

    public long screenMillis;
    public long wakeCount;
    public double chargeRate;
    public long endMillis;
    public double maxCurrent;
    public double minCurrent;
    public long elapsedMillis;
    public long uptimeMillis;
    public String name;
    /**
     * Left null by the constructor, so callers must check before reading it.
     */
    public DoublePairMessage details;
    public long jobCount;
    public int kind;
    public long alarmCount;
    public double avgCurrent;
    public long startMillis;

    private UsageMetricsMessage() {
        this.name = "";
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Selector minus one: 3 yields schema info, 5 a builder; any selector outside 3 to 7
        // yields null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new UsageMetricsMessage();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(UsageMetricsMessage.class);
            default:
                return null;
        }
    }
}
