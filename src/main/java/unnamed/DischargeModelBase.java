/*
 * Empty abstract base that DischargeModel implementations extend.
 */
package unnamed;

public abstract class DischargeModelBase implements DischargeModel {
}
