package unnamed;

import android.app.Activity;

/** Base of the app's own activities (the clear-data screens). */
public class BaseActivity extends Activity {
}
