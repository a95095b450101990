// Stand-in for Guava's Splitter: splits on a fixed separator or a pattern.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Splitter {
    private final Pattern separator;
    private final boolean omitEmptyStrings;

    private Splitter(Pattern separator, boolean omitEmptyStrings) {
        this.separator = separator;
        this.omitEmptyStrings = omitEmptyStrings;
    }

    public static Splitter on(String separator) {
        if (separator.isEmpty()) {
            throw new IllegalArgumentException("The separator may not be the empty string.");
        }
        return new Splitter(Pattern.compile(Pattern.quote(separator)), false);
    }

    public static Splitter on(Pattern separator) {
        if (separator.matcher("").matches()) {
            throw new IllegalArgumentException("The pattern may not match the empty string: " + separator);
        }
        return new Splitter(separator, false);
    }

    public Splitter omitEmptyStrings() {
        return new Splitter(separator, true);
    }

    public List<String> splitToList(CharSequence sequence) {
        List<String> parts = new ArrayList<>();
        Matcher matcher = separator.matcher(sequence);
        int start = 0;
        while (matcher.find()) {
            add(parts, sequence.subSequence(start, matcher.start()));
            start = matcher.end();
        }
        add(parts, sequence.subSequence(start, sequence.length()));
        return Collections.unmodifiableList(parts);
    }

    private void add(List<String> parts, CharSequence part) {
        if (!omitEmptyStrings || part.length() > 0) {
            parts.add(part.toString());
        }
    }
}
