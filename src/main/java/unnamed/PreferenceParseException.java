/*
 * Checked exception that carries a message about a preference string that could not be parsed.
 */
package unnamed;

public final class PreferenceParseException extends Exception {
  public PreferenceParseException(String s) {
    super(s);
  }
}
