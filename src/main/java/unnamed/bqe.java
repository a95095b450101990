package unnamed;

/** A key of the endpoint-method map of ComponentImpl (hy); the keyed type is not reconstructed. */
final class bqe {
}
