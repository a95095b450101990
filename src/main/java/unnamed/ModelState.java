package unnamed;

/** Whether the trained brightness model is in use, as logged with the brightness stats. */
public interface ModelState {
  boolean isModelEnabled();
}
