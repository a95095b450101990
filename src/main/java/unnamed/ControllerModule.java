package unnamed;

import dagger.internal.Provider;

/**
 * The binding of the activity-retained lifecycle. Which merged holder class carried the lifecycle is
 * not in the tree, so reaching it fails with the binding's name.
 */
enum ControllerModule implements Provider {
    INSTANCE;

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ControllerModule", 0);
    }
}
