/*
 * Turns the single result callback into exactly one outcome on a ResultHolder: the AuthResult on
 * success, otherwise an IOException, an AuthException or a recoverable-auth exception that carries
 * a resolution intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.UUID;

public final class AangResultCallbacks extends AangCallbacksStub {
    final ResultHolder callback;

    public AangResultCallbacks(ResultHolder resultHolder) {
        super();
        callback = resultHolder;
    }

    @Override
    public final void onResult(Status status, AuthResult authResult) {
        ResultHolder holder = callback;
        // When status.b() returns true, the result is passed through unchanged and none of the
        // error paths run.
        if (status.b()) {
            holder.setResult(authResult);
            return;
        }
        int value = status.e;
        // These five status codes are all reported as IOException with the status message, before
        // any PendingIntent is examined.
        if (value == 8 || value == 49500 || value == 49508 || value == 49528 || value == 49531) {
            holder.setException(new IOException(status.a()));
            return;
        }
        PendingIntent pendingIntent = status.g;
        if (pendingIntent == null) {
            holder.setException(new AuthException(status.a(), 0));
            return;
        }
        String message = status.a();
        // The PendingIntent becomes the "target" extra of a redirect intent, and the random UUID
        // appended to the data URI gives each intent distinct data.
        Intent intent = new Intent("com.google.android.gms.ui.UNPACKING_REDIRECT")
                .setPackage("com.google.android.gms")
                .setData(Uri.parse("intent://com.google.android.gms.auth.uiflows.common/"
                        .concat(String.valueOf(String.valueOf(UUID.randomUUID())))))
                .putExtra("target", pendingIntent);
        Preconditions.checkNotNull(intent);
        holder.setException(new UserRecoverableAuthException(message, intent, AuthErrorType.AUTH_INSTANTIATION));
    }
}
