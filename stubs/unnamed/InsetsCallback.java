// Stand-in for androidx.core's OnApplyWindowInsetsListener: answers the insets a view applies.
package unnamed;

import android.view.View;

public interface InsetsCallback {
    WindowInsetsCompat apply(View view, WindowInsetsCompat insets);
}
