// Stand-in for PhenotypeFlag.Factory under another name (a FlagFactory), with the option switches its callers use.
package unnamed;

import android.net.Uri;

public class dum extends FlagFactory {
    public dum(String prefsName, Uri uri, String gservicesPrefix, String phenotypePrefix,
            boolean skipGservices, boolean directBootAware, boolean autoSubpackage) {
        super(prefsName, uri, gservicesPrefix, phenotypePrefix, skipGservices, directBootAware, autoSubpackage);
    }

    public dum a() {
        return this;
    }

    public dum c() {
        return this;
    }
}
