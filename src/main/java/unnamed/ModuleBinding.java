/*
 * Component that keeps the shared application component, passed in at construction, as a public
 * final field.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleBinding implements BaseComponent {
    public final ComponentImpl appComponent;
    public ModuleBinding(ComponentImpl appComponent, Module module) {
        this.appComponent = appComponent;
        Provider holder = OptionalProvider.create(module);
    }
}
