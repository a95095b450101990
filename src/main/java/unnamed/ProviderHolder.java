package unnamed;

public final class ProviderHolder implements ConfigProvider {

  /**
   * Each call wraps a new ParcelWriter with OptionalValue.of.
   */
  public static final OptionalValue create() {
    return OptionalValue.of(new ParcelWriter());
  }

  @Override
  public final Object get() {
    throw null;
  }
}
