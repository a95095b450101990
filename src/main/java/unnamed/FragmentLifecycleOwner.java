/*
 * Supplies a fragment's lifecycle, saved-state registry and ViewModelStore. The lifecycle registry
 * and the saved-state controller are built lazily by ensureInitialized, which every getter except
 * getDefaultViewModelCreationExtras calls first. getDefaultViewModelCreationExtras gathers the
 * Application, the fragment, this owner and the fragment's arguments into extras used when
 * ViewModels are created.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

final class FragmentLifecycleOwner implements LifecycleOwner, SavedStateRegistryOwner, ViewModelStoreOwner {
    /**
     * Stays null until ensureInitialized runs, and its null check is what makes that setup happen
     * only once.
     */
    public LifecycleRegistry lifecycleRegistry = null;
    public DataSourceRegistry savedStateController = null;
    private final Fragment fragment;
    private final Runnable onInitialized;
    private final ViewModelStore viewModelStore;

    public FragmentLifecycleOwner(Fragment fragment, ViewModelStore viewModelStore, Runnable runnable) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
        this.onInitialized = runnable;
    }

    @Override
    public final ResultHolder getSavedStateRegistry() {
        ensureInitialized();
        return (ResultHolder) this.savedStateController.savedStateRegistry;
    }

    /**
     * Saved state is restored right after the controller is created and before onInitialized runs,
     * so the callback runs after the restore.
     */
    final void ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
            DataSourceRegistry chargeSession2 = SavedStateSupport.createController(this);
            this.savedStateController = chargeSession2;
            chargeSession2.performRestore();
            this.onInitialized.run();
        }
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }

    @Override
    public final CreationExtras2 getDefaultViewModelCreationExtras() {
        Fragment fragment = this.fragment;
        Context applicationContext = fragment.requireContext().getApplicationContext();
        Application application;
        // Unwrap context wrappers until the Application is found, if any.
        while (true) {
            // A context that is not a ContextWrapper ends the search with no Application. In that
            // case the extras get no APPLICATION_KEY entry.
            if (!(applicationContext instanceof ContextWrapper)) {
                application = null;
                break;
            }
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            }
            applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
        }
        CreationExtras2 extras = new CreationExtras2((byte[]) null);
        if (application != null) {
            extras.set(ViewModelKeys.APPLICATION_KEY, application);
        }
        // The fragment is registered as the saved-state registry owner, while this object is
        // registered as the ViewModelStore owner.
        extras.set(SavedStateKeys.SAVED_STATE_REGISTRY_OWNER_KEY, fragment);
        extras.set(SavedStateKeys.VIEW_MODEL_STORE_OWNER_KEY, this);
        Bundle arguments = fragment.mArguments;
        // DEFAULT_ARGS_KEY is set only when the fragment has arguments, so a fragment without
        // arguments adds no entry for it.
        if (arguments != null) {
            extras.set(SavedStateKeys.DEFAULT_ARGS_KEY, arguments);
        }
        return extras;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }
}
