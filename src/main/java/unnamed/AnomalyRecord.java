/*
 * Protobuf-lite message for one anomaly record, holding start and end TaskState events, package,
 * reason, label, two ints and a suspension flag.
 */
package unnamed;

public final class AnomalyRecord
    extends GeneratedMessageLite implements MessageLiteHandler
{
  public String label;
  public String reason;
  public String packageName;
  public TaskState endEvent;
  public TaskState startEvent;
  public int count;
  public int level;
  public boolean isSuspended;
  public static final AnomalyRecord DEFAULT_INSTANCE;

  @Override
  protected final Object newMessageByType(int method, Object arg) {
    // Dispatches on method minus one: 2 gives field info, 3 a new instance, 4 a builder, 5 the
    // shared default and 6 a parser; any other value returns null.
    switch (method - 1) {
      case 2:
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
            "", "", "", "", "", "", "", ""
        });
      case 3:
        return new AnomalyRecord();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return parserFor(AnomalyRecord.class);
    }
    return null;
  }

  static {
    final AnomalyRecord record = new AnomalyRecord();
    DEFAULT_INSTANCE = record;
    registerDefaultInstance(AnomalyRecord.class, record);
  }

  /**
   * The string fields start as empty strings rather than null.
   */
  private AnomalyRecord() {
    this.packageName = "";
    this.reason = "";
    this.label = "";
  }
}
