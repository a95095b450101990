// Stand-in for PhenotypeFlag.Factory under another name (a FlagFactory), with the option switches its callers use.
package unnamed;

import android.net.Uri;

public class PhenotypeFlagsBuilder extends FlagFactory {
    public PhenotypeFlagsBuilder(String prefsName, Uri uri, String gservicesPrefix, String phenotypePrefix,
            boolean skipGservices, boolean directBootAware, boolean autoSubpackage) {
        super(prefsName, uri, gservicesPrefix, phenotypePrefix, skipGservices, directBootAware, autoSubpackage);
    }

    @Override
    public PhenotypeFlagsBuilder configure() {
        return this;
    }

    /**
     * Records nothing and returns this; the Factory's switches return a changed new factory.
     */
    public PhenotypeFlagsBuilder prepare() {
        return this;
    }

    public PhenotypeFlagsBuilder withPrimaryOption() {
        return this;
    }

    public PhenotypeFlagsBuilder withSecondaryOption() {
        return this;
    }
}
