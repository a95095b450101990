// Holder of protobuf-lite's AbstractMessageLite.addAll under another name: appends values to a repeated field, refusing nulls.
package unnamed;

import java.util.List;

public final class ProtoCollections {
  private ProtoCollections() {
  }

  public static <T> void addAll(Iterable<T> values, List<? super T> list) {
    GeneratedMessageLite.addAll(values, list);
  }
}
