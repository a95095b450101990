/*
 * Keeps the power anomaly service's run state: timing fields, active and init flags, and a map of
 * per-key values that is persisted as a unit. The constructor seeds every RunStateKey with null
 * and starts the state as active and needing init. save writes the whole map in a single blocking
 * Room transaction through a RunStateWriteTask, then logs the saved map.
 */
package unnamed;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public final class PasRunState {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasRunState");
    public boolean loaded;
    public final PasStorage storage;
    public final Context context;
    public Long lastEndTime;
    public Long lastStartTime;
    public Long lastUpdateTime;
    public long lastCheckTime;
    public long lastEventTime;
    public Long lastSaveTime;
    public boolean active;
    public boolean needsInit;
    public final Object lock;
    /**
     * Keyed by RunStateKey; every key is present from construction onward, with null meaning no
     * value yet.
     */
    public final Map statValues;

    public PasRunState(PasStorage pasStorage, Context context) {
        storage = pasStorage;
        this.context = context;
        lock = new Object();
        statValues = new EnumMap(RunStateKey.class);
        for (RunStateKey runStateKey : RunStateKey.values()) {
            // Pre-filling every key means toString and save always cover the full key set.
            statValues.put(runStateKey, null);
        }
        active = true;
        needsInit = true;
    }

    public final void save() {
        PasStorage pasStorage = storage;
        RunStateDao runStateDao = pasStorage.runStateDao();
        Map map = statValues;
        // The map is handed to the write task as it stands, so any values still null are included
        // in what is written.
        DBUtil.runBlockingTransaction((RoomDatabase)runStateDao.database, false, true, new RunStateWriteTask(runStateDao, map, 1));
        logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRunState", "save", 249, "PasRunState.java").log("Saved the following PasRunState: %s", (Object)this);
    }

    @Override
    public final String toString() {
        // Only the value map is printed, not the timing fields or flags.
        return "PasRunState=" + statValues.toString();
    }
}
