package unnamed;

/** Exposes two result futures. */
public interface PairedResultSource {
  /** Returns the first result future. */
  ListenableFuture first();

  /** Returns the second result future. */
  ListenableFuture second();
}
