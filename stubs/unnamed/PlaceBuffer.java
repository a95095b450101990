// Stand-in for the Places result buffer: one row per likely place.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class PlaceBuffer implements Releasable {
    final DataHolder dataHolder;

    public PlaceBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    public int count() {
        return dataHolder.rows.size();
    }

    public DataRef get(int row) {
        return new DataRef(dataHolder, row);
    }

    @Override
    public void release() {
        dataHolder.rows.clear();
    }
}
