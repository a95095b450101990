/*
 * Registers the three ModelParams long flags, with their defaults, once in a static block. Each
 * getter reads its definition back through FlagDefinition.get() and unboxes it as Long.
 */
package unnamed;

public final class ModelParamsFlagsImpl implements ModelParamsFlags {
  public static final FlagDefinition earlyWarningWarmedUpThreshold;
  public static final FlagDefinition modelCustomizedThreshold;
  public static final FlagDefinition modelSelected;

  static {
    FlagDefinitionFactory flagDefinitionFactory = new FlagDefinitionFactory();
    // The two threshold defaults differ by a factor of seven: 604800000 is 7 × 86400000. The
    // model_selected flag defaults to 3.
    earlyWarningWarmedUpThreshold = flagDefinitionFactory.newLongFlag("ModelParams__early_warning_warmed_up_threshold", 604800000L);
    modelCustomizedThreshold = flagDefinitionFactory.newLongFlag("ModelParams__model_customized_threshold", 86400000L);
    modelSelected = flagDefinitionFactory.newLongFlag("ModelParams__model_selected", 3L);
  }


  @Override
  public final long earlyWarningWarmedUpThreshold() {
    return ((Long)earlyWarningWarmedUpThreshold.get()).longValue();
  }

  @Override
  public final long modelCustomizedThreshold() {
    return ((Long)modelCustomizedThreshold.get()).longValue();
  }

  @Override
  public final long modelSelected() {
    return ((Long)modelSelected.get()).longValue();
  }
}
