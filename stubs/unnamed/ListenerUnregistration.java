// Stand-in for GMS's UnregisterListenerMethod as built by RegistrationMethods: the key to remove.
package unnamed;

public final class ListenerUnregistration {
    public final RegistrationBuilder builder;
    public final ListenerKey key;

    public ListenerUnregistration(RegistrationBuilder builder, ListenerKey key) {
        this.builder = builder;
        this.key = key;
    }
}
