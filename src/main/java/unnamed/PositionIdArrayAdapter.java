/*
 * Array adapter over an initially empty list that binds text into android.R.id.text1 and uses each
 * row's position as its id.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

final class PositionIdArrayAdapter extends ArrayAdapter {
    public PositionIdArrayAdapter(Context context, int i) {
        super(context, i, android.R.id.text1, new ArrayList());
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are positions, so they change when items move; the adapter therefore reports them as
        // unstable.
        return false;
    }
}
