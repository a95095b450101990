// Stand-in for AICore's inference failure (AICore is not rebuilt here): the error code of a failed
// inference.
package unnamed;

public class InferenceException extends Exception {
  public final int errorCode;

  public InferenceException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }
}
