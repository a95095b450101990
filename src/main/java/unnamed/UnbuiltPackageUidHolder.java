package unnamed;

/**
 * Stands where the Impulse client needs its Impulse components (ImpulseComponents), which no binding
 * of the source builds: the client and everything built on it can be made, and each use of the
 * holder fails with UnreconstructedBinding.
 */
final class UnbuiltPackageUidHolder implements PackageUidHolder {
    static final UnbuiltPackageUidHolder INSTANCE = new UnbuiltPackageUidHolder();

    @Override
    public Integer getUid() {
        throw new UnreconstructedBinding("ImpulseComponents");
    }

    @Override
    public ImpulseConnection getConnection() {
        throw new UnreconstructedBinding("ImpulseComponents");
    }

    @Override
    public void enqueue(kotlin.jvm.functions.Function2 task) {
        throw new UnreconstructedBinding("ImpulseComponents");
    }
}
