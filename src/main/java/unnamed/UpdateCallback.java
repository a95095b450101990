package unnamed;

/** Creates the application's component (ComponentImpl) over the application's Context. */
final class UpdateCallback implements ComponentSupplier {
    private final InjectedApplication application;

    UpdateCallback(InjectedApplication application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new ComponentImpl(new ApplicationContextModule(application));
    }
}
