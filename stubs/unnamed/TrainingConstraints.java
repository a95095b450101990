// Stand-in for the federated-compute client's training constraints: when a training job may run.
package unnamed;

public final class TrainingConstraints {
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresUnmeteredNetwork;

    TrainingConstraints(boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresUnmeteredNetwork) {
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresUnmeteredNetwork = requiresUnmeteredNetwork;
    }
}
