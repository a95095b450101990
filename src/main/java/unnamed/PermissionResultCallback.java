/*
 * Takes a map of permission names to grant results and splits it into granted and denied names. It
 * reports both arrays to a remote listener and then finishes the permission activity.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import androidx.car.app.CarAppPermissionActivity;
import androidx.car.app.IOnRequestPermissionsListener;

import java.util.ArrayList;
import java.util.Map;

public final class PermissionResultCallback implements Callback
{
    public final CarAppPermissionActivity activity;
    public final IOnRequestPermissionsListener listener;
    
    public PermissionResultCallback(final CarAppPermissionActivity activity, final IOnRequestPermissionsListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
    
    @Override
    public final void onResult(final Object o) {
        final Map map = (Map)o;
        final ArrayList list = new ArrayList<String>();
        final ArrayList list2 = new ArrayList<String>();
        for (final Map.Entry<String, Boolean> entry : ((Map<String, Boolean>)map).entrySet()) {
            final Boolean b = entry.getValue();
            // Only Boolean.TRUE counts as granted, while false or null land in the denied list.
            // Example: {A=true, B=false, C=null} gives granted [A] and denied [B, C]; an empty map
            // sends two empty arrays.
            if (b != null && b) {
                list.add(entry.getKey());
            }
            else {
                list2.add(entry.getKey());
            }
        }
        final IOnRequestPermissionsListener listener = this.listener;
        try {
            listener.onRequestPermissionsResult((String[])list.toArray(new String[0]), (String[])list2.toArray(new String[0]));
        }
        catch (RemoteException ex) {
            // A dead remote service is only logged, so the activity below still finishes.
            Log.e("", "CarAppService dead when accepting/rejecting permissions", (Throwable)ex);
        }
        this.activity.finish();
    }
}
