// Stand-in for androidx.activity's ComponentActivity under the shrunk name InjectableActivity extends:
// h is addOnContextAvailableListener.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public class bo extends ComponentActivity {
    public final void h(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }
}
