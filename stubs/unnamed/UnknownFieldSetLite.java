// Stand-in for protobuf-lite's UnknownFieldSetLite: fields read from the wire that the message does not know, kept by tag.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UnknownFieldSetLite {
  /** The shared empty set (getDefaultInstance). */
  public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite();

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  private final List<Integer> tags = new ArrayList<>();
  private final List<Object> values = new ArrayList<>();
  private boolean mutable = true;

  public static UnknownFieldSetLite newInstance() {
    return new UnknownFieldSetLite();
  }

  public void storeField(int tag, Object value) {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    tags.add(tag);
    values.add(value);
  }

  public void makeImmutable() {
    mutable = false;
  }
}
