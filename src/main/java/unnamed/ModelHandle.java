package unnamed;

/** Standardized handles to use models. */
public interface ModelHandle extends AutoCloseable {

  /**
   * Narrowed from AutoCloseable so that close() throws no checked exception.
   */
  @Override
  void close();

  void reset();
}
