package unnamed;

import dagger.internal.Provider;

/** Dagger's binding of the doze controller: its single instance. */
final class DozeControllerFactory implements Provider {
    static final DozeControllerFactory a = new DozeControllerFactory();

    @Override
    public Object get() {
        return DozeControllerImpl.getInstance();
    }
}
