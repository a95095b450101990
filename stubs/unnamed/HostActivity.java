// Stand-in for androidx.activity's ComponentActivity under the name ManagedComponentActivity extends.
package unnamed;

import androidx.activity.ComponentActivity;

public class HostActivity extends ComponentActivity {
}
