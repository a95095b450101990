package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigReader {

  private final Map<String, Double> values = new HashMap<>();

  /**
   * Parse a `prefString` containing key/value pairs of the form `key1=value1;key2=value2;`.
   * Empty segments, e.g. in `key1=value1;;key2=value2`, are skipped. For each segment, the key
   * and value are separated by a single `=`. Each value will be stored as a double, unless parsing
   * the value as double fails, which will trigger a `PhenotypeParseException`.
   */
  public ConfigReader(String prefString) throws PhenotypeParseException {
    // Parsing reads the whole string up front, so any bad segment fails construction.
    if (prefString == null) {
      throw new PhenotypeParseException("prefString cannot be null");
    }
    String[] entries = prefString.split(";", -1);
    for (String entry : entries) {
      if (!entry.isEmpty()) {
        String[] items = entry.split("=", -1);
        if (items.length != 2) {
          throw new PhenotypeParseException("key/value string must contain exactly one \"=\"");
        }
        try {
          double value = Double.parseDouble(items[1]);
          // A key repeated later in the string overwrites the earlier value.
          values.put(items[0], value);
        } catch (NumberFormatException e) {
          String valueOf = String.valueOf(items[1]);
          throw new PhenotypeParseException(valueOf.length() != 0 ? "could not parse number ".concat(valueOf) : new String("could not parse number "));
        }
      }
    }
  }

  public int getInt(String key, int defaultValue) {
    Double value = values.get(key);
    if (value == null) {
      return defaultValue;
    }
    // Non-integral or out-of-range values fall back to the default. For example, 10.5 and 3e9 both
    // return defaultValue, while 10.0 returns 10.
    int intValue = value.intValue();
    double doubleValue = value;
    if (intValue != doubleValue) {
      return defaultValue;
    }
    return intValue;
  }

  /**
   * Any parsed double is accepted and narrowed to float.
   */
  public float getFloat(String key, float defaultValue) {
    Double value = values.get(key);
    if (value == null) {
      return defaultValue;
    }
    return value.floatValue();
  }
}
