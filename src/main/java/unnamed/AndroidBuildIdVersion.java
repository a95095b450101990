/*
 * Parsed form of a build id: release id, build date, numeric revision, optional hotfix and a
 * main-branch flag. FeatureEligibilityServiceDefs.parseBuildIdVersion produces it, and
 * ConfigurablePrerequisiteChecker compares it field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidBuildIdVersion {
    public final String releaseId;
    public final String buildDate;
    public final int revision;
    public final String hotfix;
    public final boolean isMain;

    public AndroidBuildIdVersion(String str, String str2, int i, String str3, boolean z) {
        // releaseId and buildDate must be non-null, or getClass throws NullPointerException;
        // hotfix may be null.
        str.getClass();
        str2.getClass();
        this.releaseId = str;
        this.buildDate = str2;
        this.revision = i;
        this.hotfix = str3;
        this.isMain = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidBuildIdVersion)) {
            return false;
        }
        AndroidBuildIdVersion androidBuildIdVersion = (AndroidBuildIdVersion) obj;
        return Intrinsics.areEqual(this.releaseId, androidBuildIdVersion.releaseId) && Intrinsics.areEqual(this.buildDate, androidBuildIdVersion.buildDate) && this.revision == androidBuildIdVersion.revision && Intrinsics.areEqual(this.hotfix, androidBuildIdVersion.hotfix) && this.isMain == androidBuildIdVersion.isMain;
    }

    @Override
    public final int hashCode() {
        String str = this.hotfix;
        // Standard multiplier-31 fold over all five fields in declaration order; a null hotfix
        // contributes 0, the same as a hotfix whose hashCode is 0.
        return (((((((this.releaseId.hashCode() * 31) + this.buildDate.hashCode()) * 31) + this.revision) * 31) + (str == null ? 0 : str.hashCode())) * 31) + Utils.hashBoolean(this.isMain);
    }

    @Override
    public final String toString() {
        return "AndroidBuildIdVersion(releaseId=" + this.releaseId + ", buildDate=" + this.buildDate + ", revision=" + this.revision + ", hotfix=" + this.hotfix + ", isMain=" + this.isMain + ")";
    }
}
