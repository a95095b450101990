package unnamed;

public enum TargetPeriod {
  MULTIPLE_DAYS("selected period"),
  PAST_FULL_DAY("full day"),
  TODAY("this time of day"),
  PAST_PARTIAL_DAY("this period");

  public final String description;

  static {
    hbc.m(values());
  }

  TargetPeriod(String description) {
    this.description = description;
  }
}
