package unnamed;

/** The payload of action kind 1: the device-health lever request (flags bit 1: retryPolicy is set). */
public final class DeviceHealthAction {
    public final int flags;
    public final RetryPolicyProto retryPolicy;

    public DeviceHealthAction(RetryPolicyProto retryPolicy) {
        this.flags = retryPolicy != null ? 1 : 0;
        this.retryPolicy = retryPolicy;
    }

    public boolean hasRetryPolicy() {
        return retryPolicy != null;
    }
}
