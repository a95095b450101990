/*
 * Result listing the prerequisites that were not met; it must hold at least one, and equality and
 * hashing depend on the list.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UnmetPrerequisites implements PrerequisiteResult {
    public final List ineligiblePrerequisites;

    public UnmetPrerequisites(List list) {
        this.ineligiblePrerequisites = list;
        // The constructor throws on an empty list, so no instance ever holds one; a null list
        // throws NullPointerException at isEmpty.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Unmet prerequisites must contain at least one reason.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UnmetPrerequisites) && Intrinsics.areEqual(this.ineligiblePrerequisites, ((UnmetPrerequisites) obj).ineligiblePrerequisites);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.ineligiblePrerequisites.hashCode();
    }

    @Override
    public final String toString() {
        return "Unmet(ineligiblePrerequisites=" + this.ineligiblePrerequisites + ")";
    }
}
