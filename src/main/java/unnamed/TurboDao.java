package unnamed;

/**
 * DAO of the AppWakeLockData table of TurboDatabase. Its queries run as blocks through DBUtil on the implementation's database,
 * so the interface declares no methods.
 */
public interface TurboDao {
}
