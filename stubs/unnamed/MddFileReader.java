// Stand-in for MobStore's asynchronous file storage: opens a downloaded file through FileStorage
// and hands the stream over in a future (failed when the file cannot be opened).
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class MddFileReader {
    private final FileStorage storage;

    public MddFileReader(FileStorage storage) {
        this.storage = storage;
    }

    public ListenableFuture<InputStream> open(Uri uri, InputStreamOpener opener) {
        try {
            return FutureUtils.immediateFuture((InputStream) storage.open(uri, opener));
        } catch (IOException e) {
            return FutureUtils.immediateFailedFuture(e);
        }
    }
}
