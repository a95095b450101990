/*
 * Value object pairing a package name with the PhenotypeValue message it expects.
 * ConfigurablePrerequisiteChecker reads the flag name and expected value from it; equality and
 * hashing cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PhenotypePrerequisite implements Prerequisite {
    public final String packageName;
    public final PhenotypeValue expectedValue;

    public PhenotypePrerequisite(String str, PhenotypeValue phenotypeValue) {
        this.packageName = str;
        this.expectedValue = phenotypeValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PhenotypePrerequisite)) {
                return false;
            }
            PhenotypePrerequisite phenotypePrerequisite = (PhenotypePrerequisite) obj;
            // The message is compared with areEqual, which calls its equals.
            if (!Intrinsics.areEqual(this.packageName, phenotypePrerequisite.packageName) || !Intrinsics.areEqual(this.expectedValue, phenotypePrerequisite.expectedValue)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int packageHash = this.packageName.hashCode() * 31;
        GeneratedMessageLite message = this.expectedValue;
        // Mutable messages are hashed fresh; immutable ones cache their hash.
        int valueHash;
        if (message.G()) {
            valueHash = message.hashCode();
        } else {
            valueHash = message.memoizedHashCode;
            // 0 means no hash is cached yet, so a message whose real hash is 0 is rehashed on
            // every call.
            if (valueHash == 0) {
                valueHash = message.hashCode();
                message.memoizedHashCode = valueHash;
            }
        }
        // The message hash is added to name hash times 31, with no further multiply.
        return packageHash + valueHash;
    }

    @Override
    public final String toString() {
        return "PhenotypePrerequisite(packageName=" + this.packageName + ", expectedValue=" + this.expectedValue + ")";
    }
}
