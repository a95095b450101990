/*
 * Collects the Service, then creates a ServiceComponent tied to the given ComponentImpl.
 */
package unnamed;

import android.app.Service;

/** Builds the component of one service (ServiceComponent) over the application's component. */
final class ServiceCBuilder implements ServiceComponentBuilder {
    private final ComponentImpl component;
    private Service service;

    ServiceCBuilder(ComponentImpl component) {
        this.component = component;
    }

    @Override
    public ServiceCBuilder service(Service service) {
        this.service = Checks.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Calling build before service() fails here. service() already rejected null, so a set
        // value is never null.
        Checks.checkState(service != null, "service must be set");
        return new ServiceComponent(component, service);
    }
}
