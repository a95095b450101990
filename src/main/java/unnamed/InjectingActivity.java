/*
 * Activity base that lazily creates one ComponentManager and forwards create and destroy to it
 * after the superclass has run.
 */
package unnamed;

import android.os.Bundle;

public class InjectingActivity extends AppCompatBase implements
    GeneratedComponentHolder
{
  private volatile ComponentManager componentManager;
  private final Object componentLock = new Object();
  public boolean injected;

  public InjectingActivity() {
    this.injected = false;
    // Adding the listener in the constructor puts it in place before a context becomes available.
    addOnContextAvailableListener(new ActivityModule(this, 4));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponentManager().onActivityCreated();
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    getComponentManager().onActivityDestroyed();
  }

  @Override
  public final Object generatedObject() {
    return getComponentManager().generatedObject();
  }

  @Override
  public final ComponentManager getComponentManager() {
    // Double-checked locking on the volatile field: the unlocked check skips the lock once the
    // manager is set, and the locked check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
