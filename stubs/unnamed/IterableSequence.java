// Stand-in for the Kotlin stdlib's Iterable.asSequence under a second name: the same as Provider2.
package unnamed;

public final class IterableSequence extends Provider2 {
    public IterableSequence(Object source, int kind) {
        super(source, kind);
    }
}
