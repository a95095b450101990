// Alias of MobStore's SynchronousFileStorage stand-in (FileStorage) under the name older callers use.
package unnamed;

import android.net.Uri;

import java.io.IOException;

public abstract class BatchState {
    public abstract Object open(Uri uri, InputStreamOpener opener) throws IOException;
}
