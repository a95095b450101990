package unnamed;

import android.view.View;

import com.google.android.apps.turbo.adaptiveplatform.ui.TrampolineActivity;

/**
 * Click listener that callers tell apart by kind; kind 3 is the thermal dialog's secondary button
 * (TrampolineActivity): like the primary button (TrampolineClickListener) it logs its dialog event,
 * 5, and finishes the activity.
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public IndexedClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TrampolineActivity act = (TrampolineActivity) owner;
        act.logAdaptiveEvent(5, 3);
        act.finish();
    }
}
