// Stand-in for Hilt's ApplicationComponentManager: creates the application's component once, on first
// use (content providers ask for it before Application.onCreate).
package unnamed;

public final class InjectorImpl implements Injector {
    private volatile Object component;
    private final Object componentLock = new Object();
    private final ComponentSupplier componentCreator;

    public InjectorImpl(ComponentSupplier componentCreator) {
        this.componentCreator = componentCreator;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = componentCreator.get();
                }
            }
        }
        return component;
    }
}
