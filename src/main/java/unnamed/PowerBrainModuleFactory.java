/*
 * createModule wraps a new PowerBrainIntentHandler in a ConfigProviderImpl on each call.
 */
package unnamed;

import dagger.internal.Provider;

public final class PowerBrainModuleFactory implements Provider {

  public static final ConfigProvider createModule() {
    return new ConfigProviderImpl(new PowerBrainIntentHandler());
  }

  @Override
  public final Object get() {
    throw null;
  }
}
