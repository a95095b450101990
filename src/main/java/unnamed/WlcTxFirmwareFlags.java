/*
 * Registers the WlcTxFirmware override switch (default false) and its long enable value (default
 * 0) in the static block. The getters read and unbox each flag on every call.
 */
package unnamed;

public final class WlcTxFirmwareFlags implements WlcTxFirmwareValues {
  @Deprecated public static final ConfigFlag enableOverride;
  @Deprecated public static final ConfigFlag enableValue;

  @Override
  public final long getEnableValue() {
    return (Long) enableValue.get();
  }

  @Override
  public final boolean isEnableOverride() {
    return (Boolean) enableOverride.get();
  }

  static {
    FlagBuilder flagBuilder = new FlagBuilder().withDefaults().configure();
    enableOverride = flagBuilder.booleanFlag("WlcTxFirmware__enable_override", false);
    enableValue = flagBuilder.longFlag("WlcTxFirmware__enable_value", 0L);
  }
}
