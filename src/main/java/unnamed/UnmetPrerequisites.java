package unnamed;

import java.util.List;

public final class UnmetPrerequisites implements PrerequisiteResult {
    public final List ineligiblePrerequisites;

    public UnmetPrerequisites(List list) {
        this.ineligiblePrerequisites = list;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Unmet prerequisites must contain at least one reason.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UnmetPrerequisites) && gal.c(this.ineligiblePrerequisites, ((UnmetPrerequisites) obj).ineligiblePrerequisites);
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
