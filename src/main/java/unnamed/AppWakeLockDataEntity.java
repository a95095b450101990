/*
 * Immutable value record of one wake-lock data row: its key, timestamp, uid, aggregation flag and
 * wake-lock text. equals, hashCode and toString cover all five fields. ClearAndQueryDataTask
 * builds these objects from query rows.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppWakeLockDataEntity {
    public final long id;
    public final long timestamp;
    public final int uid;
    public final boolean isAggregated;
    /**
     * No null check is made on this field. hashCode dereferences it, so it expects a non-null
     * string, while equals tolerates null.
     */
    public final String appWakeLock;

    /**
     * 初始化AppWakeLockDataEntity实例
     * @param id 唯一标识符
     * @param timestamp 时间戳，表示唤醒数据的发生时间
     * @param uid 用户ID
     * @param isAggregated 是否聚合数据
     * @param appWakeLock 应用唤醒锁的详细信息
     */
    public AppWakeLockDataEntity(long id, long timestamp, int uid, boolean isAggregated, String appWakeLock) {
        // 分配唯一标识符
        this.id = id;
        // 记录唤醒数据的发生时间
        this.timestamp = timestamp;
        // 记录用户ID
        this.uid = uid;
        // 标识数据是否为聚合数据
        this.isAggregated = isAggregated;
        // 存储应用唤醒锁的详细信息
        this.appWakeLock = appWakeLock;
    }

    /**
     * Compares field by field. The key is included, so two rows with identical content but
     * different ids are unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AppWakeLockDataEntity)) return false;
        AppWakeLockDataEntity other = (AppWakeLockDataEntity) obj;
        if (this.id != other.id) return false;
        if (this.timestamp != other.timestamp) return false;
        if (this.uid != other.uid) return false;
        if (this.isAggregated != other.isAggregated) return false;
        if (!Intrinsics.areEqual(this.appWakeLock, other.appWakeLock)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines each field's hash with the multiply-by-31 step, in the same order equals checks
        // them, so equal objects give equal hashes.
        return (((((((Utils.hashLong(this.id) * 31) + Utils.hashLong(this.timestamp)) * 31) + this.uid) * 31) + Utils.hashBoolean(this.isAggregated)) * 31) + this.appWakeLock.hashCode();
    }

    /**
     * Lists all fields under the AppWakeLockData label, in declaration order.
     */
    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("AppWakeLockData(");
        sb.append("id="); sb.append(this.id);
        sb.append(", timestamp="); sb.append(this.timestamp);
        sb.append(", uid="); sb.append(this.uid);
        sb.append(", isAggregated="); sb.append(this.isAggregated);
        sb.append(", appWakeLock="); sb.append(this.appWakeLock);
        sb.append(')');

        return sb.toString();
    }
}
