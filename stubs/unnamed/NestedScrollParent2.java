// Stand-in for androidx.core's NestedScrollingParent2: a parent view that takes part in nested
// scrolling of each input type (touch 0, fling 1).
package unnamed;

import android.view.View;

public interface NestedScrollParent2 {
    boolean startScroll(View child, View target, int axes, int type);

    void scrollAccepted(View child, View target, int axes, int type);

    void stopScroll(View target, int type);

    void scroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void preScroll(View target, int dx, int dy, int[] consumed, int type);
}
