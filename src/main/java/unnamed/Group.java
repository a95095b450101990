/*
 * Holds an id, a Tag and an items list that starts empty, and produces its instances, builder,
 * schema info and parser when the base class asks by number.
 */
package unnamed;

public final class Group extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final Group DEFAULT_INSTANCE;
  public int id;
  public Tag tag;
  public ProtoList items;

  private Group() {
    items = EmptyProtobufList.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new Group();
      case 4:
        // The builder wraps the shared DEFAULT_INSTANCE, so building starts from the default field
        // values rather than from any existing instance.
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", GroupItem.class });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(Group.class);
    }
    return null;
  }

  static {
    Group defaultInstance = new Group();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Group.class, defaultInstance);
  }
}
