// Stand-in for protobuf-lite's WireFormat.FieldType, as the generated map-entry metadata names it.
package unnamed;

public enum WireFieldType {
  INT32,
  STRING,
  MESSAGE
}
