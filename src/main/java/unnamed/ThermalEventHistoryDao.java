package unnamed;

/**
 * DAO of the ThermalEventHistory table of TurboDatabase. Its queries run as blocks through DBUtil on the implementation's database,
 * and AdaptivePlatformUtils calls the methods below.
 */
public interface ThermalEventHistoryDao {
    void insertEntry(ThermalEventHistory entry);

    /** Deletes the rows at or before cutoff. */
    void clearRecordsBefore(long cutoff);

    /** Deletes every row. */
    void deleteAllData();
}
