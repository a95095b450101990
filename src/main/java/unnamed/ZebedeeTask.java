/*
 * Task subclass whose run does nothing; it only passes its host and tag to BaseTask.
 */
package unnamed;

public final class ZebedeeTask extends BaseTask {
  public ZebedeeTask(TaskHost taskHost, String taskTag) {
    super(taskHost, taskTag);
  }

  @Override
  protected void run() {
  }
}
