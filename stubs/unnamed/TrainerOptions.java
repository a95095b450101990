// Stand-in for the federated-compute client's in-app training options.
package unnamed;

import android.net.Uri;

public final class TrainerOptions {
    public final String sessionName;
    public final int jobId;
    public final String populationName;
    public final TrainingConstraints constraints;
    public final TrainingInterval interval;
    public final int trainingMode;
    public final Uri planUri;
    public final Uri inputUri;
    public final Uri outputUri;

    TrainerOptions(TrainerOptionsBuilder builder) {
        this.sessionName = builder.sessionName;
        this.jobId = builder.jobId;
        this.populationName = builder.populationName;
        this.constraints = builder.constraints;
        this.interval = builder.interval;
        this.trainingMode = builder.trainingMode;
        this.planUri = builder.planUri;
        this.inputUri = builder.inputUri;
        this.outputUri = builder.outputUri;
    }
}
