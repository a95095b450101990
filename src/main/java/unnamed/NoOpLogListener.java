package unnamed;

/** Shared instance added to the logger's listener list. */
public final class NoOpLogListener {
  /**
   * Single shared instance; the private constructor prevents any others.
   */
  static final NoOpLogListener INSTANCE = new NoOpLogListener();

  private NoOpLogListener() {}
}
