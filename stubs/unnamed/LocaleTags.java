// Stand-in for AndroidX's LocaleListCompat: a list of locales kept as its language tags.
package unnamed;

import android.os.LocaleList;

public final class LocaleTags {
    private final LocaleList locales;

    private LocaleTags(LocaleList locales) {
        this.locales = locales;
    }

    public static LocaleTags forLanguageTags(String tags) {
        return new LocaleTags(LocaleList.forLanguageTags(tags));
    }

    public String toLanguageTags() {
        return locales.toLanguageTags();
    }
}
