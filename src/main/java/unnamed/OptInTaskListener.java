/*
 * Holds an OptInController reference and adds no behavior of its own.
 */
package unnamed;

public final class OptInTaskListener implements TaskListener {
  public final OptInController controller;

  public OptInTaskListener(OptInController controller) {
    this.controller = controller;
  }
}
