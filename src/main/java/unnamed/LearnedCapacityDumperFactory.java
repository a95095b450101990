package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs: the learned-capacity section of the battery-health dump. */
final class LearnedCapacityDumperFactory implements Provider {
    static final LearnedCapacityDumperFactory a = new LearnedCapacityDumperFactory();

    @Override
    public Object get() {
        return new LearnedCapacityDumper();
    }
}
