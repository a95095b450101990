// Stand-in for the remote config that names an app's Mobile Data Download file groups, over the MDD
// client and its file storage. No such config is delivered here; it only holds its inputs.
package unnamed;

import android.content.Context;

public final class MddConfigSource {
    final Context context;
    final DataDownloadManager mdd;
    final FileStorage storage;

    public MddConfigSource(Context context, DataDownloadManager mdd, FileStorage storage) {
        this.context = context;
        this.mdd = mdd;
        this.storage = storage;
    }
}
