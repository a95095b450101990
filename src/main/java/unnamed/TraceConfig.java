package unnamed;

/** System trace configuration. */
public final class TraceConfig {
  /** The name used for system traces. */
  public final String traceName;

  public TraceConfig() {
    // Every instance uses this same name.
    this.traceName = "tiktok_systrace";
  }
}
