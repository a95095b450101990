package unnamed;

public final class PowerBrainModuleFactory implements InstanceFactory {

  /**
   * Each call makes a new handler, with its own Random and its own lazily created logger.
   */
  public static final Provider createModule() {
    return Provider.of(new PowerBrainIntentHandler());
  }

  @Override
  public final Object get() {
    // Always throws NullPointerException. The handler is obtained through createModule().
    throw null;
  }
}
