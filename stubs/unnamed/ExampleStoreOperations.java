// Stand-in for federated compute's example-store operations: the app's stored training examples of
// one collection, one file each under the app's files directory (the file's time is its write time),
// and the JobService that prunes them.
package unnamed;

import android.content.Context;

import java.io.File;

public final class ExampleStoreOperations {
    public final Context context;
    public final Class jobServiceClass;
    public final File directory;

    public ExampleStoreOperations(Context context, Class jobServiceClass, String collection) {
        this.context = context;
        this.jobServiceClass = jobServiceClass;
        this.directory = new File(context.getFilesDir(), "example_store/" + collection);
    }

    /** Deletes the examples written before cutoffMillis and returns how many were deleted. */
    public int deleteExamplesBefore(long cutoffMillis) {
        int deleted = 0;
        File[] examples = directory.listFiles();
        if (examples != null) {
            for (File example : examples) {
                if (example.isFile() && example.lastModified() < cutoffMillis && example.delete()) {
                    deleted++;
                }
            }
        }
        return deleted;
    }
}
