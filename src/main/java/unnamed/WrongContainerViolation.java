/*
 * Violation whose message reads "Attempting to use <fragment> tag to add fragment <w> to container
 * <viewGroup>", ordered by joinPair.
 */
package unnamed;

import android.view.ViewGroup;

public final class WrongContainerViolation extends FragmentViolation {
    public WrongContainerViolation(w fragment, ViewGroup viewGroup) {
        super(fragment, Utils.joinPair(viewGroup, fragment, "Attempting to use <fragment> tag to add fragment ", " to container "));
    }
}
