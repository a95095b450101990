/*
 * Holds one app's share of battery consumption together with a list of drain reasons, as an
 * immutable value. Its equality, hash and text form cover all three fields in declaration order.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppConsumptionData {
    public final String appIdentity;
    public final double sharedConsumptionPercentage;
    /**
     * Compared through the list's own equals, so two lists with the same reasons in a different
     * order make the objects unequal.
     */
    public final List<DrainReason> additionalConsumptionContext;

    public AppConsumptionData(String appIdentity, double sharedConsumptionPercentage,
                              List additionalConsumptionContext) {
        this.appIdentity = appIdentity;
        this.sharedConsumptionPercentage = sharedConsumptionPercentage;
        this.additionalConsumptionContext = additionalConsumptionContext;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppConsumptionData)) {
            return false;
        }
        AppConsumptionData that = (AppConsumptionData) other;
        // Intrinsics.areEqual treats two null identities as equal and otherwise defers to
        // String.equals.
        if (!Intrinsics.areEqual(appIdentity, that.appIdentity)) {
            return false;
        }
        // Double.compare rather than == makes two NaN percentages equal and keeps 0.0 apart from
        // -0.0.
        if (Double.compare(sharedConsumptionPercentage, that.sharedConsumptionPercentage) != 0) {
            return false;
        }
        return Intrinsics.areEqual(additionalConsumptionContext,
                that.additionalConsumptionContext);
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes with multiplier 31, in the same order that equals checks
        // them.
        int result = appIdentity.hashCode();
        int doubleHash = Utils.hashDouble(sharedConsumptionPercentage);
        result = result * 31 + doubleHash;
        result = result * 31 + additionalConsumptionContext.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String id = appIdentity;
        double pct = sharedConsumptionPercentage;
        String ctx = String.valueOf(additionalConsumptionContext);
        return "AppConsumptionData(appIdentity=" + id + ", sharedConsumptionPercentage=" + pct
                + ", additionalConsumptionContext=" + ctx + ")";
    }
}
