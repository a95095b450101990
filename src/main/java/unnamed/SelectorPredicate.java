package unnamed;

import java.util.function.Predicate;

/** The constant predicates of ZoneTransitions: kind 2 accepts every state, kind 3 none. */
final class SelectorPredicate implements Predicate {
    private final int kind;

    SelectorPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object state) {
        return kind == 2;
    }
}
