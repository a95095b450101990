/*
 * Contract for trainers: train on interactions, build ControlPoints, report id and sample cap.
 */
package unnamed;

import java.util.List;

public interface OfflineModelTrainer extends AutoCloseable {

    ControlPoints buildModel();

    int getModelId();

    int getMaxSamples();

    @Override
    void close();

    void train(List interactions);

}
