// Stand-in for the Phenotype client's content URI helpers: the URI under which a config package's flags are
// read. The factory made from such a URI reads the store of that package.
package unnamed;

import android.net.Uri;

public final class FlagsFactory {
    private static final String AUTHORITY = "content://com.google.android.gms.phenotype/";

    private FlagsFactory() {
    }

    public static Uri contentUri(String configPackage) {
        return Uri.parse(AUTHORITY + Uri.encode(configPackage));
    }

    public static Uri create(String configPackage) {
        return contentUri(configPackage);
    }

    static String configPackage(Uri uri) {
        return uri == null ? PhenotypeFlag.DEFAULT_STORE : uri.getLastPathSegment();
    }
}
