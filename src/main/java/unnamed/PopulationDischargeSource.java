/*
 * Chooses a discharge model from a model-selection flag and keeps it current using battery history
 * from a ModelCache. The population-average variants load per-period priors from an asset proto.
 * They validate those priors against the period scheme and fall back to fixed defaults when
 * loading or validation fails. initialize returns EPOCH, so the first update covers all history.
 * Each update advances the history cache to the window's end before adding the overlapping data.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Locale;

final class PopulationDischargeSource implements ModelSource {
    private static final long UPDATE_INTERVAL_MILLIS;
    private static final long LOOKBACK_MILLIS;
    private static final double HOURLY_RATE;
    private final Context context;
    private final ModelCache modelCache;
    private WeeklyModel model;

    static {
        // Periods last 30 minutes (1,800,000 ms), and the recent-time model looks back 2 hours
        // (7,200,000 ms).
        UPDATE_INTERVAL_MILLIS = Duration.ofMinutes(30L).toMillis();
        LOOKBACK_MILLIS = Duration.ofHours(2L).toMillis();
        double hourMillis = ((double)Duration.ofHours(1L).toMillis());
        Double.isNaN(hourMillis);
        // A rate of one per hour expressed per millisecond: 1 / 3,600,000, about 2.78e-7.
        HOURLY_RATE = 1 / hourMillis;
    }

    public PopulationDischargeSource(Context context, ModelCache modelCache) {
        super();
        this.context = context;
        this.modelCache = modelCache;
    }

    private final PeriodicDischargeModel loadPopulationModel(PeriodScheme scheme, String name) {
        ModelEnvelope envelope;
        try {
            // Example: the name "Daily" opens population_averages/DailyDischargeModel.rawproto.
            InputStream stream = this.context.getAssets().open("population_averages/" + name + "DischargeModel.rawproto");
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int read;
                // Reads the whole asset in 4 KB chunks so it can be parsed from a single byte
                // array.
                while((read = stream.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }

                envelope = (ModelEnvelope)GeneratedMessageLite.parseFrom(ModelEnvelope.DEFAULT_INSTANCE, buffer.toByteArray());
            }
            catch(Throwable error) {
                // Closes the stream before rethrowing and attaches any close failure as
                // suppressed, so the original error is the one reported.
                try {
                    if(stream != null) {
                        stream.close();
                    }
                }
                catch(Throwable closeError) {
                    error.addSuppressed(closeError);
                }

                throw error;
            }

            if(stream != null) {
                stream.close();
            }
        }
        catch(Exception loadError) {
            // Any exception while opening, reading or parsing ends up here, and the model still
            // comes up with default priors. A rethrown Error is not caught here and leaves the
            // method.
            Log.e("turbo_UpdatableDischargeModel", "Unable to load population average file for " + name + " model, falling back to model's default initialization. Error from loading attempt is shown below.", loadError);
            return this.createDefaultModel(scheme);
        }

        try {
            PeriodicDischargeProto averages;
            // Any other model case uses the default instance, whose repeated fields are empty in
            // protobuf-lite. That instance fails the period-count check below unless the scheme
            // has no periods.
            if(envelope.modelCase == 4) {
                averages = (PeriodicDischargeProto)envelope.model;
            }
            else {
                averages = PeriodicDischargeProto.DEFAULT_INSTANCE;
            }

            // Together these checks require both lists to hold exactly one entry per schedule
            // period. Either mismatch throws and is caught below, which produces the default model
            // instead.
            if(averages.weightedEventCounts.size() != averages.weightedMillis.size()) {
                throw new IllegalArgumentException("Repeated fields discharge and millis do not have equal length.");
            }

            if(averages.weightedEventCounts.size() != scheme.getPeriod()) {
                throw new IllegalArgumentException("Proto data does not match the number of schedule periods.");
            }

            double[] discharges = BatterySaverUtils.toDoubleArray(averages.weightedEventCounts);
            double[] millis = BatterySaverUtils.toDoubleArray(averages.weightedMillis);
            PeriodicModelBuilder builder = PeriodicModel.builder();
            builder.schedule = scheme;
            builder.history = (BatteryTimeline)this.modelCache.get();
            builder.timeZoneProvider = TimeUtil::systemZone;
            builder.useDefaultDecay();
            builder.weightedEventCounts = Arrays.copyOf(discharges, discharges.length);
            int count = millis.length;
            int index = 0;
            while(index < count) {
                // Only the millis are checked for sign; the event counts are copied as given.
                Checks.checkArgument(millis[index] >= 0.0, "Initial number of milliseconds must be non-negative");
                ++index;
            }

            builder.weightedMillis = Arrays.copyOf(millis, millis.length);
            return PeriodicDischargeModel.fromBuilder(builder);
        }
        catch(IllegalArgumentException buildError) {
            // The capacity is only a size hint, and the StringBuilder grows if the text is longer.
            int totalLength = String.valueOf(name).length() + 0xC3;
            StringBuilder message = new StringBuilder(totalLength);
            message.append("Unable to build a model from the data in the population average proto for ");
            message.append(name);
            message.append(" model, falling back to the model's default initialization. Error from PeriodicDischargeModel constructor is shown below.");
            Log.e("turbo_UpdatableDischargeModel", message.toString(), buildError);
            return this.createDefaultModel(scheme);
        }
    }

    private final PeriodicDischargeModel createDefaultModel(PeriodScheme scheme) {
        PeriodicModelBuilder builder = PeriodicModel.builder();
        builder.schedule = scheme;
        builder.history = (BatteryTimeline)this.modelCache.get();
        builder.timeZoneProvider = TimeUtil::systemZone;
        builder.useDefaultDecay();
        // Every period starts with 6.0 weighted events over one hour of weighted time.
        builder.setAllWeightedEventCountsEqual(6.0);
        builder.setAllWeightedMillisEqual(PeriodicDischargeModel.HOUR.toMillis());
        return PeriodicDischargeModel.fromBuilder(builder);
    }

    @Override
    public final Instant initialize() {
        // The flag value picks the model: 0 is linear, 1 is the daily population model, 2 is the
        // weekday/weekend population model, and any other value builds a transitioning model.
        int modelType = (int)ModelParamsFlagsProvider.instance.get().modelSelected();
        switch(modelType) {
            case 0: {
                this.model = new LinearDischargeModel((BatteryTimeline)this.modelCache.get(), TimeUtil::currentTimeMillis, LinearDischargeModel.ratePerMillis);
                return Instant.EPOCH;
            }
            case 1: {
                this.model = this.loadPopulationModel(new FixedPeriodSchedule(UPDATE_INTERVAL_MILLIS), "Daily");
                break;
            }
            case 2: {
                // The weekday/weekend split uses the default locale as it is at initialization
                // time.
                this.model = this.loadPopulationModel(new WeekdayWeekendPeriodScheme(UPDATE_INTERVAL_MILLIS, Locale.getDefault()), "WeekdayWeekend");
                break;
            }
            default: {
                // Combines a model of the last two hours of history with the daily population
                // model in a TransitioningDischargeModel, with decay at HOURLY_RATE.
                this.model = new TransitioningDischargeModel(new RecentTimeDischargeModel(PopulationDischargeSource.LOOKBACK_MILLIS, (BatteryTimeline)this.modelCache.get()), this.loadPopulationModel(new FixedPeriodSchedule(UPDATE_INTERVAL_MILLIS), "Daily"), new ExponentialDecay(PopulationDischargeSource.HOURLY_RATE));
                break;
            }
        }

        // Every branch, including case 0's early return, hands back EPOCH, so ModelCache's first
        // update starts at the epoch.
        return Instant.EPOCH;
    }

    @Override
    public final void update(Instant oldest, Instant newest) {
        WeeklyModel model = this.model;
        long oldestMillis = oldest.toEpochMilli();
        long newestMillis = newest.toEpochMilli();
        Instant start = Instant.now();
        // getAt brings the history cache up to newest before the model reads its overlap with the
        // window.
        TimeRemainingProvider.addOverlap(model, (BatteryTimeline)this.modelCache.getAt(Instant.ofEpochMilli(newestMillis)), oldestMillis, newestMillis);
        BatterySaverUtils.traceDuration("runtime for updating model", start);
    }

    @Override
    public final Object getModel() {
        return this.model;
    }
}
