// Stand-in for the federated-compute client's training constraints builder.
package unnamed;

public final class TrainingConstraintsBuilder {
    private boolean requiresCharging;
    private boolean requiresDeviceIdle;
    private boolean requiresUnmeteredNetwork;

    public TrainingConstraintsBuilder requireCharging() {
        requiresCharging = true;
        return this;
    }

    public TrainingConstraintsBuilder requireDeviceIdle() {
        requiresDeviceIdle = true;
        return this;
    }

    public TrainingConstraintsBuilder requireUnmeteredNetwork() {
        requiresUnmeteredNetwork = true;
        return this;
    }

    public TrainingConstraints build() {
        return new TrainingConstraints(requiresCharging, requiresDeviceIdle, requiresUnmeteredNetwork);
    }
}
