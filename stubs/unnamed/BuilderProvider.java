// Stand-in for Hilt's ViewModelComponentBuilderEntryPoint: implemented by the activity-retained component.
package unnamed;

public interface BuilderProvider {
    Object provideBuilder();
}
