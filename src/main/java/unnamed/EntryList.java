/*
 * Protobuf-lite message holding two repeated lists of WakeLockRecord, entries and pendingEntries.
 */
package unnamed;

public final class EntryList
    extends GeneratedMessageLite implements MessageLiteHandler
{
  public ProtoList entries;
  public ProtoList pendingEntries;
  public static final EntryList DEFAULT_INSTANCE;

  @Override
  protected final Object newMessageByType(int method, Object arg) {
    switch (method - 1) {
      case 2:
        // The field info pairs each list with WakeLockRecord.class, so the runtime knows the
        // element type of both repeated fields.
        Object[] objArr = new Object[4];
        objArr[0] = "";
        objArr[1] = WakeLockRecord.class;
        objArr[2] = "";
        objArr[3] = WakeLockRecord.class;
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new EntryList();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return parserFor(EntryList.class);
    }
    return null;
  }

  static {
    final EntryList entryList = new EntryList();
    DEFAULT_INSTANCE = entryList;
    registerDefaultInstance(EntryList.class, entryList);
  }

  private EntryList() {
    // Both lists start as the shared empty list, and that one object is used for both fields.
    final ProtoList protoList = EmptyProtobufList.EMPTY;
    this.entries = protoList;
    this.pendingEntries = protoList;
  }
}
