package unnamed;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

/**
 * Run state of the power anomaly service, kept as a map of metadata values that can be saved to
 * the database.
 */
public final class RunState {

  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasRunState");
  public boolean dirty;
  public long previousUpdateMs;
  public long lastPhaseMs;
  public Long lastAnomalyMs;
  public Long lastRuleEvaluationMs;
  public Long lastUpdateMs;
  public Long lastStatsMs;
  public Long lastDataMs;
  public final DataSource dataSource;
  public final Context context;
  public final Object lock;
  /**
   * An EnumMap keeps keys in declaration order, so toString lists them in that order.
   */
  public final Map values;
  public boolean initialized;
  public boolean enabled;

  /**
   * Creates a run state with every metadata key present and unset.
   *
   * @param dataSource the DataSource instance to access the run state repository.
   * @param context the application context.
   */
  public RunState(DataSource dataSource, Context context) {
    this.dataSource = dataSource;
    this.context = context;
    this.lock = new Object();
    this.values = new EnumMap<>(MetadataKey.class);
    MetadataKey[] keys = MetadataKey.values();
    int length = keys.length;
    // Every key gets an entry with a null value, so the map shows each key even before its value
    // is known.
    for (int i = 0; i < length; i++) {
      this.values.put(keys[i], null);
    }
    this.initialized = true;
    this.enabled = true;
  }

  /**
   * Saves the current {@link RunState} from memory to the database.
   */
  public final void save() {
    // Runs the save task through DatabaseRunner.runBlocking, and the state is logged only after
    // that call returns.
    RunStateRepository runStateRepository = this.dataSource.getOperationalState();
    Object database = runStateRepository.database;
    Map values = this.values;
    DispatchTask saveTask = new DispatchTask(runStateRepository, values, 13, null);
    DBUtil.runBlockingTransaction((RoomDatabase) database, false, true, saveTask);
    ((LoggingApi) ((LoggingApi) RunState.LOGGER.atInfo())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/poweranomalyservice/PasRunState",
            "save",
            249,
            "PasRunState.java"))
        .log("Saved the following PasRunState: %s", this);
  }

  /** Retrieves the serialized {@link RunState} as a string. */
  @Override
  public final String toString() {
    // Prefix followed by the map's entries in key order, with unset keys shown as null.
    return "PasRunState=".concat(values.toString());
  }
}
