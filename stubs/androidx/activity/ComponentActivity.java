// Stand-in for androidx.activity's ComponentActivity, as far as the app's activity bases use it: the
// listeners added with addOnContextAvailableListener are told in onCreate, before the platform's
// onCreate runs; one added while the context is available is told at once.
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ComponentActivity extends Activity {
    private final List<OnContextAvailableListener> contextListeners = new CopyOnWriteArrayList<>();
    private Context availableContext;

    public final void addOnContextAvailableListener(OnContextAvailableListener listener) {
        if (availableContext != null) {
            listener.onContextAvailable(availableContext);
        }
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        availableContext = this;
        for (OnContextAvailableListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        availableContext = null;
    }
}
