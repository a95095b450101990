/*
 * Maps feedback categories to fixed integer numbers in both directions: forNumber turns a number
 * into a constant, while a() and toString turn a constant back into its number. The
 * CORRECT_RESPONSE to USEFUL_ACTIONS group sits at 1–4, the INCORRECT_RESPONSE to
 * MISSING_RESPONSE_INFO group at 100–104, OTHER at 200 and UNRECOGNIZED at -1.
 */
package unnamed;

public enum FeedbackCategory implements fpf {
  FEEDBACK_CATEGORY_UNSPECIFIED(0),
  FEEDBACK_CATEGORY_CORRECT_RESPONSE(1),
  FEEDBACK_CATEGORY_INSIGHTFUL(2),
  FEEDBACK_CATEGORY_EASY_TO_UNDERSTAND(3),
  FEEDBACK_CATEGORY_USEFUL_ACTIONS(4),
  FEEDBACK_CATEGORY_INCORRECT_RESPONSE(100),
  FEEDBACK_CATEGORY_NOT_INSIGHTFUL(101),
  FEEDBACK_CATEGORY_HARD_TO_UNDERSTAND(102),
  FEEDBACK_CATEGORY_UNHELPFUL_ACTIONS(103),
  FEEDBACK_CATEGORY_MISSING_RESPONSE_INFO(104),
  FEEDBACK_CATEGORY_OTHER(200),
  UNRECOGNIZED(-1);

  private final int number;

  FeedbackCategory(int i) {
    this.number = i;
  }

  /**
   * Tests 0–4 and 200 first, then switches over 100–104; any other number, including -1, yields
   * null, so this method never returns UNRECOGNIZED. For example, 101 gives NOT_INSIGHTFUL and 5
   * gives null.
   */
  public static FeedbackCategory forNumber(int i) {
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            if (i != 4) {
              if (i != 200) {
                switch (i) {
                  case 100:
                    return FEEDBACK_CATEGORY_INCORRECT_RESPONSE;
                  case 101:
                    return FEEDBACK_CATEGORY_NOT_INSIGHTFUL;
                  case 102:
                    return FEEDBACK_CATEGORY_HARD_TO_UNDERSTAND;
                  case 103:
                    return FEEDBACK_CATEGORY_UNHELPFUL_ACTIONS;
                  case 104:
                    return FEEDBACK_CATEGORY_MISSING_RESPONSE_INFO;
                  default:
                    return null;
                }
              }
              return FEEDBACK_CATEGORY_OTHER;
            }
            return FEEDBACK_CATEGORY_USEFUL_ACTIONS;
          }
          return FEEDBACK_CATEGORY_EASY_TO_UNDERSTAND;
        }
        return FEEDBACK_CATEGORY_INSIGHTFUL;
      }
      return FEEDBACK_CATEGORY_CORRECT_RESPONSE;
    }
    return FEEDBACK_CATEGORY_UNSPECIFIED;
  }

  @Override
  public final int a() {
    if (this == UNRECOGNIZED) {
      return fpn.b();
    }
    return this.number;
  }

  @Override
  public final String toString() {
    // Reads number directly rather than going through a(), so UNRECOGNIZED prints as -1.
    return Integer.toString(this.number);
  }
}
