/*
 * Activity base that creates its component controller once, on first use. It forwards
 * generated-component lookup and the creation and destruction events to that controller. The
 * constructor also registers a context-available callback.
 */
package unnamed;

import android.os.Bundle;

public class ManagedComponentActivity extends HostActivity implements GeneratedComponentHolder {
   /**
    * Volatile so that the unlocked null check in componentManager sees a fully built controller.
    */
   private volatile ActivityComponentController componentManager;
   private final Object componentLock = new Object();
   public boolean injected = false;

   public ManagedComponentActivity() {
      this.addOnContextAvailableListener(new ActivityCallback(this, 3));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.componentManager().onActivityCreated();
   }

   @Override
   protected final void onDestroy() {
      super.onDestroy();
      this.componentManager().onActivityDestroyed();
   }

   @Override
   public final ActivityComponentController componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // Checked again under the lock, so two racing threads still create only one
            // controller.
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentController(this);
            }
         }
      }

      return this.componentManager;
   }
}
