// Stand-in for the Places place entity read from a row: its string columns and its detail (the
// row's "place_address").
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderWrapper {
    final DataHolder dataHolder;
    final int row;
    public final String detail;

    public DataHolderWrapper(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
        this.detail = getString("place_address", null);
    }

    public String getString(String column, String defaultValue) {
        String value = dataHolder.rows.get(row).getString(column);
        return value != null ? value : defaultValue;
    }
}
