/*
 * A message type with an int bucket, a String label and an Object payload. The static block
 * registers its default instance for the class, so lookups by class can find it.
 */
package unnamed;

public final class AppStandbyPolicy extends czc
    implements MessageLite2 {
  public static final AppStandbyPolicy defaultInstance = new AppStandbyPolicy();

  private static volatile MessageParser defaultParser = null;
  public int bitField;
  public int bucket = 0;

  public String label = "";
  public Object payload;

  static
  {
    GeneratedMessageLite.registerDefaultInstance(AppStandbyPolicy.class, defaultInstance);
  }

  private AppStandbyPolicy() {}

  /**
   * Dispatches on method: 1 returns byte 1, 2 returns null, 3 returns message info built from four
   * empty strings, 4 returns a new empty instance, 5 returns a new MessageBuilder, 6 returns the
   * default instance, and 7 returns a parser created once with double-checked locking on the
   * volatile field. Any other value returns null.
   */
  @Override
  protected final Object a(int method, Object arg1)
  {
    switch (method - 1) {
    case 0:
      return Byte.valueOf((byte) 1);
    case 1:
      return null;
    case 2:
      Object[] object = new Object[] { "", "", "", "" };

      return newMessageInfo(defaultInstance, "", object);
    case 3:
      return new AppStandbyPolicy();
    case 4:
      return new MessageBuilder(defaultInstance);
    case 5:
      return defaultInstance;
    case 6:
      MessageParser parser = defaultParser;
      if (parser == null) {
        synchronized (AppStandbyPolicy.class) {
          parser = defaultParser;
          if (parser == null) {
            parser = new DefaultParser(defaultInstance);
            defaultParser = parser;
          }
        }
      }

      return parser;
    }

    return null;
  }
}
