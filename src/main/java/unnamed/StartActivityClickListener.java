/*
 * Starts a fixed intent from a fixed context on every click; the same intent object is reused each
 * time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class StartActivityClickListener implements View.OnClickListener {
    private final Context context;
    private final Intent intent;

    public StartActivityClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        this.context.startActivity(this.intent);
    }
}
