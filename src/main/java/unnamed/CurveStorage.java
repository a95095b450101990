package unnamed;

/**
 * Storage for serialized models and training settings.
 */
public interface CurveStorage {
  /**
   * Key/value access for serialized curves and training settings.
   */
  String get(String key);

  void put(String key, String value);

  float getRelativeStepSize();

  ConfigReader getConfig() throws PhenotypeParseException;
}
