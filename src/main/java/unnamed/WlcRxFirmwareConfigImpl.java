/*
 * Exposes two override/value flag pairs, enable and trigger, as static fields created once at
 * class load and shared by all instances. The getters only cast and return. Nothing links an
 * override to its value.
 */
package unnamed;

public final class WlcRxFirmwareConfigImpl implements WlcRxFirmwareValues {
  private static final duo enableOverride;
  private static final duo enableValue;
  private static final duo triggerOverride;
  private static final duo triggerValue;

  static {
    final PhenotypeFlagsBuilder asBuilder =
        new PhenotypeFlagsBuilder(
                "phenotypeFlags",
            null,
            "",
            "",
            false,
            false,
            false)
            .configure().prepare();
    enableOverride = asBuilder.createBooleanFlag("WlcRxFirmware__enable_override", false);
    // Enable is a long value with a default of 0.
    enableValue = asBuilder.createLongFlag("WlcRxFirmware__enable_value", 0L);
    triggerOverride = asBuilder.createBooleanFlag("WlcRxFirmware__trigger_override", false);
    // The trigger value is a string whose default is the text "0", not a number. Nothing here
    // parses it.
    triggerValue = asBuilder.createStringFlag("WlcRxFirmware__trigger_value", "0");
  }

  @Override
  public final long getEnableValue() {
    return (long) enableValue.b();
  }

  @Override
  public final String getTriggerValue() {
    return (String) triggerValue.b();
  }

  @Override
  public final boolean isEnableOverride() {
    return (boolean) enableOverride.b();
  }

  @Override
  public final boolean isTriggerOverride() {
    return (boolean) triggerOverride.b();
  }
}
