/*
 * Turns a worker class name into a FeatureEligibilityWorker. The name selects a Provider from the
 * injected map, and provider.get() is unwrapped through two Wrapper layers to reach
 * WorkerDependencies. Its eligibilityChecker is then handed to the new worker. A name with no
 * entry in the map returns null.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.android.apps.turbo.featureeligibilityservice.tasks.FeatureEligibilityWorker;

import dagger.internal.Provider;
import java.util.Map;

public final class FeatureEligibilityWorkerFactory extends WorkerFactory {
    private final Map factories;

    public FeatureEligibilityWorkerFactory(Map map) {
        this.factories = map;
    }

    @Override
    public final WorkerBase createWorker(Context context, String str, WorkerParameters workerParameters) {
        Provider provider = (Provider) this.factories.get(str);
        if (provider == null) {
            return null;
        }
        FeatureEligibilityCallbacks checker = ((WorkerDependencies) ((Wrapper) ((Wrapper) provider.get()).getValue()).getValue()).eligibilityChecker();
        return new FeatureEligibilityWorker(context, workerParameters, checker);
    }
}
