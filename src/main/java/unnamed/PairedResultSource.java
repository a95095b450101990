package unnamed;

/** Exposes two result futures. */
public interface PairedResultSource {
  /** Returns the first result future. */
  eqt first();

  /** Returns the second result future. */
  eqt second();
}
