/*
 * Adapts an InsetsCallback to the platform listener: each WindowInsets is wrapped as
 * WindowInsetsCompat for the callback, and the callback's result is unwrapped back.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

final class InsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
    final InsetsCallback listener;

    public InsetsListenerAdapter(View v, InsetsCallback listener) {
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat result = this.listener.apply(v, WindowInsetsCompat.toWindowInsetsCompat(insets, v));
        return result.toWindowInsets();
    }
}
