/*
 * Runtime exception pairing a message with the w instance it reports.
 */
package unnamed;

public class FragmentViolation extends RuntimeException {
    public final w fragment;

    public FragmentViolation(w fragment, String str) {
        super(str);
        this.fragment = fragment;
    }
}
