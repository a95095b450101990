// Stand-in for protobuf-lite's UnknownFieldSetLite (R8 name): fields read from the wire that the message does not know, kept by tag.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class dbh {
  /** The shared empty set (getDefaultInstance). */
  public static final dbh a = new dbh();

  static {
    a.c();
  }

  private final List<Integer> tags = new ArrayList<>();
  private final List<Object> values = new ArrayList<>();
  private boolean mutable = true;

  /** newInstance */
  public static dbh a() {
    return new dbh();
  }

  /** storeField */
  public void e(int tag, Object value) {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    tags.add(tag);
    values.add(value);
  }

  /** makeImmutable */
  public void c() {
    mutable = false;
  }
}
