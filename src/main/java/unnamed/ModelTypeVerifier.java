/*
 * Accepts an int only when ModelType.forNumber maps it to a constant, so 0 to 11 pass.
 */
package unnamed;

final class ModelTypeVerifier implements InternalValueVerifier {
    static final InternalValueVerifier INSTANCE = new ModelTypeVerifier();

    private ModelTypeVerifier() {
    }

    @Override
    public final boolean isValid(int i) {
        return ModelType.forNumber(i) != null;
    }
}
