// Stand-in for GMS's DataBufferRef: one row of a DataHolder.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class DataRef {
    public final DataHolder dataHolder;
    public final int row;

    public DataRef(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }
}
