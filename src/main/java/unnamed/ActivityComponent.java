/*
 * Per-activity dependency holder: the constructor wraps the given Activity in a provider, builds a
 * ScopedProvider over that provider, and keeps a second provider around null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Provider;

public final class ActivityComponent implements ActivityBindings, BaseComponent {
    private final ActivityComponent self = this;
    private final ComponentImpl appComponent;
    final Provider activityHolder;
    final Provider routerHolder;
    final Provider nullableHolder;
    public ActivityComponent(ComponentImpl appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activityHolder = OptionalProvider.createNullable(activity);
        this.routerHolder = new ScopedProvider(activityHolder, 0);
        this.nullableHolder = OptionalProvider.createNullable(null);
        Provider emptyHolder = DefaultProviders.DEFAULT_SUPPLIER;
    }
    @Override
    public final ClientWrapper eventLogClient() {
        // The client comes wholly from the application component's G(); this component adds
        // nothing of its own.
        return appComponent.G();
    }
}
