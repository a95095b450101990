package unnamed;

/** Default bucket values. */
public final class BucketDefaults {

  /** Default values for buckets. */
  public static final eek DEFAULT_BUCKETS =
      eek.p(10, 20, 30, 40);
}
