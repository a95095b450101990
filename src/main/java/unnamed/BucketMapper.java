package unnamed;

/** The bucketeer of a snapshot's model config (enum numbers 0 to 4). */
public final class BucketMapper {
  private BucketMapper() {}

  /** The bucketeer's position plus one (1 for number 0), or 0 for a number that is not one. */
  public static int bucketeerFromValue(int number) {
    return number >= 0 && number <= 4 ? number + 1 : 0;
  }
}
