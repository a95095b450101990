package unnamed;

import dagger.internal.Provider;
import java.util.concurrent.ThreadFactory;

/** Dagger factories of ten inputs each, merged by R8: id 1 is the background executor. */
final class dma implements Provider {
    private final Provider name;
    private final Provider threadFactory;
    private final int id;

    dma(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, Provider j,
            int id) {
        this.name = a;
        // The background executor's threads run at background priority (its ninth input).
        this.threadFactory = i;
        this.id = id;
    }

    dma(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, Provider h, Provider i, Provider j,
            int id, Object unused) {
        this(a, b, c, d, e, f, g, h, i, j, id);
    }

    @Override
    public Object get() {
        if (id == 1) {
            return ExecutorsModule.fixedPool((String) name.get(), (ThreadFactory) threadFactory.get());
        }
        throw new UnreconstructedBinding("dma", id);
    }
}
