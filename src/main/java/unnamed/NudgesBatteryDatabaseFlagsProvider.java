package unnamed;

public final class NudgesBatteryDatabaseFlagsProvider implements cdz {
  /**
   * Unlike the sibling providers, instance is private here. Outside code reaches these flags
   * through the two static methods or through a new provider.
   */
  private static final NudgesBatteryDatabaseFlagsProvider instance = new NudgesBatteryDatabaseFlagsProvider();
  private final cdz provider;

  public NudgesBatteryDatabaseFlagsProvider() {
    NudgesBatteryDatabaseFlagsImpl injectedInstance = new NudgesBatteryDatabaseFlagsImpl();
    cdz asSupplier = ced.b(injectedInstance);
    this.provider = ced.a(asSupplier);
  }

  public static long maxEventsInRecencyWindow() {
    return instance.a().maxEventsInRecencyWindow();
  }

  public static long recencyWindowDuration() {
    return instance.a().recencyWindowDuration();
  }

  @Override
  public final NudgesBatteryDatabaseFlags a() {
    return (NudgesBatteryDatabaseFlags)this.provider.a();
  }
}
