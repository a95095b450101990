/*
 * Declares the three long-valued ModelParams flags that ModelParamsFlagsImpl implements.
 */
package unnamed;

public interface ModelParamsFlags {
  public abstract long earlyWarningWarmedUpThreshold();
  public abstract long modelCustomizedThreshold();
  public abstract long modelSelected();
}
