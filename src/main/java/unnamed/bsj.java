/*
 * Builds the device health levers manager from seven input providers; id 1 is its only binding,
 * and any other id throws UnreconstructedBinding.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

/** Dagger factories of seven inputs each, merged by R8: id picks the binding. */
final class bsj implements Provider {
    private final Provider[] inputs;
    private final int id;

    bsj(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh,
            int id) {
        // The array keeps argument order, so inputs[0] is the first argument and inputs[6] the
        // seventh.
        this.inputs = new Provider[] {first, second, third, fourth, fifth, sixth, seventh};
        this.id = id;
    }

    bsj(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh,
            int id, Object unused) {
        this(first, second, third, fourth, fifth, sixth, seventh, id);
    }

    @Override
    public Object get() {
        if (id == 1) {
            // The first, sixth and seventh inputs are cast to concrete types and read directly;
            // the other four are asked through get().
            Context context = ((ContextProvider) inputs[0]).getContext();
            return new DeviceHealthLeversManager(context, (WallClock) inputs[1].get(), (CoroutineScope) inputs[2].get(),
                    (DynamicPowerBrainManager) inputs[3].get(), (NetworkDenylistManager) inputs[4].get(),
                    ((AppStandbyBucketManagerFactory) inputs[5]).get(), ((TopPowerDrainAppsManagerFactory) inputs[6]).get());
        }
        throw new UnreconstructedBinding("bsj", id);
    }
}
