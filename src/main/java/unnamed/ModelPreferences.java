package unnamed;

/**
 * Interface of the shared preferences used by the models.
 */
public interface ModelPreferences {

  float getRelativeStepSize();

  /**
   * Callers treat an empty result as no stored value.
   */
  String getString(String prefsKey);

  void putString(String prefsKey, String value);
}
