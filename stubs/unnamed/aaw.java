// Stand-in for the lambda of androidx.lifecycle's Transformations.map (shrunk, merged name; kind 2 is
// the map lambda, the only kind callers make): sets the result to the transform of each source value.
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class aaw implements Function1 {
    private final MediatorLiveData result;
    private final Function1 transform;

    public aaw(MediatorLiveData result, Function1 transform, int kind) {
        this.result = result;
        this.transform = transform;
    }

    @Override
    public Object invoke(Object value) {
        result.setValue(transform.invoke(value));
        return Unit.INSTANCE;
    }
}
