package unnamed;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class buj implements fxr, WorkerDependencies {
    buj(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("buj", 0);
    }

    @Override
    public FeatureEligibilityCallbacks eligibilityChecker() {
        throw new UnreconstructedBinding("buj", 0);
    }
}
