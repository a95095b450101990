package unnamed;

import dagger.internal.Provider;
import java.util.Optional;

/** Dagger's bindings of absent optionals: a gives Guava's absent Optional, b the JDK's empty one. */
final class AbsentOptionalBindings {
    static final Provider a = OptionalProvider.create(AbsentValue.INSTANCE);
    static final Provider b = OptionalProvider.create(Optional.empty());

    private AbsentOptionalBindings() {
    }
}
