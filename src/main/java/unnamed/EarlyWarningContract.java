/*
 * Defines the early_warning URI, its three-column projection and a column type map; buildIdUri
 * addresses one row beneath that URI.
 */
package unnamed;

import android.net.Uri;

public final class EarlyWarningContract {
    public static final Uri EARLY_WARNING_URI = Uri.withAppendedPath(BaseContract.BASE_URI, "early_warning");

    public static final String[] PROJECTION = {"is_early_warning", "time_remaining", "plugin_probability"};

    static {
        ImmutableMapBuilder columnTypes = new ImmutableMapBuilder();
        Integer integerType = 0;
        columnTypes.put("is_early_warning", integerType);
        columnTypes.put("time_remaining", 1);
        columnTypes.put("plugin_probability", integerType);
        columnTypes.build();
    }

    /**
     * Uri.encode keeps the id inside a single path segment, e.g. "a/b" becomes "id/a%2Fb" rather
     * than two segments.
     */
    public static Uri buildIdUri(String id) {
        return Uri.withAppendedPath(EARLY_WARNING_URI, "id/" + Uri.encode(id));
    }
}
