/*
 * Combines the discharge estimator and weekly model contracts into one type.
 */
package unnamed;

public interface DischargeModel extends DischargeEstimator, WeeklyModel {}
