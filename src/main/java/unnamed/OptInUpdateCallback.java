/*
 * Copies the opt-in state from a finished update into the controller's shared optedIn flag. A
 * failed result, or a successful one with a null value, is logged and forces the flag to false.
 */
package unnamed;

final class OptInUpdateCallback implements ResultCallback<OptInResponse> {
  private final OptInController controller;

  public OptInUpdateCallback(OptInController controller) {
    this.controller = controller;
  }


  @Override
  public void onResult(TaskResult<OptInResponse> result) {
    OptInController optInController = controller;
    if (result.isSuccessful() && result.getValue() != null) {
      optInController.optedIn.set(result.getValue().getOptedIn());
      boolean optedIn = optInController.optedIn.get();
      StringBuilder sb = new StringBuilder(19);
      sb.append("Update Opt in=");
      sb.append(optedIn);
      sb.toString();
    } else {
      OptInController.logFailure(result, "Update failed.");
      optInController.optedIn.set(false);
    }
  }
}
