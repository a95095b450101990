package unnamed;

/** Verifier of the bucketeer enum fields (BucketMapper). */
final class ModelFormatVerifier implements InternalValueVerifier {
  static final InternalValueVerifier INSTANCE = new ModelFormatVerifier();

  private ModelFormatVerifier() {}

  @Override
  public boolean isValid(int number) {
    return BucketMapper.bucketeerFromValue(number) != 0;
  }
}
