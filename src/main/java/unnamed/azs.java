package unnamed;

import dagger.internal.Provider;

/** Provider over ComponentImpl itself (a subcomponent builder); not reconstructed. */
final class azs implements Provider {
    azs(ComponentImpl component) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("azs", 0);
    }
}
