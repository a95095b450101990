// Stand-in for AICore's download failure cause (AICore is not rebuilt here).
package unnamed;

public class FailureReason extends Exception {
  public FailureReason(String message) {
    super(message);
  }
}
