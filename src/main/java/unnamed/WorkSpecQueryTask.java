/*
 * Packs one of several database jobs, or one app-signature check, into a Kotlin Function1 so the
 * caller can supply the argument later, usually a Database connection. A constructor fixes the
 * operation code and fills two payload slots, and invoke() casts the argument and both slots
 * according to that code. For most codes, one slot holds a DAO whose insert adapter writes the
 * other slot's entity or entities. Other codes run workspec or worktag SQL bound to a string, read
 * a work state, or compare signatures. What each slot holds differs by code, so the constructor
 * used must fit the code passed.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WorkSpecQueryTask implements Function1 {
    // Selects which operation invoke() performs.
    private final int type;
    /**
     * In codes 4, 7, 9 and 11 through 14 this holds the entity and second holds the DAO. In codes
     * 10, 15 through 19 and the default branch it holds the DAO. In the SQL codes it holds the
     * statement text, and in code 8 the Context.
     */
    public final Object first;
    /**
     * Pairs with first: a DAO, an entity, an Iterable of entities, the string bound into the SQL,
     * or the PackageUidHolder for code 8.
     */
    public final Object second;

    /**
     * Builds a query for the ids of workspec rows whose state is not 2, 3 or 5 and that carry a
     * tag; the tag bound is the fixed string stored in second.
     */
    public WorkSpecQueryTask(int type) {
        this.type = type;
        this.first = "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)";
        this.second = "SystemPhenotypeWorker";
    }

    /**
     * Casts the argument and both slots as the stored code requires and runs that one operation.
     * Insert codes return null or Unit.INSTANCE, code 8 a Boolean, code 3 a WorkInfoState or null,
     * and the SQL codes whatever OperationalState returns. A code paired with the wrong
     * constructor fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object object) {
        int type = this.type;
        // Starts true, so code 8 only has to clear it when a check fails.
        boolean signaturesMatch = true;
        // Stays null for code 3 when no row matches or the state column is null.
        WorkInfoState workInfoState = null;
        switch (type) {
            // Any code not listed below, including negative values and values above 19, lands here
            // and inserts second through the anomaly DAO's adapter.
            default: {
                Database connection = (Database) object;
                Object entity = this.second;
                ((WakeLockTotalHoldRatioAnomalyDao) this.first).insertAdapter.insert(connection, entity);
                return null;
            }
            case 19: {
                Database connection = (Database) object;
                Object entity = this.second;
                ((WakeLockBackgroundHoldRatioAnomalyDao) this.first).insertionAdapter.insert(connection, entity);
                return null;
            }
            case 18: {
                Database connection = (Database) object;
                Object entities = this.second;
                ((WakeLockBackgroundDurationAnomalyDao_Impl) this.first).__insertAdapterOfWakeLockBackgroundDurationAnomalyEntity.insertAll(connection, (Iterable) entities);
                return null;
            }
            case 17: {
                Database connection = (Database) object;
                Object entity = this.second;
                ((ScreenTimeoutDetectionResultDao_Impl) this.first).__insertAdapterOfScreenTimeoutDetectionResult.insert(connection, entity);
                return null;
            }
            case 16: {
                Database connection = (Database) object;
                Object entity = this.second;
                ((BrightnessDetectionResultDao_Impl) this.first).__insertAdapterOfBrightnessDetectionResult.insert(connection, entity);
                return null;
            }
            case 15: {
                Database connection = (Database) object;
                Object entities = this.second;
                ((TopActivityDataDaoImpl) this.first).__insertAdapterOfTopActivityData.insertAll(connection, (Iterable) entities);
                // Unlike codes 16 through 19, which return null, this code returns Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 14: {
                Database connection = (Database) object;
                Object entity = this.first;
                ((ThermalTierHistoryDaoImpl) this.second).__insertAdapterOfThermalTierHistory.insert(connection, entity);
                return Unit.INSTANCE;
            }
            case 13: {
                Database connection = (Database) object;
                Object entity = this.first;
                ((ThermalEventHistoryDaoImpl) this.second).__insertAdapterOfThermalEventHistory.insert(connection, entity);
                return Unit.INSTANCE;
            }
            case 12: {
                Database connection = (Database) object;
                Object entity = this.first;
                ((TemperatureDaoImpl) this.second).__insertAdapterOfTemperature.insert(connection, entity);
                return Unit.INSTANCE;
            }
            case 11: {
                Database connection = (Database) object;
                Object entity = this.first;
                ((LeversEventDaoImpl) this.second).__insertAdapterOfDeviceHealthLeversEventEntity.insert(connection, entity);
                return Unit.INSTANCE;
            }
            case 10: {
                Database connection = (Database) object;
                Object entities = this.second;
                ((AppWakeLockDataDaoImpl) this.first).insertAdapter.insertAll(connection, (Iterable) entities);
                return null;
            }
            case 9: {
                Database connection = (Database) object;
                Object entity = this.first;
                ((AppThermalDaoImpl) this.second).insertAdapter.insert(connection, entity);
                return Unit.INSTANCE;
            }
            case 8: {
                // True when the uid is our own or is signed with the same certificates.
                int uid = (Integer) object;
                PackageUidHolder holder = (PackageUidHolder) this.second;
                Integer ownUid = holder.getUid();
                // When the holder's uid equals the supplied uid, no package-manager lookup is made
                // and the result stays true.
                if (ownUid == null || uid != ownUid.intValue()) {
                    Integer otherUid = holder.getUid();
                    if (otherUid != null) {
                        // PackageManager.checkSignatures returns 0 (SIGNATURE_MATCH) only when
                        // both uids share signing certificates; any other result, for example -3,
                        // makes the answer false.
                        int checkSignatures = ((Context) this.first).getPackageManager()
                                .checkSignatures(uid, otherUid.intValue());
                        if (checkSignatures == -3 || checkSignatures != 0) {
                            signaturesMatch = false;
                        }
                    } else {
                        // With no uid in the holder there is nothing to compare against, so the
                        // answer is false.
                        signaturesMatch = false;
                    }
                }
                return signaturesMatch;
            }
            case 7: {
                Database connection = (Database) object;
                ((WorkSpecDaoImpl) this.second).helper.insert(connection, this.first);
                return Unit.INSTANCE;
            }
            case 6: {
                Database connection = (Database) object;
                Object param = this.second;
                // Codes 0 and 6 both pass the same SQL text and string parameter to
                // queryStringsBy.
                return OperationalState.queryStringsBy((String) this.first, (String) param, connection);
            }
            case 5: {
                Database connection = (Database) object;
                Object param = this.second;
                // Unlike codes 1 and 2, this code calls executeUpdate rather than
                // executeUpdateCount.
                return OperationalState.executeUpdate((String) this.first, (String) param, connection);
            }
            case 4: {
                Database connection = (Database) object;
                ((WorkProgressDao_Impl) this.second).__insertionAdapterOfWorkProgress.insert(connection, this.first);
                return Unit.INSTANCE;
            }
            case 3: {
                Database connection = (Database) object;
                // The finally block closes the statement even if binding, stepping or reading
                // throws.
                SqlStatement statement = connection.compileStatement((String) this.first);
                Object id = this.second;
                try {
                    statement.bindString(1, (String) id);
                    // Only the first row is read; a false step() means no workspec has that id.
                    if (statement.step()) {
                        Integer stateValue;
                        if (statement.isNull(0)) {
                            stateValue = null;
                        } else {
                            // The stored long is narrowed to int before StateConverters maps it to
                            // a WorkInfoState.
                            stateValue = (int) statement.getLong(0);
                        }
                        if (stateValue != null) {
                            workInfoState = StateConverters.toState(stateValue);
                        }
                    }
                } finally {
                    statement.close();
                }
                return workInfoState;
            }
            case 2: {
                Database connection = (Database) object;
                Object param = this.second;
                // Codes 1 and 2 behave the same way.
                return OperationalState.executeUpdateCount((String) this.first, (String) param, connection);
            }
            case 1: {
                Database connection = (Database) object;
                Object param = this.second;
                return OperationalState.executeUpdateCount((String) this.first, (String) param, connection);
            }
            case 0: {
                Database connection = (Database) object;
                Object param = this.second;
                return OperationalState.queryStringsBy((String) this.first, (String) param, connection);
            }
        }
    }

    /**
     * The parameters come in the order (second, first, type), the reverse of the next constructor,
     * so callers must fill the slots by parameter name, not by position.
     */
    public WorkSpecQueryTask(Object second, Object first, int type) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * The array argument is never read; its type only lets this overload stand beside the previous
     * (Object, Object, int) one.
     */
    public WorkSpecQueryTask(Object first, Object second, int type, byte[] overloadMarker) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets state to 5. Because SQL evaluates SET expressions against the row's old values,
     * stop_reason becomes 1 only if state was 1 before the update, and -256 otherwise.
     */
    public WorkSpecQueryTask(String id, int type) {
        this.type = type;
        this.first = "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
        this.second = id;
    }

    /**
     * Builds the statement that adds one to run_attempt_count for the row with this id.
     */
    public WorkSpecQueryTask(String id, int type, byte[] overloadMarker) {
        this.type = type;
        this.first = "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
        this.second = id;
    }

    /**
     * Builds the statement that code 3 needs: it binds this id as parameter 1 and reads column 0
     * as a state.
     */
    public WorkSpecQueryTask(String id, int type, char[] overloadMarker) {
        this.type = type;
        this.first = "SELECT state FROM workspec WHERE id=?";
        this.second = id;
    }

    /**
     * Builds a query for the distinct tags of one work item.
     */
    public WorkSpecQueryTask(String id, int type, int[] overloadMarker) {
        this.type = type;
        this.first = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
        this.second = id;
    }

    /**
     * Builds a delete of every worktag row for one work item.
     */
    public WorkSpecQueryTask(String id, int type, short[] overloadMarker) {
        this.type = type;
        this.first = "DELETE FROM worktag WHERE work_spec_id=?";
        this.second = id;
    }
}
