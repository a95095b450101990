/*
 * Base job service that creates its dependency component lazily and, on the first onCreate, fills
 * the fields of BatteryHistoryLoggerJobService from that component before the superclass onCreate
 * runs. Injection casts this to BatteryHistoryLoggerJobService, so any other subclass fails with
 * ClassCastException.
 */
package unnamed;

import android.app.job.JobService;
import android.content.Context;
import android.os.PowerManager;

import com.google.android.apps.turbo.nudges.broadcasts.BatteryHistoryLoggerJobService;

import java.util.concurrent.ExecutorService;

public abstract class InjectedJobService2 extends JobService implements GeneratedComponentHolder {
  private volatile ComponentManager component;
  private final Object lock = new Object();
  private boolean injected;

  public InjectedJobService2() {
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile read skips the lock once component is set, and the second
   * check under the lock ensures only one ComponentManager is created when threads race.
   */
  public final ComponentManager getComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = new ComponentManager(this);
        }
      }
    }
    return component;
  }

  @Override
  public final void onCreate() {
    // The flag stops a repeated onCreate from fetching and assigning the dependencies a second
    // time.
    if (!injected) {
      injected = true;

      ComponentImpl nComp =
              ((ServiceComponent)
                      generatedComponent())
                      .appComponent;

      BatteryHistoryLoggerJobService serv = (BatteryHistoryLoggerJobService) this;
      serv.historyProvider = (Wrapper) nComp.historyProvider.get();
      serv.batterySaverScheduleProvider = (Wrapper) nComp.batterySaverScheduleProvider.get();
      serv.powerBrainProvider = (Wrapper) nComp.powerBrainProvider.get();
      OperationalState predictionManager = nComp.createOperationalState();
      Context context = (Context) nComp.io.provideContext();
       // The prediction setter gets the component's context, a new OperationalState and the
       // PowerManager for that context.
       serv.dischargePredictionSetter = new PredictionSetterContext(
              context,
              predictionManager,
              PowerManagerProvider.getPowerManager(context),
              nComp.getControllerState()
      );

      serv.executor = (ExecutorService) nComp.executorServiceProvider.get();
      serv.eventSink = nComp.getControllerState();
      serv.powerBrain = (DynamicPowerBrainManager) nComp.powerBrainManagerProvider.get();
      serv.eventProcessor = nComp.createEventProcessor();
     }
    // Injection finishes before super.onCreate, so every field is set by the time the base class
    // runs its creation step.
    super.onCreate();
  }
}
