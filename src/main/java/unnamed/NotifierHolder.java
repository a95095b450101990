package unnamed;

public final class NotifierHolder implements ConfigProvider {

  /**
   * Each call wraps a new EarlyWarningNotifier with OptionalValue.of.
   */
  public static final OptionalValue create() {
    return OptionalValue.of(new EarlyWarningNotifier());
  }

  @Override
  public final Object get() {
    throw null;
  }
}
