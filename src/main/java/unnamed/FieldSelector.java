package unnamed;

import kotlin.jvm.functions.Function1;

/** Sort keys picked by id: 9 is an AppWakeLock's total duration. */
public final class FieldSelector implements Function1<Object, Comparable> {
    private final int id;

    public FieldSelector(int id) {
        this.id = id;
    }

    @Override
    public Comparable invoke(Object item) {
        if (id == 9) {
            return ((AppWakeLock) item).totalDurationMs;
        }
        throw new IllegalArgumentException("No selector " + id);
    }
}
