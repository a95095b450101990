// Stand-in for GMS's RegisterListenerMethod as built by RegistrationMethods: the holder to
// register, the features it needs and the method key its call is tracked under.
package unnamed;

import com.google.android.gms.common.Feature;

public final class ListenerRegistration {
    public final RegistrationBuilder builder;
    public final ListenerHolder holder;
    public final Feature[] features;
    public final int methodKey;

    public ListenerRegistration(RegistrationBuilder builder, ListenerHolder holder, Feature[] features, int methodKey) {
        this.builder = builder;
        this.holder = holder;
        this.features = features;
        this.methodKey = methodKey;
    }

    public ListenerKey getHolderKey() {
        return holder.c;
    }
}
