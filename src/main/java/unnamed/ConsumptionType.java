package unnamed;

public enum ConsumptionType {
  TOTAL_CONSUMPTION("total"),
  AVERAGE_CONSUMPTION("on average");

  public final String label;

  static {
    hbc.m(values());
  }

  ConsumptionType(String label) {
    this.label = label;
  }
}
