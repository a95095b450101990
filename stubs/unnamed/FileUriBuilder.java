// Stand-in for MobStore's AndroidUri builder. With the local file system as the only backend, it
// builds a file: URI under the app's files directory: <files>/<module>/shared/<relative path>.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUriBuilder {
    private final Context context;
    private String module = "";
    private String relativePath = "";

    public FileUriBuilder(Context context) {
        this.context = context;
    }

    public FileUriBuilder setModule(String module) {
        if (!FileUris.PATTERN.matcher(module).matches()) {
            throw new IllegalArgumentException("Invalid module name: " + module);
        }
        this.module = module;
        return this;
    }

    public FileUriBuilder setRelativePath(String relativePath) {
        this.relativePath = relativePath;
        return this;
    }

    public Uri build() {
        File moduleDir = new File(context.getFilesDir(), module);
        return Uri.fromFile(new File(new File(moduleDir, "shared"), relativePath));
    }
}
