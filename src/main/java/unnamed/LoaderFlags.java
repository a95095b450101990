package unnamed;

/**
 * The battery-estimate flags PersonalRemainingTimeLoader reads, under its names: the local model
 * is NudgesBatteryEstimates__darwinn_local_file_enabled and the MDD wait is
 * NudgesBatteryEstimates__mdd_group_loader_timeout_millis (as RemainingTimeModelLoader reads them).
 */
final class LoaderFlags {
  private LoaderFlags() {}

  static boolean useLocalModel() {
    return BatteryEstimatesConfig.isDarwinnLocalFileEnabled();
  }

  static long mddTimeoutMillis() {
    return BatteryEstimatesConfig.getMddGroupLoaderTimeoutMillis();
  }
}
