package unnamed;

import android.os.Bundle;

public class InjectableActivity extends bo implements GeneratedComponentHolder {

    private final Object componentLock = new Object();
    private volatile ComponentManager componentManager;
    public boolean injected = false;

    public InjectableActivity() {
        h(new bn(this, 4));
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().b();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }

    @Override
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
