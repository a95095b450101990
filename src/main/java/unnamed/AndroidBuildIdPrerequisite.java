/*
 * Value object holding the build id pattern strings that ConfigurablePrerequisiteChecker compares
 * with the device's build; equality and hashing depend on the list alone, so two instances with
 * equal lists in the same order are equal.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidBuildIdPrerequisite implements Prerequisite {
    public final List buildIdPatterns;

    public AndroidBuildIdPrerequisite(List list) {
        this.buildIdPatterns = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AndroidBuildIdPrerequisite) && Intrinsics.areEqual(this.buildIdPatterns, ((AndroidBuildIdPrerequisite) obj).buildIdPatterns);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the list was null.
        return this.buildIdPatterns.hashCode();
    }

    @Override
    public final String toString() {
        return "AndroidBuildIdPrerequisite(buildIdPatterns=" + this.buildIdPatterns + ")";
    }
}
