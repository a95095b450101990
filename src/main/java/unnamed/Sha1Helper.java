package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Helper {
  public static final int ZERO = 0;

  private static volatile int cachedState = -1;

  /**
   * Returns a SHA1 {@link MessageDigest}, trying up to two times.
   *
   * @return MessageDigest SHA1 MessageDigest or null if failed to load.
   */
  public static MessageDigest newSha1Digest() {
    // Two attempts are made; if both throw NoSuchAlgorithmException the method returns null, so
    // callers must check the result.
    for (int repeat = 0; repeat < 2; repeat++) {
      try {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
        if (messageDigest != null) {
          return messageDigest;
        }
      } catch (NoSuchAlgorithmException ignored) {
        // ignored
      } 
    }
    return null;
  }
}
