package unnamed;

/**
 * DAO of the WakeLockBackgroundHoldRatioAnomalyEntity table of AnomalyDetectionDatabase. Its queries run as blocks through DBUtil on the implementation's database,
 * so the interface declares no methods.
 */
public interface BackgroundHoldRatioDao {
}
