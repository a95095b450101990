package unnamed;

import dagger.internal.Provider;

/** Dagger factories without inputs, merged by R8: id picks the binding. */
final class cdc implements Provider {
    private final int id;

    cdc(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            // The names of the executors' threads: background, lightweight and blocking.
            case 3:
                return "Background";
            case 4:
                return "Lite";
            case 5:
                return "Blocking";
            default:
                throw new UnreconstructedBinding("cdc", id);
        }
    }
}
