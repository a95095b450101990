// Stand-in for Hilt's BroadcastReceiverComponentManager and EntryPointAccessors: the application's
// generated component, and an entry point of it.
package unnamed;

import android.content.Context;

public final class Components {
    private Components() {
    }

    public static Object generatedComponent(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof Injector)) {
            throw new IllegalStateException("Hilt component must be attached to an @HiltAndroidApp Application. Found: "
                    + application.getClass());
        }
        return ((Injector) application).generatedComponent();
    }

    public static <T> T getEntryPoint(Context context, Class<T> entryPoint) {
        return entryPoint.cast(generatedComponent(context));
    }
}
