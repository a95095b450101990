/*
 * Supplies a periodic plugin model on a half-hour schedule and feeds it discharge ranges from
 * battery history. initialize must run first: until then getModel returns null and update passes a
 * null model on.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

final class UpdatablePluginModelSource implements DischargeModelSource {

    static final Duration UPDATE_INTERVAL = Duration.ofHours(1);
    private ProtoPluginModel model;
    private final ZoneTransitionsProvider modelFactory;
    private static final GoogleLogger LOGGER =
        GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/battery/provider/UpdatablePluginModel");

    public UpdatablePluginModelSource(ZoneTransitionsProvider modelFactory) {
        this.modelFactory = modelFactory;
    }

    /**
     * Initializes the PeriodicPluginModel.
     */
    @Override
    public Instant initialize() {
        PeriodicModelBuilder builder = new PeriodicModelBuilder();
        builder.schedule = new HalfHourSchedule();
        builder.history = (ZoneTransitions) this.modelFactory.getCurrent();
        builder.zoneIdProvider = new SystemZoneProvider(0);
        builder.setDefaultDecay();
        // Every period starts with a quarter event over one UPDATE_INTERVAL, that is 0.25 events
        // per 3,600,000 ms, and history is read through PERIODIC_PLUGIN_MODEL_QUERY.
        builder.setAllEventCounts(1.0 / 4.0);
        builder.setAllMillis(UPDATE_INTERVAL.toMillis());
        builder.historyQueries = PeriodicPluginModel.PERIODIC_PLUGIN_MODEL_QUERY;
        this.model = new PeriodicPluginModel(new PeriodicQueryModel(builder));
        // Returning EPOCH asks for history from the earliest instant.
        return Instant.EPOCH;
    }

    /**
     * Returns the PeriodicPluginModel.
     */
    @Override
    public Object getModel() {
        return this.model;
    }

    @Override
    public void update(Instant updateStart, Instant updateEnd) {
        // The model reference is read once, so the whole update works on one instance even if
        // initialize replaces it meanwhile; the history used is the one as of the range end.
        ProtoPluginModel currentModel = this.model;
        long startTimeMillis = updateStart.toEpochMilli();
        long endTimeMillis = updateEnd.toEpochMilli();
        Instant start = Instant.now();
        ZoneTransitions history = (ZoneTransitions) this.modelFactory.getAt(Instant.ofEpochMilli(endTimeMillis));
        BatteryHistoryManager.addClampedRange(currentModel, history, startTimeMillis, endTimeMillis);
        BatteryUtils.logRuntime(LOGGER, "runtime for updating model", start);
    }
}
