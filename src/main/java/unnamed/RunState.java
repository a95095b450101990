package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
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
    OperationalState runStateRepository = this.dataSource.getOperationalState();
    Object database = runStateRepository.key;
    Map values = this.values;
    QueryDispatcher saveTask = new QueryDispatcher(runStateRepository, values, 13, null);
    DBUtil.runBlockingTransaction((RoomDatabase) database, false, true, saveTask);
    ((LoggingApi) ((LoggingApi) RunState.LOGGER.atInfo())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/poweranomalyservice/PasRunState",
            "save",
            249,
            "PasRunState.java"))
        .log("Saved the following PasRunState: %s", this);
  }

  /** Reads the stored value of every metadata key; keys without a stored row become null. */
  public final void load() {
    OperationalState repository = this.dataSource.getOperationalState();
    String sql = "SELECT `key`, `value` FROM operational_state WHERE `key` IN ("
        + String.join(",", Collections.nCopies(values.size(), "?")) + ")";
    List rows = (List) DBUtil.runBlockingTransaction((RoomDatabase) repository.key, true, false,
        new QueryDispatcher(values.keySet(), sql, 12));
    values.replaceAll((key, value) -> null);
    for (OperationalState row : (List<OperationalState>) rows) {
      values.put(row.key, row.value);
    }
  }

  /** Retrieves the serialized {@link RunState} as a string. */
  @Override
  public final String toString() {
    // Prefix followed by the map's entries in key order, with unset keys shown as null.
    return "PasRunState=".concat(values.toString());
  }
}
