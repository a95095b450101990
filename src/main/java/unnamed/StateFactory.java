/*
 * Provider that wraps the inner provider's AnomalyReportSink in a new EventSink on every get call;
 * any other result type throws ClassCastException.
 */
package unnamed;

import dagger.internal.Provider;

public final class StateFactory implements Provider {

  private final Provider provider;

  @Override
  public final EventSink get() {
    AnomalyReportSink createState = (AnomalyReportSink) provider.get();
    return new EventSink(createState);
  }

  public StateFactory(Provider provider) {
    this.provider = provider;
  }
}
