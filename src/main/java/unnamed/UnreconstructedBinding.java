package unnamed;

/**
 * Thrown by a factory of ComponentImpl for a binding whose product this tree does not show (its
 * consumers are missing), so the component fails there, naming the binding, rather than guessing.
 */
final class UnreconstructedBinding extends IllegalStateException {
    UnreconstructedBinding(String factory, int id) {
        this(factory + "#" + id);
    }

    UnreconstructedBinding(String binding) {
        super("binding " + binding + " of ComponentImpl is not reconstructed");
    }
}
