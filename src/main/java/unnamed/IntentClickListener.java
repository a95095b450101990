/*
 * Click listener that starts its stored intent as an activity from its stored context each time
 * the view is clicked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class IntentClickListener implements View.OnClickListener {
    public final Context context;
    public final Intent intent;

    public IntentClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        context.startActivity(intent);
    }
}
