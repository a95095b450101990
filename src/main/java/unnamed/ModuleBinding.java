package unnamed;

public final class ModuleBinding implements BaseComponent {
    public final AppComponent appComponent;
    public ModuleBinding(AppComponent appComponent, Module module) {
        this.appComponent = appComponent;
        Provider holder = OptionalProvider.create(module);
    }
}
