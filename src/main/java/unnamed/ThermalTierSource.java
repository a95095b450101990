/*
 * Contract for deriving a PlanResult from a thermal state report and the current ImpulseConfig2,
 * validating samples, and fetching a config by suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ThermalTierSource {
  PlanResult fetchTier(ThermalStateReport mostRecentThermalState, ImpulseConfig2 currentImpulse2);

  boolean isTierValid(ThermalStateReport sample);

  Object fetchTierSuspend(ThermalStateReport mostRecentThermalState, Continuation<? super ImpulseConfig2> continuation);
}
