// Stand-in for PhenotypeFlag.Factory under another name (a FlagFactory), with the option switches its callers use.
package unnamed;

import android.net.Uri;

public class FlagBuilder extends FlagFactory {
    public FlagBuilder() {
    }

    public FlagBuilder(Uri uri) {
        super(FlagsFactory.configPackage(uri), "");
    }

    private FlagBuilder(String store, String prefix) {
        super(store, prefix);
    }

    /** Flag names from here on start with the prefix. */
    public FlagBuilder withPhenotypePrefix(String phenotypePrefix) {
        return new FlagBuilder(store, phenotypePrefix);
    }

    public FlagBuilder withGservicesPrefix(String gservicesPrefix) {
        return this;
    }

    @Override
    public FlagBuilder withDefaults() {
        return this;
    }

    @Override
    public FlagBuilder build() {
        return this;
    }

    @Override
    public FlagBuilder configure() {
        return this;
    }

    public FlagBuilder setDefaults() {
        return this;
    }

    public FlagBuilder withOptions() {
        return this;
    }

    public FlagBuilder prepare() {
        return this;
    }

    public FlagBuilder a() {
        return this;
    }

    public FlagBuilder c() {
        return this;
    }
}
