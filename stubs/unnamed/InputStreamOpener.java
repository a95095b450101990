// Stand-in for MobStore's ReadStreamOpener: opens a file as an InputStream.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamOpener {
    InputStream open(File file) throws IOException {
        return new FileInputStream(file);
    }
}
