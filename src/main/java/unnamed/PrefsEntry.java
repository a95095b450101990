package unnamed;

/** Element type of PowerPrefs' repeated field (named in its schema objects only). */
public final class PrefsEntry {
  private PrefsEntry() {}
}
