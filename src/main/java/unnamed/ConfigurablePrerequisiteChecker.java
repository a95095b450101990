/*
 * Evaluates one prerequisite in one of two modes, chosen by kind at construction. With kind 0 it
 * checks a PhenotypePrerequisite: it reads a cached flag through a ClientWrapper and compares it
 * with the expected value. With any other kind it checks an AndroidBuildIdPrerequisite by
 * comparing the device's parsed build id with the prerequisite's patterns. dataSource holds either
 * the ClientWrapper or a Lazy that yields the device's AndroidBuildIdVersion; each path casts it
 * to the type it needs, so the constructor used has to match the kind. Results are Boolean.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class ConfigurablePrerequisiteChecker implements PrerequisiteChecker {
    /**
     * 0 selects the phenotype path in evaluate; any other value selects the build id path.
     */
    private final int kind;
    /**
     * Either a ClientWrapper or a Lazy, depending on which constructor ran.
     */
    private final Object dataSource;

    public ConfigurablePrerequisiteChecker(ClientWrapper clientWrapper, int i) {
        this.kind = i;
        clientWrapper.getClass();
        this.dataSource = clientWrapper;
    }

    public ConfigurablePrerequisiteChecker(int i) {
        this.kind = i;
        SourceFactory sourceFactory = new SourceFactory(6);
        // The device build id is computed on first use and reused by every later evaluate on this
        // instance.
        this.dataSource = LazyKt.lazy(sourceFactory);
    }

    @Override
    public final Object evaluate(Context context, Prerequisite prerequisite) {
        boolean z = true;
        if (this.kind != 0) {
            AndroidBuildIdPrerequisite androidBuildIdPrerequisite = (AndroidBuildIdPrerequisite) prerequisite;
            AndroidBuildIdVersion androidBuildIdVersion = (AndroidBuildIdVersion) ((Lazy) this.dataSource).getValue();
            // If the device build id cannot be read, the build prerequisite counts as unmet.
            if (androidBuildIdVersion == null) {
                return false;
            }
            boolean z2 = androidBuildIdVersion.isMain;
            Collection list;
            // On a branch build, keep only patterns whose first character exactly matches the
            // first character of the device release id (ignoreCase is false), skipping empty
            // pattern strings. Example: a device release id starting with 'B' keeps "B..." and
            // drops "C...".
            if (!z2) {
                // releaseId must be non-empty here, or charAt throws.
                char charAt = androidBuildIdVersion.releaseId.charAt(0);
                Iterable list2 = androidBuildIdPrerequisite.buildIdPatterns;
                list = new ArrayList();
                for (Object obj : list2) {
                    String str = (String) obj;
                    str.getClass();
                    if (str.length() > 0 && CharsKt.equals(str.charAt(0), charAt, false)) {
                        list.add(obj);
                    }
                }
            } else {
                // A main-branch device keeps no narrowed list, so it falls back to all patterns
                // below.
                list = CollectionsKt.emptyList();
            }
            // If no pattern shares the first character, every pattern is tried rather than none.
            if (list.isEmpty()) {
                list = androidBuildIdPrerequisite.buildIdPatterns;
            }
            // Met as soon as one pattern names this build or an older one on the same branch.
            found: {
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // Patterns that fail to parse are skipped, not treated as errors.
                        AndroidBuildIdVersion parseBuildIdVersion = FeatureEligibilityServiceDefs.parseBuildIdVersion((String) it.next());
                        if (parseBuildIdVersion == null) {
                            continue;
                        }
                        // When both are branch builds, compare release ids, then build date,
                        // revision and hotfix. A main device matches only a main pattern, and a
                        // branch device never matches a main pattern.
                        if (!z2 && !parseBuildIdVersion.isMain) {
                            // Below SDK level 36 every branch pattern is skipped, so a branch
                            // device cannot meet the prerequisite there.
                            if (Build.VERSION.SDK_INT < 36) {
                                continue;
                            }
                            String str2 = androidBuildIdVersion.releaseId;
                            String str3 = parseBuildIdVersion.releaseId;
                            // Release ids are compared by char code, position by position. On this
                            // path both ids need at least four characters, or charAt throws.
                            int compareTo = Intrinsics.compare(str2.charAt(0), str3.charAt(0));
                            if (compareTo != 0) {
                                // If the device's first character is greater, the pattern is met;
                                // if smaller, the loop moves to the next pattern.
                                if (compareTo > 0) {
                                    break found;
                                }
                            } else {
                                char charAt2 = str2.charAt(1);
                                char charAt3 = str3.charAt(1);
                                // If the device's second character is 'D', the pattern also needs
                                // 'D' and an equal third character. Otherwise both must be 'P',
                                // and a greater device third character meets the pattern. Example:
                                // device "BP2A" against pattern "BP1A" shares 'B' and 'P', and '2'
                                // > '1', so the pattern is met.
                                if (charAt2 == 'D') {
                                    if (charAt3 != 'D' || str2.charAt(2) != str3.charAt(2)) {
                                        continue;
                                    }
                                } else {
                                    if (charAt2 != 'P' || charAt3 != 'P') {
                                        continue;
                                    }
                                    int minorCompare = Intrinsics.compare(str2.charAt(2), str3.charAt(2));
                                    if (minorCompare != 0) {
                                        if (minorCompare > 0) {
                                            break found;
                                        }
                                        continue;
                                    }
                                }
                                // The fourth characters must be equal before dates are compared.
                                if (str2.charAt(3) != str3.charAt(3)) {
                                    continue;
                                }
                                // buildDate is compared as a string, lexicographically, so both
                                // dates need the same width and format for this order to hold.
                                int dateCompare = androidBuildIdVersion.buildDate.compareTo(parseBuildIdVersion.buildDate);
                                if (dateCompare != 0) {
                                    if (dateCompare > 0) {
                                        break found;
                                    }
                                } else {
                                    // On the same date, a higher device revision meets the
                                    // pattern. An equal revision falls to hotfix, where
                                    // compareValues treats null as lowest; so a null device hotfix
                                    // meets only a pattern whose hotfix is also null.
                                    int revisionCompare = Intrinsics.compare(androidBuildIdVersion.revision, parseBuildIdVersion.revision);
                                    if (revisionCompare != 0 ? revisionCompare > 0 : ComparisonsKt.compareValues(androidBuildIdVersion.hotfix, parseBuildIdVersion.hotfix) >= 0) {
                                        break found;
                                    }
                                }
                            }
                        } else if (z2 && parseBuildIdVersion.isMain) {
                            // A main-branch device is met by any main pattern.
                            break found;
                        }
                    }
                }
                // Reached when no pattern matched or the pattern list was empty.
                z = false;
            }
            return z;
        }
        PhenotypePrerequisite phenotypePrerequisite = (PhenotypePrerequisite) prerequisite;
        String str4 = phenotypePrerequisite.packageName;
        PhenotypeValue phenotypeValue = phenotypePrerequisite.expectedValue;
        String flagName;
        // Only a value of type 10 supplies the flag name string; any other type uses an empty
        // name.
        if (phenotypeValue.type == 10) {
            flagName = (String) phenotypeValue.value;
        } else {
            flagName = "";
        }
        Object clientWrapper = this.dataSource;
        flagName.getClass();
        // Returns false when the cached flag for this package and name differs from expected under
        // !=, and true otherwise.
        return ((ClientWrapper) clientWrapper).getCachedFlag(str4, flagName) != phenotypeValue.expected ? false : z;
    }
}
