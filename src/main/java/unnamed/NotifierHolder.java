package unnamed;

public final class NotifierHolder implements cdz {

  /**
   * Each call wraps a new EarlyWarningNotifier with cds.f.
   */
  public static final cds create() {
    return cds.f(new EarlyWarningNotifier());
  }

  @Override
  public final Object a() {
    throw null;
  }
}
