/*
 * Immutable row for one TopActivityData entry: an id, an activity name, a package name, normal and
 * high temperature counts and a millisecond timestamp, compared by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TopActivityData {
    public final long id;
    public final int highTemperatureCount;
    public final int normalTemperatureCount;
    public final String packageName;
    public final long timestampMs;
    public final String topActivityName;

    /**
     * Argument order follows the table's column order, not the order in which the fields are
     * declared.
     */
    public TopActivityData(long id, String topActivityName, String packageName, int normalTemperatureCount, int highTemperatureCount, long timestampMs) {
        this.id = id;
        this.topActivityName = topActivityName;
        this.packageName = packageName;
        this.normalTemperatureCount = normalTemperatureCount;
        this.highTemperatureCount = highTemperatureCount;
        this.timestampMs = timestampMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopActivityData)) {
            return false;
        }
        TopActivityData topActivityData = (TopActivityData) obj;
        // Compares all six fields. The two strings are compared by content through
        // Intrinsics.areEqual.
        return this.id == topActivityData.id && Intrinsics.areEqual(this.topActivityName, topActivityData.topActivityName) && Intrinsics.areEqual(this.packageName, topActivityData.packageName) && this.normalTemperatureCount == topActivityData.normalTemperatureCount && this.highTemperatureCount == topActivityData.highTemperatureCount && this.timestampMs == topActivityData.timestampMs;
    }

    @Override
    public final int hashCode() {
        // Folds id, the two name hashes, both counts and the timestamp hash with multiplier 31 in
        // the same order that equals checks them. The name fields are dereferenced, so they must
        // be non-null.
        return (((((((((Utils.hashLong(this.id) * 31) + this.topActivityName.hashCode()) * 31) + this.packageName.hashCode()) * 31) + this.normalTemperatureCount) * 31) + this.highTemperatureCount) * 31) + Utils.hashLong(this.timestampMs);
    }

    @Override
    public final String toString() {
        return "TopActivityData(id=" + this.id + ", topActivityName=" + this.topActivityName + ", packageName=" + this.packageName + ", normalTemperatureCount=" + this.normalTemperatureCount + ", highTemperatureCount=" + this.highTemperatureCount + ", timestampMs=" + this.timestampMs + ")";
    }
}
