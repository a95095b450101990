package unnamed;

import kotlin.coroutines.Continuation;

public interface ThermalTierSource {
  PlanResult fetchTier(ThermalSample2 mostRecentThermalState, ImpulseConfig2 currentImpulse2);

  boolean isTierValid(ThermalSample2 sample);

  Object fetchTierSuspend(ThermalSample2 mostRecentThermalState, Continuation<? super ImpulseConfig2> continuation);
}
