/*
 * Protobuf-lite message describing one detail: package, title, reason and summary strings, plus a
 * duration in seconds and a count.
 */
package unnamed;

public final class DetailRecord
    extends GeneratedMessageLite implements MessageLiteHandler
{
  public String packageName;
  public String title;
  public String reason;
  public String summary;
  public int durationSeconds;
  public int count;
  public static final DetailRecord DEFAULT_INSTANCE;

  @Override
  protected final Object newMessageByType(int method, Object arg) {
    // Case 2 lists six field entries for the field info; the other selectors follow the shared
    // pattern, with null for unknown ones.
    switch (method - 1) {
      case 2:
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
            "", "", "", "", "", ""
        });
      case 3:
        return new DetailRecord();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return parserFor(DetailRecord.class);
    }
    return null;
  }

  static {
    final DetailRecord record = new DetailRecord();
    DEFAULT_INSTANCE = record;
    registerDefaultInstance(DetailRecord.class, record);
  }

  /**
   * All four strings start empty, and both ints start at zero.
   */
  private DetailRecord() {
    this.title = "";
    this.packageName = "";
    this.reason = "";
    this.summary = "";
  }
}
