package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.apps.turbo.cleardata.ClearDataActivity;

public final class ClearDataClickListener implements View.OnClickListener {
    private final ClearDataActivity activity;

    public ClearDataClickListener(ClearDataActivity clearDataActivity) {
        activity = clearDataActivity;
    }

    @Override
    public final void onClick(View view) {
        final ClearDataActivity clearDataActivity = activity;
        Context context = view.getContext();
        int themeResId = ThemeResolver.resolve(context, 0);
        AlertDialogBuilder builder = new AlertDialogBuilder(new ContextThemeWrapper(context, ThemeResolver.resolve(context, themeResId)));
        builder.title = builder.context.getText(2131886096);
        builder.message = builder.context.getText(2131886097);
        ClearDataConfirmListener clearDataConfirmListener = new ClearDataConfirmListener(clearDataActivity);
        builder.positiveButtonText = builder.context.getText(android.R.string.ok);
        builder.positiveButtonListener = clearDataConfirmListener;
        builder.negativeButtonText = builder.context.getText(android.R.string.cancel);
        AlertDialogs.create(builder, themeResId).show();

    }
}
