package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs: the scheduler of Mobile Data Download's periodic tasks. */
final class brj implements Provider {
    static final brj a = new brj();

    @Override
    public Object get() {
        return new MddTaskScheduler();
    }
}
