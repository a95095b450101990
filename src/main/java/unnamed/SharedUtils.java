package unnamed;

import java.io.File;

/** File helpers of the trainer's storage. */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** Makes room for a new copy of file: its parent directories exist and no old file is left there. */
    public static void prepareFile(File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (file.isFile()) {
            file.delete();
        }
    }
}
