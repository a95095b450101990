package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs: the learned-capacity section of the battery-health dump. */
final class bna implements Provider {
    static final bna a = new bna();

    @Override
    public Object get() {
        return new LearnedCapacityDumper();
    }
}
