package unnamed;

import dagger.internal.Provider;

/** Dagger's binding of the doze controller: its single instance. */
final class ccg implements Provider {
    static final ccg a = new ccg();

    @Override
    public Object get() {
        return DozeControllerImpl.getInstance();
    }
}
