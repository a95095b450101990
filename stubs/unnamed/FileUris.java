// Stand-in for MobStore's AndroidUri naming rules: a module name is lower-case letters, digits
// and underscores.
package unnamed;

import java.util.regex.Pattern;

public final class FileUris {
    public static final Pattern PATTERN = Pattern.compile("[a-z0-9_]*");

    private FileUris() {
    }
}
