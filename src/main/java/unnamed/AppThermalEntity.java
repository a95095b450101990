/*
 * Immutable value record of one temperature sample, tied to a package name, two activity names and
 * a timestamp. The constructor rejects null strings. equals, hashCode and toString are built from
 * the five supplied values. The reserved key stays 0, and the insert adapter likewise always sends
 * 0 for the key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppThermalEntity {

    /**
     * Always 0: no constructor parameter sets it, and it is not compared in equals.
     */
    private final long reserved;
    public final String packageName;
    public final String topActivity;

    public final String baseActivity;
    public final long timestamp;

    public final float temperatureCelsius;

    /**
     * 初始化一个新的实例
     * @param packageName 包名，不能为空
     * @param topActivity 顶部Activity名称，不能为空
     * @param baseActivity 基础Activity名称，不能为空
     * @param timestamp 时间戳
     * @param temperatureCelsius 温度，单位为摄氏度
     */
    public AppThermalEntity(String packageName, String topActivity, String baseActivity, long timestamp, float temperatureCelsius) {
        // 确保packageName不为空
        packageName.getClass();
        // 确保topActivity不为空
        topActivity.getClass();
        // 确保baseActivity不为空
        baseActivity.getClass();
        // 初始化reserved字段为0
        this.reserved = 0L;
        // 设置packageName
        this.packageName = packageName;
        // 设置topActivity
        this.topActivity = topActivity;
        // 设置baseActivity
        this.baseActivity = baseActivity;
        // 设置时间戳
        this.timestamp = timestamp;
        // 设置温度
        this.temperatureCelsius = temperatureCelsius;
    }

    /**
     * Compares the three strings with null-tolerant equality and the timestamp exactly. The
     * temperature goes through Float.compare, so two NaN readings count as equal while 0.0 and
     * -0.0 do not.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AppThermalEntity)) return false;
        AppThermalEntity other = (AppThermalEntity) obj;
        long otherReserved = other.reserved;
        if (!Intrinsics.areEqual((Object) this.packageName, (Object) other.packageName)) return false;
        if (!Intrinsics.areEqual((Object) this.topActivity, (Object) other.topActivity)) return false;
        if (!Intrinsics.areEqual((Object) this.baseActivity, (Object) other.baseActivity)) return false;
        if (this.timestamp != other.timestamp) return false;
        return Float.compare(this.temperatureCelsius, other.temperatureCelsius) == 0;
    }

    /**
     * Starts from the constant hash of 0, then folds in each field, multiplying by 31 at every
     * step. floatToIntBits agrees with the Float.compare test in equals, so equal objects hash
     * alike. It relies on the constructor's checks that the three strings are non-null.
     */
    @Override
    public final int hashCode() {
        return (((((((((Utils.hashLong(0L) * 31) + this.packageName.hashCode()) * 31) + this.topActivity.hashCode()) * 31) + this.baseActivity.hashCode()) * 31) + Utils.hashLong(this.timestamp)) * 31) + Float.floatToIntBits(this.temperatureCelsius);
    }

    /**
     * Prints id=0 in every case, matching the reserved value.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppThermal(id=").append(0).append(", packageName=").append(this.packageName).append(", topActivity=").append(this.topActivity).append(", baseActivity=").append(this.baseActivity).append(", timestamp=").append(this.timestamp).append(", temperatureCelsius=").append(this.temperatureCelsius).append(')');
        return sb.toString();
    }
}
