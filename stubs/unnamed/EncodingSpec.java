// Stand-in for gRPC's Compressor/Decompressor: the coding side of a message encoding. The binder
// transport sends messages uncompressed, so no caller asks it to code anything.
package unnamed;

public interface EncodingSpec {
}
