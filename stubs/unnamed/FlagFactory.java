// Stand-in for the Phenotype client's PhenotypeFlag.Factory: makes the flags of one store, each with its name
// (after the factory's prefix) and its default. The store is the SharedPreferences file the factory names, or
// the config package it reads. The option switches of the library (Gservices, direct boot, debug bypass) have
// nothing to act on here and leave the factory as it is.
package unnamed;

import android.net.Uri;

public class FlagFactory {
    final String store;
    final String prefix;

    public FlagFactory() {
        this(PhenotypeFlag.DEFAULT_STORE, "");
    }

    /** Flags of a config package. */
    public FlagFactory(String configPackage) {
        this(configPackage, "");
    }

    /**
     * The Gservices prefix and the three switches are ignored in this stub, so a flag is only
     * looked up under the Phenotype prefix plus its name in one store. The library's factory keeps
     * the Gservices prefix and, unless skipGservices is set, also reads a flag from Gservices
     * under that prefix plus its name.
     */
    public FlagFactory(String prefsName, Uri uri, String gservicesPrefix, String phenotypePrefix,
            boolean skipGservices, boolean directBootAware, boolean autoSubpackage) {
        this(prefsName != null ? prefsName : FlagsFactory.configPackage(uri), phenotypePrefix);
    }

    FlagFactory(String store, String prefix) {
        this.store = store;
        this.prefix = prefix == null ? "" : prefix;
    }

    public FlagFactory withDefaults() {
        return this;
    }

    public FlagFactory build() {
        return this;
    }

    public FlagFactory configure() {
        return this;
    }

    public FlagFactory allowOverrides() {
        return this;
    }

    private <T> PhenotypeFlag<T> flag(String name, Object defaultValue, FlagConverter converter) {
        return new PhenotypeFlag<>(store, prefix + name, defaultValue, converter);
    }

    public PhenotypeFlag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return flag(name, defaultValue, null);
    }

    public PhenotypeFlag<Long> longFlag(String name, long defaultValue) {
        return flag(name, defaultValue, null);
    }

    public PhenotypeFlag<Integer> intFlag(String name, int defaultValue) {
        return flag(name, defaultValue, null);
    }

    public PhenotypeFlag<Double> doubleFlag(String name, double defaultValue) {
        return flag(name, defaultValue, null);
    }

    public PhenotypeFlag<Float> floatFlag(String name, float defaultValue) {
        return flag(name, defaultValue, null);
    }

    public PhenotypeFlag<String> stringFlag(String name, String defaultValue) {
        return flag(name, defaultValue, null);
    }

    /** A flag whose value is stored encoded (base64 text) and handed out through the converter. */
    public <T> PhenotypeFlag<T> protoFlag(String name, FlagConverter converter, String encodedDefault) {
        return flag(name, encodedDefault, converter);
    }

    /** A flag whose stored bytes go through the converter, with a default given already parsed. */
    public <T> PhenotypeFlag<T> createProtoFlag(String name, T defaultValue, FlagConverter converter) {
        return flag(name, defaultValue, converter);
    }

    // The same factory methods under the other names the callers use.

    public <T> PhenotypeFlag<T> createProtoFlag(String name, FlagConverter converter, String encodedDefault) {
        return protoFlag(name, converter, encodedDefault);
    }

    public <T> PhenotypeFlag<T> encodedFlag(String name, FlagConverter converter, String encodedDefault) {
        return protoFlag(name, converter, encodedDefault);
    }

    public <T> PhenotypeFlag<T> createEncodedFlag(String name, FlagConverter converter, String encodedDefault) {
        return protoFlag(name, converter, encodedDefault);
    }

    public <T> PhenotypeFlag<T> createParsed(String name, FlagConverter converter, String encodedDefault) {
        return protoFlag(name, converter, encodedDefault);
    }

    public <T> PhenotypeFlag<T> converterFlag(String name, FlagConverter converter, String encodedDefault) {
        return protoFlag(name, converter, encodedDefault);
    }

    public <T> PhenotypeFlag<T> parsedFlag(String name, FlagConverter converter, String encodedDefault) {
        return protoFlag(name, converter, encodedDefault);
    }

    public <T> PhenotypeFlag<T> p(String name, FlagConverter converter, String encodedDefault) {
        return protoFlag(name, converter, encodedDefault);
    }

    public PhenotypeFlag<Boolean> o(String name, boolean defaultValue) {
        return booleanFlag(name, defaultValue);
    }

    public PhenotypeFlag<Boolean> boolFlag(String name, boolean defaultValue) {
        return booleanFlag(name, defaultValue);
    }

    public PhenotypeFlag<Boolean> createBoolean(String name, boolean defaultValue) {
        return booleanFlag(name, defaultValue);
    }

    public PhenotypeFlag<Boolean> createBooleanFlag(String name, boolean defaultValue) {
        return booleanFlag(name, defaultValue);
    }

    public PhenotypeFlag<Boolean> newBooleanFlag(String name, boolean defaultValue) {
        return booleanFlag(name, defaultValue);
    }

    public PhenotypeFlag<Long> m(String name, long defaultValue) {
        return longFlag(name, defaultValue);
    }

    public PhenotypeFlag<Long> createLong(String name, long defaultValue) {
        return longFlag(name, defaultValue);
    }

    public PhenotypeFlag<Long> createLongFlag(String name, long defaultValue) {
        return longFlag(name, defaultValue);
    }

    public PhenotypeFlag<Long> newLongFlag(String name, long defaultValue) {
        return longFlag(name, defaultValue);
    }

    public PhenotypeFlag<Double> l(String name, double defaultValue) {
        return doubleFlag(name, defaultValue);
    }

    public PhenotypeFlag<Double> createDouble(String name, double defaultValue) {
        return doubleFlag(name, defaultValue);
    }

    public PhenotypeFlag<Double> createDoubleFlag(String name, double defaultValue) {
        return doubleFlag(name, defaultValue);
    }

    public PhenotypeFlag<Double> newDoubleFlag(String name, double defaultValue) {
        return doubleFlag(name, defaultValue);
    }

    public PhenotypeFlag<String> n(String name, String defaultValue) {
        return stringFlag(name, defaultValue);
    }

    public PhenotypeFlag<String> createStringFlag(String name, String defaultValue) {
        return stringFlag(name, defaultValue);
    }
}
