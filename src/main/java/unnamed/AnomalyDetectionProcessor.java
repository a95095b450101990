/*
 * Assembles one anomaly-detection session. The constructor draws a random session id and a profile
 * id from the context, then builds the action handler factory, notification poster, smart battery
 * manager and database DAOs, and hands them, with the shared EventSink, start time and mode, to a
 * fixed list of detectors. The same sessionId, startTime and isEnabled value reach every detector
 * that accepts them, so all work in one session shares them. The wake-lock detector is kept both
 * as detectionRunner and as an entry in detectors.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase;
import com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase;

import java.time.Instant;

import java.util.List;
import java.util.UUID;

public final class AnomalyDetectionProcessor {

  public final Context context;
  private final Instant startTime;
  private final int mode;
  public final ServiceRegistry config;
  private final CandidateHolder callback;
  private final String sessionId;
  private final int batteryState;
  public final boolean isEnabled;
  public final ActionHandlerFactory anomalyDetector;
  private final NotificationPoster notifier;
  public final SmartBatteryManager smartBatteryManager;
  public final BrightnessDetectionResultDao anomalyDao;
  public final ScreenTimeoutDetectionResultDao anomalyTypeDao;
  public final TurboDao turboDao;
  public final AppWakeLockDetector detectionRunner;
  public final List detectors;

  public AnomalyDetectionProcessor(Context context, Instant startTime, int mode, ServiceRegistry config, EventSink state, CandidateHolder callback) {
    // A mode of zero is rejected before anything is built; throw null raises a
    // NullPointerException.
    if (mode == 0) {
      throw null;
    }
    // Raises a NullPointerException here if callback is null, before any collaborator is created.
    callback.getClass();
    this.context = context;
    this.startTime = startTime;
    this.mode = mode;
    this.config = config;
    this.callback = callback;
    UUID uuid = UUID.randomUUID();
    this.sessionId = uuid.toString();
    this.batteryState = BatteryUtil.getProfileId(context);
    // isEnabled is the inverse of the eligibility check for this profile, and it goes to the
    // handler factory, the notification poster and several detectors.
    this.isEnabled = !ProfileUtils.isEligible(context, this.batteryState);
    this.anomalyDetector = new ActionHandlerFactory(context, state, this.sessionId, isEnabled, batteryState);
    this.notifier = new NotificationPoster(context, state, this.isEnabled, new ServiceRegistry(context));
    this.smartBatteryManager = new SmartBatteryManager(context, this.sessionId, 2, state);
    this.anomalyDao = AnomalyDetectionDatabase.databaseBuilder.getDatabase(context).getBrightnessDetectionResultDao();
    this.anomalyTypeDao = AnomalyDetectionDatabase.databaseBuilder.getDatabase(context).getScreenTimeoutDetectionResultDao();
    this.turboDao = TurboDatabase.databaseBuilder.getDatabase(context).getTemperatureDao();
    AppWakeLockDetector wakeLockDetector = new AppWakeLockDetector(context, state, config, anomalyDetector, smartBatteryManager, sessionId, startTime, isEnabled, batteryState);
    SmartBatteryManager manager = smartBatteryManager;
    this.detectionRunner = wakeLockDetector;

    // The last array element is null rather than a detector when battery stats are disabled; only
    // AppRestrictionDetector receives the callback.
    detectors = ListUtils.toList(new AnomalyDetector[] {
      new AppAlwaysHighDetector(context, state, config, manager, this.sessionId, startTime, isEnabled, batteryState, mode),
      new AppHigherThanUsualDetector(context, state, config, manager, this.sessionId, startTime, isEnabled, batteryState, mode),
      new ApplicationInfoDetector(state, config, this.sessionId, startTime, isEnabled, batteryState, mode),
      new BatteryStatsFrameworkStorageSizeDetector(state),
      new BrightnessDetector(context, state, config, notifier, startTime, isEnabled, batteryState),
      new ScreenTimeoutDetector(context, state, config, notifier, startTime, isEnabled, batteryState),
      new NetworkDetector(context, state, config, sessionId, startTime, isEnabled, batteryState, mode, new ServiceRegistry(context)),
      detectionRunner,
      !DeviceState.isBatteryStatsEnabled() ? null : new AppRestrictionDetector(callback, manager, startTime)
    });
  }

  /**
   * Milliseconds from the configured epoch offset to now; for example, an offset of 1000 and a
   * current time of 5000 give 4000.
   */
  public static final long elapsedMillis() {
    return Instant.now().toEpochMilli() - ConfigHolder2.getEpochOffset();
  }

  public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/anomalydetection/provider/AnomalyDetectionProcessor");
}
