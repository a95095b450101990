// Holder of protobuf-lite's AbstractMessageLite.addAll under another name: appends values to a repeated field, refusing nulls.
package unnamed;

import java.util.List;

public final class fnm {
  private fnm() {
  }

  public static <T> void d(Iterable<T> values, List<? super T> list) {
    GeneratedMessageLite.addAll(values, list);
  }
}
