package unnamed;

/**
 * The switch of the dynamic (data saver) denylist under the name ScheduleCoordinator reads it by.
 * It is the data saver denylist flag (DataSaverConfiguration__data_saver_denylist_enabled): when
 * it turns off, ScheduleCoordinator sends the data saver controller's deny-clear request.
 */
final class BatteryServerConfig {
  private BatteryServerConfig() {}

  static boolean isDenylistRefactorEnabled() {
    return DataSaver.isDenylistEnabled();
  }
}
