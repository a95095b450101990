/*
 * Handles the result of a listener registration. On success it asks the controller to register its
 * listener; on failure it logs the result and sets the controller's shared optedIn flag to false.
 */
package unnamed;

final class OptInRegistrationCallback implements ResultCallback<Void> {

  private final OptInController controller;

  public OptInRegistrationCallback(OptInController controller) {
    this.controller = controller;
  }

  @Override
  public void onResult(TaskResult<Void> result) {
    OptInController optInController = controller;
    if (result.isSuccessful()) {
      optInController.registerListener();
      return;
    }
    OptInController.logFailure(result, "Registering listener failed.");
    optInController.optedIn.set(false);
  }
}
