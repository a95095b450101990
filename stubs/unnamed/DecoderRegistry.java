// Stand-in for gRPC's DecompressorRegistry: the decoders a server accepts. The binder transport takes
// messages uncompressed, so it holds none.
package unnamed;

public final class DecoderRegistry {
}
