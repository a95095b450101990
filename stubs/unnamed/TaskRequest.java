// Stand-in for the federated-compute client's request to schedule a training or evaluation task.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class TaskRequest {
    public final String sessionName;
    public final int jobId;
    public final String populationName;
    public final int trainingMode;
    public final Uri planUri;
    public final TrainingConstraints constraints;
    public final Uri outputUri;
    public final Uri inputUri;

    public TaskRequest(String sessionName, int jobId, boolean allowDuplicateJob, String populationName, int trainingMode,
            Uri planUri, TrainingConstraints constraints, long deadlineMillis, Uri outputUri, Object schedule,
            byte[] context, Uri inputUri, Bundle extras, Object attestation) {
        this.sessionName = sessionName;
        this.jobId = jobId;
        this.populationName = populationName;
        this.trainingMode = trainingMode;
        this.planUri = planUri;
        this.constraints = constraints;
        this.outputUri = outputUri;
        this.inputUri = inputUri;
    }

    /** A task's files are named by absolute URIs with a scheme. */
    public static Uri checkUri(Uri uri) {
        if (uri == null || uri.getScheme() == null) {
            throw new IllegalArgumentException("URI must be absolute: " + uri);
        }
        return uri;
    }
}
