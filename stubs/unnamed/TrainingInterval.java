// Stand-in for the federated-compute client's training interval: how a job repeats and how long
// at least lies between two runs.
package unnamed;

public final class TrainingInterval {
    public final int schedulingMode;
    public final long minimumIntervalMillis;

    public TrainingInterval(int schedulingMode, long minimumIntervalMillis) {
        this.schedulingMode = schedulingMode;
        this.minimumIntervalMillis = minimumIntervalMillis;
    }
}
