package unnamed;

public final class ProviderHolder implements cdz {

  /**
   * Each call wraps a new ParcelWriter with cds.f.
   */
  public static final cds create() {
    return cds.f(new ParcelWriter());
  }

  @Override
  public final Object a() {
    throw null;
  }
}
