/*
 * Registers two WlcRxFirmware override/value pairs in the static block: enable as a long and
 * trigger as a string. Each getter reads its flag afresh on every call.
 */
package unnamed;

public final class WlcRxFirmwareFlags implements WlcRxFirmwareValues {
  @Deprecated public static final ConfigFlag enableOverride;
  @Deprecated public static final ConfigFlag enableValue;
  @Deprecated public static final ConfigFlag triggerOverride;
  @Deprecated public static final ConfigFlag triggerValue;

  @Override
  public final long getEnableValue() {
    return (Long) enableValue.get();
  }

  @Override
  public final String getTriggerValue() {
    // Returns the trigger text unparsed. Its default is the string "0", not a number, so the
    // String cast matches the stringFlag registration below.
    return (String) triggerValue.get();
  }

  @Override
  public final boolean isEnableOverride() {
    return (Boolean) enableOverride.get();
  }

  @Override
  public final boolean isTriggerOverride() {
    return (Boolean) triggerOverride.get();
  }

  static {
    FlagBuilder flagBuilder = new FlagBuilder().withDefaults().configure();
    enableOverride = flagBuilder.booleanFlag("WlcRxFirmware__enable_override", false);
    // Both override switches default to false, and the enable value defaults to 0.
    enableValue = flagBuilder.longFlag("WlcRxFirmware__enable_value", 0L);
    triggerOverride = flagBuilder.booleanFlag("WlcRxFirmware__trigger_override", false);
    triggerValue = flagBuilder.stringFlag("WlcRxFirmware__trigger_value", "0");
  }
}
