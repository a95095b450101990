package unnamed;

/**
 * DAO of the WakeLockBackgroundDurationAnomalyEntity table of AnomalyDetectionDatabase. Its queries run as blocks through DBUtil on the implementation's database,
 * so the interface declares no methods.
 */
public interface WakeLockDurationDao {
}
