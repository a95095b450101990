package unnamed;

import android.view.View;

/**
 * Click listener that callers tell apart by kind; kind 3 is the thermal dialog's secondary button
 * (TrampolineActivity). What a click of it does is not in this tree, so the click fails, naming the
 * kind, rather than guessing.
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final int kind;

    public IndexedClickListener(Object owner, int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        throw new IllegalStateException("click listener kind " + kind + " is not reconstructed");
    }
}
