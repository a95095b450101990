/*
 * Immutable key naming the context, device address and battery id whose events one history loads.
 */
package unnamed;

import android.content.Context;

final class ModelKey {
    public final Context context;
    public final String address;
    public final int modelId;

    public ModelKey(Context context, String address, int modelId) {
        this.context = context;
        this.address = address;
        this.modelId = modelId;
    }
}
