/*
 * Contract for clearing the denylist or setting it from a package set with an int result.
 */
package unnamed;

import androidx.collection.ArraySet;

public interface DenylistSettingAdapter {
    void clearDenylist();

    int setDenylist(ArraySet denylist);
}
