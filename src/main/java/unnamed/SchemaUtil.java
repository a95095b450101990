package unnamed;

/**
 * Enum number helpers and keys of the unrestricted-mode reminder (UnrestrictedModeDetector) under
 * the names it calls.
 */
final class SchemaUtil {
  private SchemaUtil() {}

  /** The generated enum lookup over the numbers 0..4: number + 1, or 0 for a number out of range. */
  static int mapOrdinalFive(int number) {
    return number >= 0 && number <= 4 ? number + 1 : 0;
  }

  /** Detection modes 3 and 4 look up optimization modes and remind. */
  static boolean isEligibleType(int detectionMode) {
    return detectionMode == 3 || detectionMode == 4;
  }

  /** The dismiss-record and event key of a uid. */
  static String formatTimestampKey(long uid) {
    return Utils.keyFor(uid);
  }

  static void setTitle(String title, MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    TipAction action = (TipAction) builder.instance;
    action.bitField0_ |= 1;
    action.title = title;
  }

  static TipAction buildTipAction(MessageBuilder builder) {
    return (TipAction) builder.build();
  }
}
