// Stand-in for Hilt's ServiceComponentBuilder: builds the component of one service.
package unnamed;

import android.app.Service;

public interface ServiceComponentBuilder {
    ServiceComponentBuilder service(Service service);

    Object build();
}
