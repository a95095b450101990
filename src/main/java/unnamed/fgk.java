package unnamed;

import dagger.internal.Provider;
import java.util.concurrent.ThreadFactory;

/** Dagger factories of eight inputs each, merged by R8: id 1 is the blocking executor. */
final class fgk implements Provider {
    private final Provider name;
    private final Provider threadFactory;
    private final int id;

    fgk(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, int id) {
        this.name = a;
        // The blocking executor's threads run at background priority (its seventh input).
        this.threadFactory = g;
        this.id = id;
    }

    fgk(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, int id, Object unused) {
        this(a, b, c, d, e, f, g, h, id);
    }

    @Override
    public Object get() {
        if (id == 1) {
            return ExecutorsModule.blockingPool((String) name.get(), (ThreadFactory) threadFactory.get());
        }
        throw new UnreconstructedBinding("fgk", id);
    }
}
