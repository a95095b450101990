/*
 * Static helpers that bridge calls to a car host and convert values. The dispatch methods wrap a
 * session, callback, name and result callback into runnables and hand them to Threads.execute.
 * dispatchRemoteCall runs one remote action and sorts its failures: security errors pass through
 * unchanged, other runtime errors are wrapped with the call name, and host RemoteExceptions are
 * only logged. reportFailure uses that path to send a failure back through a done callback. The
 * remaining helpers clamp integers, convert IconCompat to a platform Icon, resolve a database file
 * and build data sinks and request results.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.RemoteException;
import android.util.Log;

import androidx.car.app.IOnDoneCallback;
import androidx.core.graphics.drawable.IconCompat;

import java.io.File;

public class CarDispatch {
    public CarDispatch() {
    }

    /**
     * The trailing 0 and the argument order select how CallRunnable treats its arguments, so keep
     * them in step with that class.
     */
    public static void dispatchCall(HostSession hostSession, String str, ResultCallback resultCallback) {
        Threads.execute(new CallRunnable(hostSession, resultCallback, str, 0));
    }

    public static void dispatchCallback(IOnDoneCallback iOnDoneCallback, String str, ResultCallback resultCallback) {
        // This uses a different CallRunnable constructor from dispatchCall, with mode 2 and a null
        // char array, and passes the callback, name and result callback as plain Objects.
        Threads.execute(new CallRunnable((Object) iOnDoneCallback, (Object) str, (Object) resultCallback, 2, (char[]) null));
    }

    public static void dispatchWithCallback(HostSession hostSession, IOnDoneCallback iOnDoneCallback, String str, ResultCallback resultCallback) {
        Threads.execute(new CallbackRunnable(hostSession, iOnDoneCallback, str, resultCallback, 0));
    }

    /**
     * The name str only labels log and error messages; it does not affect what is called.
     */
    public static void dispatchRemoteCall(String str, RemoteAction remoteAction) {
        try {
            try {
                remoteAction.call();
            } catch (SecurityException e) {
                throw e;
            } catch (RuntimeException e2) {
                // Any other runtime failure is wrapped with a message built from the call name,
                // and the original kept as the cause.
                throw new RemoteCallException(DoubleHash.wrap(str, "Remote ", " call failed"), e2);
            }
        } catch (RemoteException e3) {
            // A RemoteException from the host is logged and not rethrown, so the caller gets no
            // sign that the call failed.
            Log.e("CarApp.Dispatch", "Host unresponsive when dispatching call ".concat(str), e3);
        }
    }

    public static void reportFailure(IOnDoneCallback iOnDoneCallback, String str, Throwable th) {
        FailureRunnable failureRunnable = new FailureRunnable(iOnDoneCallback, th, str, 0);
        // The label gains an " onFailure" suffix, so a failure for "getTemplate" is logged as
        // "getTemplate onFailure".
        dispatchRemoteCall(str.concat(" onFailure"), failureRunnable);
    }

    /**
     * The lower bound is checked first: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0. If
     * i2 exceeds i3, any value below i2 still returns i2, for example clamp(5, 8, 2) gives 8.
     */
    public static int clamp(int i, int i2, int i3) {
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    public static Icon toPlatformIcon(IconCompat iconCompat) {
        Icon createWithBitmap;
        switch (iconCompat.mType) {
            case -1:
                // A wrapped platform Icon is returned as stored, so the tint list and tint mode
                // below are not applied to it.
                return (Icon) iconCompat.mObj1;
            case 1:
                createWithBitmap = Icon.createWithBitmap((Bitmap) iconCompat.mObj1);
                break;
            case 2:
                createWithBitmap = Icon.createWithResource(iconCompat.getResPackage(), iconCompat.mInt1);
                break;
            case 3:
                createWithBitmap = Icon.createWithData((byte[]) iconCompat.mObj1, iconCompat.mInt1, iconCompat.mInt2);
                break;
            case 4:
                createWithBitmap = Icon.createWithContentUri((String) iconCompat.mObj1);
                break;
            case 5:
                createWithBitmap = Icon.createWithAdaptiveBitmap((Bitmap) iconCompat.mObj1);
                break;
            case 6:
                createWithBitmap = Icon.createWithAdaptiveBitmapContentUri(iconCompat.getUri());
                break;
            default:
                // Any type code outside -1 and 1 to 6 is rejected here.
                throw new IllegalArgumentException("Unknown type");
        }
        ColorStateList colorStateList = iconCompat.mTintList;
        // A tint list is applied only when one is set, so the built Icon keeps its own default
        // otherwise.
        if (colorStateList != null) {
            createWithBitmap.setTintList(colorStateList);
        }
        PorterDuff.Mode mode = iconCompat.mTintMode;
        // The tint mode is set only when it differs from IconCompat's default.
        if (mode != IconCompat.DEFAULT_TINT_MODE) {
            createWithBitmap.setTintMode(mode);
        }
        return createWithBitmap;
    }

    public static File getDatabaseFile(Context context) {
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        // getClass() throws NullPointerException if the path is null, so callers never receive
        // null.
        databasePath.getClass();
        return databasePath;
    }

    public static DataSink createDataSink(boolean z) {
        DataBuffer dataBuffer = new DataBuffer();
        // The same new buffer backs both results; true wraps it in a DataWrapper and false returns
        // the bare buffer.
        return z ? new DataWrapper(dataBuffer) : dataBuffer;
    }

    public static RequestResult createRequestResult(DataSink dataSink, RequestInput requestInput) {
        // This fails fast with NullPointerException on a null input before mapping.
        requestInput.getClass();
        return dataSink.process(RequestMapper.map(requestInput));
    }

    /**
     * The int argument is ignored; this does the same as the no-argument constructor.
     */
    public CarDispatch(int i) {
    }
}
