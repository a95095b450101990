// Stand-in for Hilt's ServiceComponentManager: builds a service's component from the application's
// component, once.
package unnamed;

import android.app.Service;

public final class ComponentManager implements Injector {
    /** Implemented by the application's component. */
    public interface ServiceComponentBuilderEntryPoint {
        ServiceComponentBuilder serviceComponentBuilder();
    }

    private final Service service;
    private Object component;

    public ComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            component = Components.getEntryPoint(service.getApplication(), ServiceComponentBuilderEntryPoint.class)
                    .serviceComponentBuilder().service(service).build();
        }
        return component;
    }
}
