// Stand-in for AndroidX fragment's SpecialEffectsController: the controller of a fragment
// container's special effects, one per container view.
package unnamed;

import android.view.ViewGroup;

public class ContainerController {
    public final ViewGroup container;

    public ContainerController(ViewGroup container) {
        this.container = container;
    }
}
