// Holder of protobuf-lite's AbstractMessageLite.addAll under another name: appends values to a repeated field, refusing nulls.
package unnamed;

import java.util.List;

public final class ProtoLists {
  public static final ProtobufArrayList EMPTY_FLOAT_LIST = ProtobufArrayList.EMPTY_LIST;

  private ProtoLists() {
  }

  public static <T> void addAll(Iterable<T> values, List<? super T> list) {
    GeneratedMessageLite.addAll(values, list);
  }
}
