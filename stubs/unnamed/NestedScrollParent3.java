// Stand-in for androidx.core's NestedScrollingParent3: a nested-scrolling parent that reports in
// consumed how much of the unconsumed distance it took.
package unnamed;

import android.view.View;

public interface NestedScrollParent3 extends NestedScrollParent2 {
    void scroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
