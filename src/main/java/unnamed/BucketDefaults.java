package unnamed;

/** Default bucket values. */
public final class BucketDefaults {

  /** Default values for buckets. */
  public static final FrozenSet DEFAULT_BUCKETS =
      FrozenSet.of(10, 20, 30, 40);
}
