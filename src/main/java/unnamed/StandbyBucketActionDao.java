package unnamed;

/**
 * DAO of the StandbyBucketActionEntity table of the anomaly database's version 5 schema (AnomalyDatabaseSchema). Its queries run as blocks through DBUtil on the implementation's database,
 * so the interface declares no methods.
 */
public interface StandbyBucketActionDao {
}
