/*
 * Builds one of two objects from five input providers: id 2 gives the network denylist manager and
 * id 3 a fixed thread pool. Any other id throws UnreconstructedBinding. The id sets how each input
 * is read: id 3 uses only the first two inputs, as a name and a thread factory.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Provider;
import java.util.concurrent.ThreadFactory;

import kotlinx.coroutines.CoroutineScope;

/** Dagger factories of five inputs each, merged by R8: id picks the binding. */
final class bkz implements Provider {
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final Provider fourth;
    private final Provider fifth;
    private final int id;

    bkz(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.id = id;
    }

    /**
     * The trailing argument is ignored; this overload builds the same object as the main
     * constructor.
     */
    bkz(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int id, Object unused) {
        this(first, second, third, fourth, fifth, id);
    }

    @Override
    public Object get() {
        switch (id) {
            case 2: {
                // The first input must be a ContextProvider, and the fifth is cast to
                // PowerBrainControllerFactory and asked directly, so both must be of exactly those
                // types.
                Context context = ((ContextProvider) first).getContext();
                return new NetworkDenylistManager(context, (CoroutineScope) second.get(), (DenylistSettingAdapter) third.get(),
                        (InstalledAppsCollector) fourth.get(), ((PowerBrainControllerFactory) fifth).get());
            }
            case 3:
                // The lightweight executor: its name and the base thread factory.
                return ExecutorsModule.fixedPool((String) first.get(), (ThreadFactory) second.get());
            default:
                throw new UnreconstructedBinding("bkz", id);
        }
    }
}
