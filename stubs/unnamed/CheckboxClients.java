// Stand-in for the usage-reporting client factory: hands out a client for the context.
package unnamed;

import android.content.Context;

public final class CheckboxClients {
    private CheckboxClients() {
    }

    public static CheckboxClient getClient(Context context, CheckboxOptions options) {
        return new CheckboxClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
