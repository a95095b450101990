/*
 * Supplies the battery discharge model used for remaining-time estimates and feeds discharge
 * history into it. initialize picks a base model from the configured schedule type. Periodic
 * models start from a population-average asset when it loads and validates, and from fixed
 * defaults otherwise; initialize may also build a unified saver model. getModel prefers a usable
 * saver model while that feature is on, and update records each discharge range into the base
 * model and any saver model. initialize must run before getModel or update, since model is only
 * assigned there.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.time.Instant;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

final class UpdatableDischargeModelSource implements DischargeModelSource {

    /**
     * Assigned only in initialize and read without taking the lock.
     */
    private AbstractOffsetRule model;

    /**
     * Guards saverModel, which getModel may replace while update writes into it.
     */
    private final Object lock = new Object();
    private UnifySaverDischargeModel saverModel = null;
    /**
     * Gives history snapshots: getCurrent when a model is built, getAt for the history as of the
     * end of each update range.
     */
    private final ZoneTransitionsProvider modelFactory;
    private final Context context;
    private static final GoogleLogger LOGGER =
            GoogleLogger.forInjectedClassName(
                    "com/google/android/apps/turbo/nudges/battery/provider/UpdatableDischargeModel");


    /**
     * Helper to create {@code PeriodicDischargeModel} with no population average data.
     */
    private PeriodicDischargeModel buildDefaultModel(PeriodScheduler schedule) {
        PeriodicModelBuilder builder = new PeriodicModelBuilder();
        builder.schedule = schedule;
        builder.history = (ZoneTransitions) modelFactory.getCurrent();
        builder.zoneIdProvider = new SystemZoneProvider(1);
        builder.setDefaultDecay();
        // Every period starts with 6 events over one default period duration, so all periods begin
        // with identical counts and times.
        builder.setAllEventCounts(6.0);
        builder.setAllMillis(PeriodicDischargeModel.DEFAULT_PERIOD_DURATION.toMillis());
        return PeriodicDischargeModel.create(builder);
    }

    /**
     * Builds a {@code PeriodicDischargeModel} by loading a
     * binary proto representation of the {@code DischargeModel.proto}
     * message from the assets. If the load or build fails, falls back to the default model.
     */
    private PeriodicDischargeModel buildPopulationAverageModel(
            PeriodScheduler schedule, String filePrefix) {
        DischargeModelProto settings;
        try {
            // The prefix selects the asset: "Daily" reads DailyDischargeModel.rawproto.
            settings = loadFile(filePrefix);
        } catch (Exception e) {
            LOGGER.atWarning()
                    .withCause(e)
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/nudges/battery/provider/UpdatableDischargeModel",
                            "buildPeriodicModelWithPopulationAverageInitializer",
                            193,
                            "UpdatableDischargeModel.java")
                    .log(
                            "Unable to load population average file for %s model, falling back to"
                                    + " model's default initialization. Error from loading attempt is shown"
                                    + " below.",
                            filePrefix);
            return buildDefaultModel(schedule);
        }

        try {
            PowerSample popModel;
            // The payload is used only when count is 4; any other count uses PowerSample's default
            // instance, which then goes through the same length checks.
            switch (settings.count) {
                case 4:
                    popModel = (PowerSample) settings.payload;
                    break;
                default:
                    popModel = PowerSample.DEFAULT_INSTANCE;
                    break;
            }
            // Both repeated fields need one entry per schedule period. For a schedule of 48
            // periods a day, that means 48 discharge values and 48 millis values, and any mismatch
            // falls back to the default model.
            if (popModel.data.size() != popModel.metadata.size()) {
                throw new IllegalArgumentException(
                        "Repeated fields discharge and millis do not have equal length.");
            } else if (popModel.data.size() != schedule.periodsPerDay()) {
                throw new IllegalArgumentException(
                        "Proto data does not match the number of schedule periods.");
            }
            double[] event = BatteryUtils.toDoubleArray(popModel.data);
            double[] millis = BatteryUtils.toDoubleArray(popModel.metadata);
            PeriodicModelBuilder builder = new PeriodicModelBuilder();
            builder.schedule = schedule;
            builder.history = (ZoneTransitions) modelFactory.getCurrent();
            builder.zoneIdProvider = new SystemZoneProvider(1);
            builder.setDefaultDecay();
            builder.eventCounts = Arrays.copyOf(event, event.length);
            // Each initial millis value is passed to checkArgument, which rejects a negative value
            // before the builder receives the array.
            for (double millisValue : millis) {
                Checks.checkArgument(
                        millisValue >= 0.0, "Initial number of milliseconds must be non-negative");
            }
            builder.millis = Arrays.copyOf(millis, millis.length);
            return PeriodicDischargeModel.create(builder);
        } catch (IllegalArgumentException e) {
            LOGGER.atWarning()
                    .withCause(e)
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/nudges/battery/provider/UpdatableDischargeModel",
                            "buildPeriodicModelWithPopulationAverageInitializer",
                            204,
                            "UpdatableDischargeModel.java")
                    .log(
                            "Unable to build a model from the data in the population average proto for "
                                    + " %s model, falling back to the model's default initialization. Error from"
                                    + " PeriodicDischargeModel constructor is shown below.",
                            filePrefix);
            return buildDefaultModel(schedule);
        }
    }

    public UpdatableDischargeModelSource(
            Context context,
            ZoneTransitionsProvider modelFactory) {
        this.context = context;
        this.modelFactory = modelFactory;
    }

    // Reads and parses the population average proto stored in the assets.
    private DischargeModelProto loadFile(String filePrefix) throws Exception {
        // try-with-resources closes the asset stream even when parsing fails. The whole file is
        // read in 4096-byte chunks until read returns -1.
        try (InputStream is = context.getAssets().open(filePrefix + "DischargeModel.rawproto")) {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[0x1000];
            while (true) {
                int read = is.read(buffer);
                if (read == -1) {
                    break;
                }
                byteStream.write(buffer, 0, read);
            }
            byte[] bytes = byteStream.toByteArray();
            // The bytes are parsed and the message is then checked for initialization; an
            // exception from either step propagates to buildPopulationAverageModel, which falls
            // back to the default model.
            GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(
                    DischargeModelProto.DEFAULT_INSTANCE, bytes, 0, bytes.length, ExtensionRegistry.EMPTY);
            GeneratedMessageLite.checkMessageInitialized(message);
            return (DischargeModelProto) message;
        }
    }

    @Override
    public Instant initialize() {
        // Schedule type 0 selects a simple model, 1 a daily half-hour periodic model, 2 a
        // weekday/weekend model for the default locale, and any other value a transitioning model
        // that pairs a simple model with the daily periodic one.
        int scheduleType = (int) ScanConfigs.INSTANCE.getConfig().getScheduleType();

        if (scheduleType == 0) {
            model = new SimpleDischargeModel((ZoneTransitions) modelFactory.getCurrent(), 1, null);
        } else if (scheduleType == 1) {
            model = buildPopulationAverageModel(new HalfHourSchedule(), "Daily");
        } else if (scheduleType == 2) {
            model =
                    buildPopulationAverageModel(
                            new WeekendAwarePeriodScheduler(Locale.getDefault()), "WeekdayWeekend");
        } else {
            SimpleDischargeModel primaryModel =
                    new SimpleDischargeModel((ZoneTransitions) modelFactory.getCurrent(), 0);
            PeriodicDischargeModel secondaryModel =
                    buildPopulationAverageModel(new HalfHourSchedule(), "Daily");
            new NullableHolder(null);
            LOGGER.atInfo()
                    .withInjectedLogSite(
                            "com/google/android/apps/turbo/nudges/battery/provider/UpdatableDischargeModel",
                            "buildTransitioningDischargeModel",
                            175,
                            "UpdatableDischargeModel.java")
                    .log("load TransitioningDischargeModel");
            model =
                    new TransitioningDischargeModel(
                            primaryModel, secondaryModel);
        }

        // Built under the lock, because getModel and update read and replace saverModel under the
        // same lock.
        if (BatteryEstimatesConfig.isUnifiedRemainingTimeModelEnabled()) {
            synchronized (lock) {
                saverModel = buildUnifySaverModel();
            }
        }

        // Returning EPOCH asks for history from the earliest instant instead of a recent cutoff.
        return Instant.EPOCH;
    }

    /**
     * Returns a model after applying all discharges heard via update()
     */
    @Override
    public Object getModel() {
        // While the unified feature is on, a missing or unusable saver model is rebuilt on each
        // call until one is usable. The base model is returned when the feature is off or the
        // rebuilt model is still unusable.
        synchronized (lock) {
            if (BatteryEstimatesConfig.isUnifiedRemainingTimeModelEnabled()) {
                if (saverModel == null || !saverModel.isUsable()) {
                    saverModel = buildUnifySaverModel();
                }
            }
            if (BatteryEstimatesConfig.isUnifiedRemainingTimeModelEnabled()
                    && saverModel != null
                    && saverModel.isUsable()) {
                return saverModel;
            }
            return model;
        }
    }

    @Override
    public void update(Instant updateStart, Instant updateEnd) {
        // The base model is updated outside the lock; only the saver model, which getModel may
        // swap, is updated inside it.
        recordUpdate(
                model,
                updateStart.toEpochMilli(),
                updateEnd.toEpochMilli());
        synchronized (lock) {
            if (saverModel != null) {
                recordUpdate(
                        saverModel,
                        updateStart.toEpochMilli(),
                        updateEnd.toEpochMilli());
            }
        }
    }

    /**
     * Builds the same simple and daily periodic pair as the transitioning case, plus the current
     * history and a device index.
     */
    UnifySaverDischargeModel buildUnifySaverModel() {
        SimpleDischargeModel primaryModel =
                new SimpleDischargeModel((ZoneTransitions) modelFactory.getCurrent(), 0);
        PeriodicDischargeModel secondaryModel =
                buildPopulationAverageModel(new HalfHourSchedule(), "Daily");
        new NullableHolder(null);
        LOGGER.atInfo()
                .withInjectedLogSite(
                        "com/google/android/apps/turbo/nudges/battery/provider/UpdatableDischargeModel",
                        "buildUnifySaverDischargeModel",
                        135,
                        "UpdatableDischargeModel.java")
                .log("load UnifySaverDischargeModel");
        // The last argument is the position of the lowercased device name in DEVICE_NAMES plus
        // one, so an absent name reported as -1 becomes 0. Locale.ROOT keeps the lowercasing
        // independent of the user's language.
        return new UnifySaverDischargeModel(
                context,
                primaryModel,
                secondaryModel,
                (OnDeviceBatteryHistory) modelFactory.getCurrent(),
                new BatterySaverUtils(),
                TimeZoneIds.DEVICE_NAMES.indexOf(Build.DEVICE.toLowerCase(Locale.ROOT)) + 1);
    }

    /**
     * Takes the history snapshot at the end instant of the range, adds the range to the model with
     * clamping, and logs the time elapsed since the start of the call.
     */
    void recordUpdate(AbstractOffsetRule model, long startTimeMillis, long endTimeMillis) {
        Instant start = Instant.now();
        BatteryHistoryManager.addClampedRange(
                model,
                (ZoneTransitions) modelFactory.getAt(Instant.ofEpochMilli(endTimeMillis)),
                startTimeMillis,
                endTimeMillis);
        BatteryUtils.logRuntime(LOGGER, "runtime for updating model", start);
    }

}
