// Stand-in for protobuf-lite's MapEntryLite: the key and value types and defaults of a map field, as a generated schema lists them (this runtime reads map fields from the classes).
package unnamed;

public final class MapEntryInfo {
  public MapEntryInfo(WireFieldType keyType, Object defaultKey, WireFieldType valueType, Object defaultValue) {
  }
}
