/*
 * Immutable result row holding an activity name, a package name and the two temperature counts,
 * without an id or a timestamp, compared by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TopActivityTuple {
    public final int highTemperatureCount;
    public final int normalTemperatureCount;
    public final String packageName;
    public final String topActivityName;

    public TopActivityTuple(String topActivityName, String packageName, int normalTemperatureCount, int highTemperatureCount) {
        this.topActivityName = topActivityName;
        this.packageName = packageName;
        this.normalTemperatureCount = normalTemperatureCount;
        this.highTemperatureCount = highTemperatureCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopActivityTuple)) {
            return false;
        }
        TopActivityTuple topActivityTuple = (TopActivityTuple) obj;
        // Equality requires both names to match by content and both counts to be equal.
        return Intrinsics.areEqual(this.topActivityName, topActivityTuple.topActivityName) && Intrinsics.areEqual(this.packageName, topActivityTuple.packageName) && this.normalTemperatureCount == topActivityTuple.normalTemperatureCount && this.highTemperatureCount == topActivityTuple.highTemperatureCount;
    }

    @Override
    public final int hashCode() {
        // Hash of the names and counts folded with multiplier 31 in the order that equals checks
        // them. Both names are dereferenced, so they must be non-null.
        return (((((this.topActivityName.hashCode() * 31) + this.packageName.hashCode()) * 31) + this.normalTemperatureCount) * 31) + this.highTemperatureCount;
    }

    @Override
    public final String toString() {
        return "TopActivityTuple(topActivityName=" + this.topActivityName + ", packageName=" + this.packageName + ", normalTemperatureCount=" + this.normalTemperatureCount + ", highTemperatureCount=" + this.highTemperatureCount + ")";
    }
}
