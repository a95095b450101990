/*
 * Protobuf-lite message with a source string, a priority, a task count and a oneof payload whose
 * field info names DetailRecord and EventSummary.
 */
package unnamed;

public final class TaskState
    extends GeneratedMessageLite implements MessageLiteHandler
{
  public String source;
  public int priority;
  public Object payload; // oneof
  public int taskCount;
  public static final TaskState DEFAULT_INSTANCE;

  @Override
  protected final Object newMessageByType(int method, Object arg) {
    // The class entries in case 2 tell the runtime which message types the oneof can hold; unknown
    // selectors return null.
    switch (method - 1) {
      case 2:
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
            "", "", "", "",
            DetailRecord.class, EventSummary.class
        });
      case 3:
        return new TaskState();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return parserFor(TaskState.class);
    }
    return null;
  }

  static {
    final TaskState state = new TaskState();
    DEFAULT_INSTANCE = state;
    registerDefaultInstance(TaskState.class, state);
  }

  private TaskState() {
    this.source = "";
    this.priority = 0;
  }
}
