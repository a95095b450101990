package unnamed;

import java.time.Instant;

/**
 * Callers run initialize first, then feed discharge ranges through update and read the result with
 * getModel.
 */
public interface DischargeModelSource {
    /**
     * Initializes the model and returns the instant from which history should be provided to update().
     */
    Instant initialize();

    /**
     * Returns a model after applying all discharges heard via update()
     * */
    Object getModel();

    /**
     * Accepts a discharge that happened between updateStart and updateEnd
     */
    void update(Instant updateStart, Instant updateEnd);
}
