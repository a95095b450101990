package unnamed;

import android.util.Log;

// Stand-in for the Primes facade made from its component: its lifecycle start reads the metric
// transmitters and the metric configurations it was given and logs them with android.util.Log
// (nothing is sent); stop ends it.
public final class PrimesComponent {
    public final AppComponentImpl component;
    public final Lifecycle lifecycle = new Lifecycle();

    private PrimesComponent(AppComponentImpl component) {
        this.component = component;
    }

    public static PrimesComponent create(AppComponentImpl component) {
        return new PrimesComponent(component);
    }

    public final class Lifecycle {
        public volatile boolean running;

        public synchronized void start() {
            if (running) {
                return;
            }
            running = true;
            PrimesInstance primes = (PrimesInstance) component.metricTransmittersSupplier.get();
            Log.i("Primes", "started for " + primes.clientInfo.packageName + " as " + primes.clientInfo.appName);
            for (OptionalValue config : new OptionalValue[] {component.eventConfigProvider, component.timerConfigProvider,
                    component.memoryConfigProvider, component.networkConfigProvider, component.cpuConfigProvider,
                    component.frameRateConfigProvider, component.startupConfigProvider}) {
                if (config.isPresent()) {
                    Log.i("Primes", "metric config " + ((ValueProvider) config.get()).get());
                }
            }
        }

        public synchronized void stop() {
            if (running) {
                running = false;
                Log.i("Primes", "stopped");
            }
        }
    }
}
