// Stand-in for protobuf-lite's schema-driven wire codec (MessageSchema and friends). The generated
// classes carry no schema (their info strings are empty), so a message is read and written from
// its own class: its instance fields, in the order of their names, numbered from 1. Each value is
// written with a kind code, so lists, maps and fields of type Object decode without a schema; such
// an encoding starts with a 0 byte, which protobuf's wire format never starts with. Bytes in the
// wire format (the encoded flag defaults in the code) are read by field number, each number mapped
// to the message's declared fields in order, the value's type taken from the field's.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

final class MessageCodec {
  private static final int BOOL = 0, INT = 1, LONG = 2, FLOAT = 3, DOUBLE = 4, STRING = 5,
      BYTES = 6, MESSAGE = 7, NAMED_MESSAGE = 8, LIST = 9, MAP = 10, ENUM = 11;
  private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();
  private static final Map<Class<?>, Field[]> WIRE_FIELDS = new ConcurrentHashMap<>();

  private MessageCodec() {}

  /** The message's own instance fields (not those of the runtime base classes), by name. */
  static Field[] fields(Class<?> type) {
    Field[] cached = FIELDS.get(type);
    if (cached != null) {
      return cached;
    }
    List<Field> out = new ArrayList<>();
    for (Field f : type.getDeclaredFields()) {
      if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()
          && !f.getName().startsWith("memoized")) {
        f.setAccessible(true);
        out.add(f);
      }
    }
    out.sort(Comparator.comparing(Field::getName));
    cached = out.toArray(new Field[0]);
    FIELDS.put(type, cached);
    return cached;
  }

  /** The fields that protobuf's wire format numbers from 1: declaration order, presence bits left out. */
  static Field[] wireFields(Class<?> type) {
    return WIRE_FIELDS.computeIfAbsent(type, c -> {
      List<Field> out = new ArrayList<>();
      for (Field f : c.getDeclaredFields()) {
        String name = f.getName();
        if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && !name.startsWith("memoized")
            && !name.startsWith("bitField") && !name.endsWith("Bits") && !name.equals("bits")) {
          f.setAccessible(true);
          out.add(f);
        }
      }
      return out.toArray(new Field[0]);
    });
  }

  static Object get(Field f, Object o) {
    try {
      return f.get(o);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  static void set(Field f, Object o, Object v) {
    try {
      f.set(o, v);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  // ---- content equality, hash, text ----

  static boolean equals(GeneratedMessageLite a, GeneratedMessageLite b) {
    for (Field f : fields(a.getClass())) {
      if (!valueEquals(get(f, a), get(f, b))) {
        return false;
      }
    }
    return true;
  }

  private static boolean valueEquals(Object x, Object y) {
    return x instanceof byte[] && y instanceof byte[]
        ? Arrays.equals((byte[]) x, (byte[]) y) : Objects.equals(x, y);
  }

  static int hashCode(GeneratedMessageLite m) {
    int h = m.getClass().getName().hashCode();
    for (Field f : fields(m.getClass())) {
      Object v = get(f, m);
      h = 31 * h + (v instanceof byte[] ? Arrays.hashCode((byte[]) v) : Objects.hashCode(v));
    }
    return h;
  }

  /**
   * Protobuf-lite's toString starts with a "# " line and prints one "snake_case_name: value" line
   * per set field; this stub gives ClassName{javaField=value, ...} instead.
   */
  static String toString(GeneratedMessageLite m) {
    StringBuilder sb = new StringBuilder(m.getClass().getSimpleName()).append('{');
    GeneratedMessageLite d = defaultFor(m);
    String sep = "";
    for (Field f : fields(m.getClass())) {
      Object v = get(f, m);
      if (!isDefault(v, get(f, d))) {
        sb.append(sep).append(f.getName()).append('=');
        sb.append(v instanceof String ? "\"" + v + "\"" : v instanceof byte[] ? Arrays.toString((byte[]) v) : v);
        sep = ", ";
      }
    }
    return sb.append('}').toString();
  }

  private static GeneratedMessageLite defaultFor(GeneratedMessageLite m) {
    return GeneratedMessageLite.getDefaultInstance(m.getClass());
  }

  /** A field is left out of the encoding when it holds what the default instance holds. */
  private static boolean isDefault(Object v, Object d) {
    if (v == null || v == d) {
      return true;
    }
    if (v instanceof GeneratedMessageLite) {
      return false;
    }
    if (v instanceof Collection && d == null) {
      return ((Collection<?>) v).isEmpty();
    }
    if (v instanceof Map && d == null) {
      return ((Map<?, ?>) v).isEmpty();
    }
    return valueEquals(v, d);
  }

  // ---- mutability and copies ----

  static void makeImmutable(GeneratedMessageLite m) {
    for (Field f : fields(m.getClass())) {
      Object v = get(f, m);
      if (v instanceof ProtobufList) {
        ((ProtobufList<?>) v).makeImmutable();
      } else if (v instanceof MapFieldLite) {
        ((MapFieldLite<?, ?>) v).makeImmutable();
      }
    }
  }

  /** Copies every field of {@code from} into {@code to}; lists and maps become mutable copies. */
  static void copy(GeneratedMessageLite to, GeneratedMessageLite from) {
    for (Field f : fields(from.getClass())) {
      set(f, to, mutableCopy(get(f, from)));
    }
  }

  private static Object mutableCopy(Object v) {
    if (v instanceof ProtobufList) {
      ProtobufList<?> l = (ProtobufList<?>) v;
      return l.mutableCopyWithCapacity(l.size());
    }
    if (v instanceof MapFieldLite) {
      return ((MapFieldLite<?, ?>) v).mutableCopy();
    }
    return v;
  }

  /**
   * Merges {@code from} into {@code to} as protobuf does: set scalars overwrite, repeated fields
   * and maps are appended, set message fields are merged.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static void merge(GeneratedMessageLite to, GeneratedMessageLite from) {
    GeneratedMessageLite d = defaultFor(from);
    for (Field f : fields(from.getClass())) {
      Object v = get(f, from);
      if (isDefault(v, get(f, d))) {
        continue;
      }
      Object cur = get(f, to);
      if (v instanceof ProtobufList) {
        ProtobufList l = (ProtobufList) mutableCopy(cur == null ? ProtobufArrayList.emptyList() : cur);
        l.addAll((List) v);
        v = l;
      } else if (v instanceof MapFieldLite) {
        MapFieldLite m = (MapFieldLite) mutableCopy(cur == null ? MapFieldLite.emptyMapField() : cur);
        m.putAll((Map) v);
        v = m;
      } else if (v instanceof GeneratedMessageLite && cur instanceof GeneratedMessageLite
          && cur.getClass() == v.getClass()) {
        GeneratedMessageLite both = ((GeneratedMessageLite) cur).newMutableInstance();
        copy(both, (GeneratedMessageLite) cur);
        merge(both, (GeneratedMessageLite) v);
        both.makeImmutable();
        v = both;
      }
      set(f, to, v);
    }
  }

  // ---- encoding ----

  static byte[] encode(GeneratedMessageLite m) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(0);
    writeFields(out, m);
    return out.size() == 1 ? new byte[0] : out.toByteArray();
  }

  private static void writeFields(ByteArrayOutputStream out, GeneratedMessageLite m) {
    Field[] fs = fields(m.getClass());
    GeneratedMessageLite d = defaultFor(m);
    for (int i = 0; i < fs.length; i++) {
      Object v = get(fs[i], m);
      if (!isDefault(v, get(fs[i], d))) {
        writeValue(out, i + 1, v, fs[i].getType());
      }
    }
  }

  /** Writes a key ((number << 4) | kind) and the value; number 0 marks a list or map element. */
  private static void writeValue(ByteArrayOutputStream out, int number, Object v, Class<?> declared) {
    if (v instanceof Boolean) {
      key(out, number, BOOL);
      varint(out, (Boolean) v ? 1 : 0);
    } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
      key(out, number, INT);
      varint(out, zigzag(((Number) v).longValue()));
    } else if (v instanceof Character) {
      key(out, number, INT);
      varint(out, (Character) v);
    } else if (v instanceof Long) {
      key(out, number, LONG);
      varint(out, zigzag((Long) v));
    } else if (v instanceof Float) {
      key(out, number, FLOAT);
      fixed(out, Float.floatToRawIntBits((Float) v), 4);
    } else if (v instanceof Double) {
      key(out, number, DOUBLE);
      fixed(out, Double.doubleToRawLongBits((Double) v), 8);
    } else if (v instanceof String) {
      key(out, number, STRING);
      bytes(out, ((String) v).getBytes(StandardCharsets.UTF_8));
    } else if (v instanceof ByteString || v instanceof byte[]) {
      key(out, number, BYTES);
      bytes(out, v instanceof byte[] ? (byte[]) v : ((ByteString) v).toByteArray());
    } else if (v instanceof GeneratedMessageLite) {
      boolean named = v.getClass() != declared;
      key(out, number, named ? NAMED_MESSAGE : MESSAGE);
      if (named) {
        bytes(out, v.getClass().getName().getBytes(StandardCharsets.UTF_8));
      }
      bytes(out, encode((GeneratedMessageLite) v));
    } else if (v instanceof List) {
      key(out, number, LIST);
      List<?> l = (List<?>) v;
      varint(out, l.size());
      for (Object e : l) {
        writeValue(out, 0, e, Object.class);
      }
    } else if (v instanceof Map) {
      key(out, number, MAP);
      Map<?, ?> map = (Map<?, ?>) v;
      varint(out, map.size());
      for (Map.Entry<?, ?> e : map.entrySet()) {
        writeValue(out, 0, e.getKey(), Object.class);
        writeValue(out, 0, e.getValue(), Object.class);
      }
    } else if (v instanceof Enum) {
      key(out, number, ENUM);
      bytes(out, ((Enum<?>) v).getDeclaringClass().getName().getBytes(StandardCharsets.UTF_8));
      bytes(out, ((Enum<?>) v).name().getBytes(StandardCharsets.UTF_8));
    } else {
      throw new IllegalArgumentException("No encoding for " + v.getClass().getName());
    }
  }

  private static void key(ByteArrayOutputStream out, int number, int kind) {
    varint(out, ((long) number << 4) | kind);
  }

  private static long zigzag(long v) {
    return (v << 1) ^ (v >> 63);
  }

  private static void varint(ByteArrayOutputStream out, long v) {
    while ((v & ~0x7FL) != 0) {
      out.write((int) ((v & 0x7F) | 0x80));
      v >>>= 7;
    }
    out.write((int) v);
  }

  private static void fixed(ByteArrayOutputStream out, long v, int n) {
    for (int i = 0; i < n; i++) {
      out.write((int) (v >>> (8 * i)));
    }
  }

  private static void bytes(ByteArrayOutputStream out, byte[] b) {
    varint(out, b.length);
    out.write(b, 0, b.length);
  }

  // ---- decoding ----

  static byte[] readAll(InputStream in) throws InvalidProtocolBufferException {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] chunk = new byte[4096];
      for (int n; (n = in.read(chunk)) != -1; ) {
        out.write(chunk, 0, n);
      }
      return out.toByteArray();
    } catch (InvalidProtocolBufferException e) {
      throw e;
    } catch (IOException e) {
      InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
      wrapped.thrownFromInputStream = true;
      throw wrapped;
    }
  }

  /** Reads the fields in [pos, end) of {@code buf} into the mutable message {@code m}. */
  static void decode(GeneratedMessageLite m, byte[] buf, int pos, int end)
      throws InvalidProtocolBufferException {
    Reader r = new Reader(buf, pos < end ? pos + 1 : pos, end);
    try {
      if (pos < end && buf[pos] != 0) {
        decodeWire(m, buf, pos, end);
        return;
      }
      Field[] fs = fields(m.getClass());
      while (r.pos < end) {
        long key = r.varint();
        int number = (int) (key >>> 4);
        int kind = (int) (key & 15);
        Field f = number >= 1 && number <= fs.length ? fs[number - 1] : null;
        Object v = r.value(kind, f == null ? Object.class : f.getType());
        if (f != null) {
          set(f, m, coerce(v, f.getType()));
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e;
    } catch (RuntimeException | ReflectiveOperationException | LinkageError e) {
      throw new InvalidProtocolBufferException(e.toString());
    }
  }

  /** Reads protobuf wire-format fields in [pos, end) into {@code m}; fields it cannot type are skipped. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void decodeWire(GeneratedMessageLite m, byte[] buf, int pos, int end)
      throws InvalidProtocolBufferException {
    Reader r = new Reader(buf, pos, end);
    Field[] fs = wireFields(m.getClass());
    while (r.pos < end) {
      long key = r.varint();
      int number = (int) (key >>> 3);
      int wireType = (int) (key & 7);
      // Protobuf also accepts group start and end tags (wire types 3 and 4) and skips or parses
      // the group; this stub rejects them as an invalid tag.
      if (number < 1 || wireType > 5 || wireType == 3 || wireType == 4) {
        throw new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
      }
      long raw = wireType == 0 ? r.varint() : wireType == 1 ? r.fixed(8) : wireType == 5 ? r.fixed(4) : r.length();
      int start = r.pos;
      int stop = wireType == 2 ? start + (int) raw : start;
      r.pos = stop;
      Field f = number <= fs.length ? fs[number - 1] : null;
      // Protobuf keeps fields with unknown numbers as unknown fields and writes them back when the
      // message is serialized; this stub drops them, so encode has nothing of them to write.
      if (f == null) {
        continue;
      }
      Class<?> type = f.getType();
      if (List.class.isAssignableFrom(type)) {
        Object cur = get(f, m);
        ProtobufList list = cur instanceof ProtobufList && ((ProtobufList) cur).isModifiable()
            ? (ProtobufList) cur : new ProtobufArrayList(4);
        if (cur instanceof List && list != cur) {
          list.addAll((List) cur);
        }
        String element = primitiveElement(type);
        if (wireType == 2 && element != null) {
          Reader packed = new Reader(buf, start, stop);
          while (packed.pos < stop) {
            list.add(wireScalar(element, packed.varintOrFixed(element)));
          }
        } else if (wireType == 2) {
          Class<?> c = elementClass(f);
          // A non-message element, which includes each element of a repeated bytes field, is
          // stored as a UTF-8 String, where protobuf stores a ByteString.
          list.add(c == null ? new String(buf, start, stop - start, StandardCharsets.UTF_8)
              : wireMessage(c, buf, start, stop));
        } else {
          list.add(wireScalar(element == null ? (wireType == 1 ? "Long" : "Int") : element, raw));
        }
        set(f, m, list);
      } else if (wireType == 2) {
        Object v = type == String.class ? new String(buf, start, stop - start, StandardCharsets.UTF_8)
            : type == byte[].class ? Arrays.copyOfRange(buf, start, stop)
            : type == ByteString.class ? ByteString.copyFrom(Arrays.copyOfRange(buf, start, stop))
            : GeneratedMessageLite.class.isAssignableFrom(type) ? wireMessage(type, buf, start, stop) : null;
        // Protobuf merges a singular message field that occurs more than once and decodes map
        // fields from their entry messages; this stub keeps only the last occurrence of the
        // message and leaves a map field out, as its type matches none of the branches above.
        if (v != null) {
          set(f, m, v);
        }
      } else if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
        // Varints are taken as they stand: protobuf would ZigZag-decode the values of sint32 and
        // sint64 fields, which this stub does not tell apart from int32 and int64 ones.
        String name = type == boolean.class || type == Boolean.class ? "Boolean"
            : type == double.class || type == Double.class ? "Double"
            : type == float.class || type == Float.class ? "Float"
            : type == long.class || type == Long.class ? "Long" : "Int";
        set(f, m, coerce(wireScalar(name, raw), type));
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static GeneratedMessageLite wireMessage(Class<?> c, byte[] buf, int start, int stop)
      throws InvalidProtocolBufferException {
    GeneratedMessageLite msg =
        GeneratedMessageLite.getDefaultInstance((Class<GeneratedMessageLite>) c).newMutableInstance();
    decodeWire(msg, buf, start, stop);
    msg.makeImmutable();
    return msg;
  }

  /** The element kind of a primitive repeated field, from its list type's name; null for others. */
  private static String primitiveElement(Class<?> listType) {
    for (String name : new String[] {"Boolean", "Double", "Float", "Long", "Int"}) {
      if (listType.getSimpleName().contains(name)) {
        return name;
      }
    }
    return null;
  }

  /** The message class a repeated field declares as its element type, if any. */
  private static Class<?> elementClass(Field f) {
    if (f.getGenericType() instanceof java.lang.reflect.ParameterizedType) {
      java.lang.reflect.Type t = ((java.lang.reflect.ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
      if (t instanceof Class && GeneratedMessageLite.class.isAssignableFrom((Class<?>) t)) {
        return (Class<?>) t;
      }
    }
    return null;
  }

  private static Object wireScalar(String kind, long raw) {
    switch (kind) {
      case "Boolean":
        return raw != 0;
      case "Double":
        return Double.longBitsToDouble(raw);
      case "Float":
        return Float.intBitsToFloat((int) raw);
      case "Long":
        return raw;
      default:
        return (int) raw;
    }
  }

  private static Object coerce(Object v, Class<?> type) {
    if (v instanceof Number) {
      Number n = (Number) v;
      if (type == short.class || type == Short.class) {
        return n.shortValue();
      } else if (type == byte.class || type == Byte.class) {
        return n.byteValue();
      } else if (type == char.class || type == Character.class) {
        return (char) n.intValue();
      }
    }
    return v;
  }

  private static final class Reader {
    final byte[] buf;
    int pos;
    final int end;

    Reader(byte[] buf, int pos, int end) {
      this.buf = buf;
      this.pos = pos;
      this.end = end;
    }

    long varint() throws InvalidProtocolBufferException {
      long v = 0;
      for (int shift = 0; shift < 64; shift += 7) {
        byte b = next();
        v |= (long) (b & 0x7F) << shift;
        if (b >= 0) {
          return v;
        }
      }
      throw new InvalidProtocolBufferException("Malformed varint.");
    }

    /** One packed element as protobuf packs it: fixed for Double and Float, else a varint. */
    long varintOrFixed(String kind) throws InvalidProtocolBufferException {
      return kind.equals("Double") ? fixed(8) : kind.equals("Float") ? fixed(4) : varint();
    }

    long signed() throws InvalidProtocolBufferException {
      long v = varint();
      return (v >>> 1) ^ -(v & 1);
    }

    byte next() throws InvalidProtocolBufferException {
      if (pos >= end) {
        throw InvalidProtocolBufferException.truncatedMessage();
      }
      return buf[pos++];
    }

    long fixed(int n) throws InvalidProtocolBufferException {
      long v = 0;
      for (int i = 0; i < n; i++) {
        v |= (long) (next() & 0xFF) << (8 * i);
      }
      return v;
    }

    int length() throws InvalidProtocolBufferException {
      long n = varint();
      if (n < 0 || n > end - pos) {
        throw InvalidProtocolBufferException.truncatedMessage();
      }
      return (int) n;
    }

    byte[] bytes() throws InvalidProtocolBufferException {
      int n = length();
      pos += n;
      return Arrays.copyOfRange(buf, pos - n, pos);
    }

    String string() throws InvalidProtocolBufferException {
      return new String(bytes(), StandardCharsets.UTF_8);
    }

    Object element() throws ReflectiveOperationException, InvalidProtocolBufferException {
      return value((int) (varint() & 15), Object.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    Object value(int kind, Class<?> type)
        throws ReflectiveOperationException, InvalidProtocolBufferException {
      switch (kind) {
        case BOOL:
          return varint() != 0;
        case INT:
          return (int) signed();
        case LONG:
          return signed();
        case FLOAT:
          return Float.intBitsToFloat((int) fixed(4));
        case DOUBLE:
          return Double.longBitsToDouble(fixed(8));
        case STRING:
          return string();
        case BYTES:
          return type == byte[].class ? bytes() : ByteString.copyFrom(bytes());
        case MESSAGE:
        case NAMED_MESSAGE:
          Class<?> c = kind == MESSAGE ? type
              : Class.forName(string(), true, MessageCodec.class.getClassLoader());
          int n = length();
          pos += n;
          if (!GeneratedMessageLite.class.isAssignableFrom(c)) {
            return null;  // a nested message of a field this class no longer has
          }
          GeneratedMessageLite msg =
              GeneratedMessageLite.getDefaultInstance((Class<GeneratedMessageLite>) c).newMutableInstance();
          decode(msg, buf, pos - n, pos);
          msg.makeImmutable();
          return msg;
        case LIST:
          int size = length();
          ProtobufArrayList list = new ProtobufArrayList(size);
          for (int i = 0; i < size; i++) {
            list.add(element());
          }
          return list;
        case MAP:
          int entries = length();
          MapFieldLite map = MapFieldLite.emptyMapField().mutableCopy();
          for (int i = 0; i < entries; i++) {
            map.put(element(), element());
          }
          return map;
        case ENUM:
          return Enum.valueOf((Class) Class.forName(string(), true, MessageCodec.class.getClassLoader()), string());
        default:
          throw new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
      }
    }
  }
}
