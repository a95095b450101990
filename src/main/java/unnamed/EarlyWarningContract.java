package unnamed;

import android.net.Uri;

public final class EarlyWarningContract {
    public static final Uri EARLY_WARNING_URI = Uri.withAppendedPath(BaseContract.BASE_URI, "early_warning");

    public static final String[] PROJECTION = {"is_early_warning", "time_remaining", "plugin_probability"};

    static {
        chv columnTypes = new chv();
        Integer integerType = 0;
        columnTypes.c("is_early_warning", integerType);
        columnTypes.c("time_remaining", 1);
        columnTypes.c("plugin_probability", integerType);
        columnTypes.b();
    }

    /**
     * Encodes the id so reserved characters stay inside one path segment. For example, "a/b"
     * becomes "id/a%2Fb".
     */
    public static Uri buildIdUri(String id) {
        return Uri.withAppendedPath(EARLY_WARNING_URI, "id/" + Uri.encode(id));
    }
}
