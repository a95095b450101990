/*
 * Collects alert dialog settings in DialogParams and applies them when a dialog is built. The
 * constructors wrap the context in the resolved dialog theme, and setTitle and direct writes to
 * params fill in settings. create copies them onto a new AlertDialogCompat's controller, and show
 * builds a new dialog each time and shows it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertController$RecycleListView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DialogBuilder {
    private final int theme;
    public final DialogParams params;

    /**
     * params gets a context themed with the resolved theme, while the theme field keeps the id as
     * passed and is given to AlertDialogCompat in create.
     */
    public DialogBuilder(Context context, int themeResId) {
        params = new DialogParams(new ContextThemeWrapper(context, AlertDialogCompat.resolveDialogTheme(context, themeResId)));
        theme = themeResId;
    }

    /**
     * The theme resolved for 0 is passed on and resolved again by the two-argument constructor.
     */
    public DialogBuilder(Context context) {
        this(context, AlertDialogCompat.resolveDialogTheme(context, 0));
    }

    public final Context getContext() {
        return params.context;
    }

    public AlertDialogCompat create() {
        AlertDialogCompat dialog;
        DialogParams p = this.params;
        Context context = p.context;
        dialog = new AlertDialogCompat(context, theme);
        AlertDialogController controller = dialog.controller;
        // A custom title view takes precedence, so title and icon are ignored when one is set.
        if (p.customView != null) {
            controller.customTitleView = p.customView;
        } else {
            if (p.title != null) {
                controller.setTitle(p.title);
            }
            if (p.icon != null) {
                controller.icon = p.icon;
                // Clearing iconId makes the controller use the drawable rather than a resource id.
                controller.iconId = 0;
                ImageView iconView = controller.iconView;
                // If the controller has no icon view yet, only the stored drawable is kept for
                // later use.
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(p.icon);
                }
            }
        }
        if (p.message != null) {
            controller.message = p.message;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(p.message);
            }
        }
        if (p.positiveText != null) {
            controller.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            controller.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeText, null);
        }
        // A list view is inflated and attached only when an adapter was supplied.
        if (p.adapter != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView)
                    p.inflater.inflate(controller.listLayout, null);
            int itemLayout = p.checkedItem ? controller.singleChoiceItemLayout : controller.listItemLayout;
            controller.adapter = p.adapter != null ? p.adapter : new PositionIdArrayAdapter(context, itemLayout);
            controller.checkedItem = p.checkedItemPosition;
            if (p.itemClickListener != null) {
                listView.setOnItemClickListener(new DialogItemClickListener(p, controller));
            }
            // Mode 1 is ListView.CHOICE_MODE_SINGLE, used when checkedItem asks for a
            // single-choice list.
            if (p.checkedItem) {
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }
        if (p.view != null) {
            controller.view = p.view;
            controller.viewSpacingSpecified = false;
        }
        // A cancelable dialog also cancels on outside touch; otherwise the touch-outside setting
        // is left unchanged.
        dialog.setCancelable(p.cancelable);
        if (p.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(p.onDismissListener);
        if (p.onKeyListener != null) {
            dialog.setOnKeyListener(p.onKeyListener);
        }
        return dialog;
    }
    /**
     * Builds a fresh dialog on each call, so later changes to params apply to the next show.
     */
    public final void show() {
        create().show();
    }
    public final void setTitle(CharSequence title) {
        params.title = title;
    }
}
