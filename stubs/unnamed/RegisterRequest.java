// Stand-in for GMS's register-listener call queued on the API manager; its task completes once the
// listener is registered.
package unnamed;

public final class RegisterRequest {
    public final RegistrationPair pair;
    public final TaskSource taskSource;

    public RegisterRequest(RegistrationPair pair, TaskSource taskSource) {
        this.pair = pair;
        this.taskSource = taskSource;
    }
}
