package unnamed;

import android.content.Context;

/**
 * setAnyway bypasses the check against the last applied value.
 */
public interface DozeController {

    /**
     * Sets doze settings
     *
     * @return if doze setting is updated
     */
    boolean applyDozeSetting(Context context, boolean setAnyway);

}
