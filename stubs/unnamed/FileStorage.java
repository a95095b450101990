// Stand-in for MobStore's SynchronousFileStorage: reads files named by file: URIs from the local
// file system (the only backend here).
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public final class FileStorage extends BatchState {
    @Override
    public Object open(Uri uri, InputStreamOpener opener) throws IOException {
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new IOException("No storage backend for " + uri);
        }
        return opener.open(new File(uri.getPath()));
    }
}
