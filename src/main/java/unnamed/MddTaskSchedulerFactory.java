package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs: the scheduler of Mobile Data Download's periodic tasks. */
final class MddTaskSchedulerFactory implements Provider {
    static final MddTaskSchedulerFactory a = new MddTaskSchedulerFactory();

    @Override
    public Object get() {
        return new MddTaskScheduler();
    }
}
