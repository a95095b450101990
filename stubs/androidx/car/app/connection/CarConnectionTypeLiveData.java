// Stand-in for androidx.car.app's CarConnectionTypeLiveData: while observed it
// asks the car host's provider (content://androidx.car.app.connection, column CarConnectionState) for
// the connection type, again on each connection broadcast; no answer counts as not connected (0).
package androidx.car.app.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import androidx.lifecycle.LiveData;

public final class CarConnectionTypeLiveData extends LiveData {
    private static final String TAG = "CarApp.Conn";
    private static final String STATE_COLUMN = "CarConnectionState";
    private static final Uri HOST_URI = new Uri.Builder().scheme("content").authority("androidx.car.app.connection").build();

    private final Context context;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            query();
        }
    };

    public CarConnectionTypeLiveData(Context context) {
        this.context = context;
    }

    @Override
    protected void onActive() {
        // The library unregisters this receiver when the last observer leaves; here it stays
        // registered, as this stub has no onInactive.
        context.registerReceiver(receiver, new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED"),
                Context.RECEIVER_EXPORTED);
        query();
    }

    private void query() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            int type = 0;
            try (Cursor cursor = context.getContentResolver().query(HOST_URI, new String[] {STATE_COLUMN}, null, null, null)) {
                int column = cursor == null ? -1 : cursor.getColumnIndex(STATE_COLUMN);
                if (column >= 0 && cursor.moveToNext()) {
                    type = cursor.getInt(column);
                } else {
                    Log.w(TAG, "No connection type from the car host, treating as disconnected");
                }
            }
            postValue(type);
        });
    }
}
