/*
 * Assembles one anomaly-detection run. The constructor reads the battery percentage once and
 * derives an enabled flag from it. It also creates a random session id and hands these, with the
 * start instant and the shared client and registry, to the detectors it builds. The action handler
 * factory, notifier and smart-battery manager are created first because detectors receive them, so
 * sibling detectors share one instance of each. Result DAOs from two databases are kept in fields,
 * and the eight detectors end up in detectors in the order they are listed.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase;
import com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase;

import java.time.Instant;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class AnomalyDetector2 {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/provider/AnomalyDetectionProcessor");
    public final List detectors;
    public final Context context;
    private final Instant startTime;
    private final int mode;
    public final boolean isEnabled;
    public final BrightnessDetectionResultDao brightnessResultDao;
    public final ScreenTimeoutDetectionResultDao screenTimeoutResultDao;
    public final TemperatureDao wakeLockSource;
    public final AppWakeLockDetector wakeLockDetector;
    public final ActionHandlerFactory manager;
    private final AnomalyNotifier settings;
    public final SmartBatteryManager smartBatteryManager;
    public final DataSourceRegistry batteryMonitor;
    private final String sessionId;
    private final int batteryStatus;

    /**
     * Returns an epoch-millisecond cutoff: the current wall-clock time minus the flag-supplied
     * lookback window. For example, now 1_000_000 with a 600_000 window gives 400_000; the value
     * is not measured from boot.
     */
    public static final long getTimeSinceBoot() {
        return Instant.now().toEpochMilli() - ExperimentFlagsHolder.lookbackWindowMillis();
    }

    public AnomalyDetector2(Context context, Instant startTime, int mode, DataSourceRegistry batteryMonitor, ClientWrapper clientWrapper) {
        super();

        // A mode of 0 is rejected at once with a NullPointerException, before any field or
        // collaborator is set. Callers must pass a nonzero mode, which is later forwarded to the
        // application-info and unrestricted-mode detectors.
        if (mode == 0) {
            throw null;
        }

        this.context = context;
        this.startTime = startTime;
        this.mode = mode;
        this.batteryMonitor = batteryMonitor;
        // A fresh random id per instance, so each run can be told apart. The same id goes to the
        // action handler factory and to every detector that takes a session id.
        this.sessionId = UUID.randomUUID().toString();
        // The battery percentage is sampled once and reused by every collaborator, so all
        // detectors judge against the same level even if the battery changes during the run.
        this.batteryStatus = BatteryUtils.getBatteryPercent(context);
        // Detection is enabled unless a discharge is recommended at the sampled level. This flag
        // flows unchanged into the factory, notifier, manager and each detector that takes it.
        this.isEnabled = !ResourceUtils.isDischargeRecommended(context, this.batteryStatus);

        // ActionHandlerFactory initialization
        this.manager = new ActionHandlerFactory(context, clientWrapper, this.sessionId, this.isEnabled, this.batteryStatus);
        String sessionId = this.sessionId;

        // AnomalyNotifier
        this.settings = new AnomalyNotifier(context, clientWrapper, this.isEnabled, new DataSourceRegistry(context));

        // SmartBatteryManager
        Instant now = Instant.now();
        // Its start instant is the moment of construction, not startTime, so recordEntry ignores
        // entries stamped at or before this point.
        this.smartBatteryManager = new SmartBatteryManager(context, clientWrapper, this.isEnabled, this.batteryStatus, Objects.requireNonNull(now));

        // Databases
        NestedScrollHelper callback = AnomalyDetectionDatabase.CALLBACK;
        // getDatabase is called once per DAO, both times through the same callback and context.
        AnomalyDetectionDatabase db1 = callback.getDatabase(context);
        this.brightnessResultDao = db1.brightnessDetectionResultDao();

        AnomalyDetectionDatabase db2 = callback.getDatabase(context);
        this.screenTimeoutResultDao = db2.screenTimeoutDetectionResultDao();

        TurboDatabase turboDatabase = TurboDatabase.companion.getInstance(context);
        this.wakeLockSource = turboDatabase.temperatureDao();

        // AppWakeLockDetector
        boolean enabled = this.isEnabled;
        ActionHandlerFactory manager = this.manager;
        SmartBatteryManager smartBatteryManager = this.smartBatteryManager;
        int batteryLevel = this.batteryStatus;
        // The wake-lock detector is kept in its own field and also placed last in the detector
        // array, so it can be reached directly and still runs with the others.
        this.wakeLockDetector = new AppWakeLockDetector(context, clientWrapper, batteryMonitor, manager, smartBatteryManager, sessionId, startTime, enabled, batteryLevel);
        AnomalyDetector[] detectors = new AnomalyDetector[]{
                new AppAlwaysHighDetector(context, clientWrapper, batteryMonitor, this.manager, this.smartBatteryManager, startTime, enabled, batteryLevel),
                new AppHigherThanUsualDetector(context, clientWrapper, batteryMonitor, this.manager, this.smartBatteryManager, startTime, enabled, batteryLevel),
                new ApplicationInfoDetector(clientWrapper, batteryMonitor, sessionId, startTime, enabled, batteryLevel, mode),
                new BatteryStatsFrameworkStorageSizeDetector(clientWrapper),
                new BrightnessDetector(context, clientWrapper, batteryMonitor, this.settings, startTime, enabled, batteryLevel),
                new ScreenTimeoutDetector(context, clientWrapper, batteryMonitor,this.settings, startTime, enabled, batteryLevel),
                new UnrestrictedModeDetector(context, clientWrapper, batteryMonitor, sessionId, startTime, enabled, batteryLevel, mode, new DataSourceRegistry(context)),
                this.wakeLockDetector
                };

        // Holds the detectors in array order, so anything iterating this list sees them in the
        // order above.
        this.detectors = CollectionUtils.listOf(detectors);
    }
}
