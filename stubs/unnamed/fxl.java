// Stand-in for Dagger's DelegateFactory under its R8 name: a is setDelegate.
package unnamed;

public final class fxl<T> extends DelegateFactory<T> {
    public static <T> void a(fxl<T> delegateFactory, javax.inject.Provider<T> delegate) {
        setDelegate(delegateFactory, delegate);
    }
}
