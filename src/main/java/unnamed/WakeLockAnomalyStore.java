/*
 * Pairs the given RoomDatabase with a WakeLockAnomalyInsertAdapter that each store creates for
 * itself.
 */
package unnamed;

public final class WakeLockAnomalyStore implements AnomalyStore {
	public final RoomDatabase database;
	public final EntityInsertAdapter insertAdapter;

	public WakeLockAnomalyStore(RoomDatabase database) {
		this.database = database;
		WakeLockAnomalyInsertAdapter adapter = new WakeLockAnomalyInsertAdapter();
		this.insertAdapter = adapter;
	}
}
