// Stand-in for GMS's RegistrationMethods.Builder: the parts of a listener registration.
package unnamed;

import com.google.android.gms.common.Feature;

public final class RegistrationBuilder {
    public RegisterMethod registerMethod;
    public UnregisterMethod unregisterMethod;
    public ListenerHolder holder;
    public Feature[] features;
    public int methodKey;
    public Runnable runnable;
}
