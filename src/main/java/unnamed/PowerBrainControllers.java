package unnamed;

import java.util.Optional;

/** The power brain controllers; the CPU throttling one is absent where the feature is not built in. */
public interface PowerBrainControllers {
    Optional<CpuThrottler> getCpuThrottlingController();
}
