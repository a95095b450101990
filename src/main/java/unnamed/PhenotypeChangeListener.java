/*
 * Single-method callback that hands implementers the PhenotypeChangedReceiver involved in a
 * change.
 */
package unnamed;

import com.google.android.apps.turbo.nudges.phenotype.PhenotypeChangedReceiver;

public interface PhenotypeChangeListener {

	void onPhenotypeChanged(PhenotypeChangedReceiver receiver);
}
