/*
 * Accepts an int exactly when BucketMapper.categoryOf maps it to nonzero; the private constructor
 * keeps INSTANCE the only one.
 */
package unnamed;

final class CategoryVerifier implements InternalValueVerifier {
    static final InternalValueVerifier INSTANCE = new CategoryVerifier();

    private CategoryVerifier() {
    }

    @Override
    public final boolean isValid(int i) {
        return BucketMapper.categoryOf(i) != 0;
    }
}
