package unnamed;

public final class StateFactory implements ProviderFactory4 {

  private final Provider provider;

  @Override
  public final EventSink create() {
    AnomalyReportSink createState = (AnomalyReportSink) provider.get();
    return new EventSink(createState);
  }

  public StateFactory(Provider provider) {
    this.provider = provider;
  }
}
