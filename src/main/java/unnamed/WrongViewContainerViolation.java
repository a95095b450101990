/*
 * Violation whose message names the w and a container ViewGroup that is not a
 * FragmentContainerView.
 */
package unnamed;

import android.view.ViewGroup;

public final class WrongViewContainerViolation extends FragmentViolation {
    public WrongViewContainerViolation(w fragment, ViewGroup viewGroup) {
        super(fragment, "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView");
    }
}
