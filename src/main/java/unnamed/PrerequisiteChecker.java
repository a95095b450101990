/*
 * Contract for evaluating one prerequisite against a Context; the implementations shown return a
 * Boolean that is true when the prerequisite is met.
 */
package unnamed;

import android.content.Context;

public interface PrerequisiteChecker {
    Object evaluate(Context context, Prerequisite prerequisite);
}
