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

  // Which detection modes look up optimization modes and remind, and the dismiss-record key of a
  // uid, appear nowhere in this tree.
  static boolean isEligibleType(int detectionMode) {
    throw new UnreconstructedBinding("unrestricted-mode reminder: eligible detection modes (SchemaUtil.isEligibleType)");
  }

  static String formatTimestampKey(long uid) {
    throw new UnreconstructedBinding("unrestricted-mode reminder: dismiss record key of a uid (SchemaUtil.formatTimestampKey)");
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
