// Stand-in for Kotlin's Ref.ObjectRef (a captured, reassignable local) under the name the decompiled
// code uses; the int argument is the synthetic marker of the R8-merged constructor.
package unnamed;

public final class ChannelHolder {
    public Object value;

    public ChannelHolder(int unused) {
    }
}
