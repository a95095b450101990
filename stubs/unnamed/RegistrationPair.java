// Stand-in for GMS's RegistrationMethods: a registration, its unregistration and the runnable run
// when the connection is suspended.
package unnamed;

public final class RegistrationPair {
    public final ListenerRegistration registration;
    public final ListenerUnregistration unregistration;
    public final Runnable onConnectionSuspended;

    public RegistrationPair(ListenerRegistration registration, ListenerUnregistration unregistration,
            Runnable onConnectionSuspended) {
        this.registration = registration;
        this.unregistration = unregistration;
        this.onConnectionSuspended = onConnectionSuspended;
    }
}
