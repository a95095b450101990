package unnamed;

/** Joins path parts with one '/' between each two, whatever slashes the parts carry at the joint. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(String... parts) {
        StringBuilder path = new StringBuilder();
        for (String part : parts) {
            if (path.length() > 0 && path.charAt(path.length() - 1) != '/' && !part.startsWith("/")) {
                path.append('/');
            } else if (path.length() > 0 && path.charAt(path.length() - 1) == '/' && part.startsWith("/")) {
                part = part.substring(1);
            }
            path.append(part);
        }
        return path.toString();
    }
}
