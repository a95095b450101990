/*
 * Maps a calling Android uid to one of the package names held as keys in the map given to the
 * constructor. getPackageName answers from the uidToPackage cache and otherwise calls
 * resolvePackageName, which asks the PackageManager for the uid's packages, caches the first one
 * that is a key, and adds the uid to deniedUids when none is. Both methods are synchronized on the
 * instance, so the cache and the denied set change under one lock.
 */
package unnamed;

import android.content.Context;
import android.util.ArraySet;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AccessManager {

    /**
     * Only its keys are consulted, as the package names a caller may resolve to.
     */
    private final Map packageUidMap;
    private final Set deniedUids;
    private final Map uidToPackage;

    public AccessManager(Map packageUidMap) {
        super();
        this.packageUidMap = packageUidMap;
        new ArraySet();
        this.deniedUids = new ArraySet();
        this.uidToPackage = new LinkedHashMap();
    }

    /**
     * Returns null after adding callingUid to deniedUids when the uid has no packages or none is a
     * key; e.g. packages {"x", "B"} with only "B" as a key caches uid to "B" and returns "b".
     */
    private final synchronized String resolvePackageName(Context context, int callingUid) {
        String[] packages = context.getPackageManager().getPackagesForUid(callingUid);
        if (packages != null) {
            int length = packages.length;
            if (length != 0) {
                int index = 0;
                String matched;
                while (true) {
                    if (index >= length) {
                        matched = null;
                        break;
                    }

                    matched = packages[index];
                    if (this.packageUidMap.containsKey(matched)) {
                        break;
                    }

                    ++index;
                }

                if (matched == null) {
                    Log.e("ImpulseAccessManager", "No matched package name found");
                    this.deniedUids.add(callingUid);
                } else {
                    this.uidToPackage.put(callingUid, matched);
                }

                if (matched != null) {
                    // Only the returned value is lowercased; the cache keeps the matched name as
                    // given.
                    String lowerCase = matched.toLowerCase(Locale.ROOT);
                    return lowerCase;
                }
                return null;
            }
        }

        Log.e("ImpulseAccessManager", "No packages found for caller; denying access");
        this.deniedUids.add(callingUid);
        return null;
    }

    public final synchronized String getPackageName(Context context, int uid) {
        String cached = (String) this.uidToPackage.get(uid);
        if (cached == null) {
            return this.resolvePackageName(context, uid);
        }

        return cached;
    }
}
