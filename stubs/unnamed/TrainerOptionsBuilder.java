// Stand-in for the builder of the federated-compute client's in-app training options.
package unnamed;

import android.net.Uri;

public final class TrainerOptionsBuilder {
    String sessionName;
    public int jobId;
    public String populationName;
    public TrainingConstraints constraints;
    public TrainingInterval interval;
    public int trainingMode;
    public Uri planUri;
    public Uri inputUri;
    public Uri outputUri;

    public TrainerOptionsBuilder setSessionName(String sessionName) {
        this.sessionName = sessionName;
        return this;
    }

    public TrainerOptions build() {
        if (sessionName == null || sessionName.isEmpty()) {
            throw new IllegalStateException("Session name must be set");
        }
        return new TrainerOptions(this);
    }
}
