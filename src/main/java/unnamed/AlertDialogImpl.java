/*
 * Builds and lays out an alert dialog from the settings held in an AlertDialogController. The
 * constructor resolves a theme and creates a controller bound to this dialog and its window.
 * onCreate then inflates the layout, merges any custom top, content and button panels into the
 * parent ones, fills in the message, list, buttons and title, and hides whatever is empty. Order
 * inside onCreate matters: which buttons and title end up visible decides the spacers, divider,
 * list padding and scroll indicators set afterwards. Key events go first to the controller's
 * scroll view, and setTitle updates both the dialog and the controller.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertController$RecycleListView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * All content state lives in the controller, and onCreate reads its fields once, so values must be
 * set on the controller before the dialog is created; only the title has a later path through
 * setTitle.
 */
public final class AlertDialogImpl extends CompatDialog implements DialogInterface {
    /**
     * Created once in the constructor; onCreate stores the views it finds (scroll view, message
     * view, the three buttons, title and icon views) back into it.
     */
    public final AlertDialogController controller;

    /**
     * Example: 0x7F100005 >>> 24 is 0x7F, so it is returned unchanged; 0, or any value below
     * 0x01000000, shifts to 0 and the theme attribute is resolved instead.
     */
    static int resolveDialogTheme(Context context, int themeResId) {
        // a full resource id is used as it is, anything else falls back to the theme's dialog theme
        if ((themeResId >>> 24) > 0) {
            return themeResId;
        } else {
            TypedValue resolvedAttribute = new TypedValue();
            // Passing true makes resolveAttribute follow references, so resourceId holds the final
            // style id rather than an intermediate reference.
            context.getTheme().resolveAttribute(2130968622, resolvedAttribute, true);
            return resolvedAttribute.resourceId;
        }
    }

    protected AlertDialogImpl(Context context, int themeResId) {
        // The theme has to be resolved before super runs, because the Dialog's context is built
        // from it; the controller is created afterwards so getContext and getWindow return the
        // themed context and the dialog's window.
        super(context, resolveDialogTheme(context, themeResId));
        this.controller = new AlertDialogController(getContext(), this, getWindow());
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        int buttonFlags;
        super.onCreate(bundle);
        AlertDialogController alertDialogController = this.controller;
        // Inflates the layout whose id the controller keeps in buttonPanelId; every findViewById
        // below depends on this running first.
        alertDialogController.dialogInterface.setContentView(alertDialogController.buttonPanelId);
        Window window = alertDialogController.window;
        View parentPanel = window.findViewById(R.id.parentPanel);
        View parentTop = parentPanel.findViewById(R.id.topPanel);
        View parentContent = parentPanel.findViewById(R.id.contentPanel);
        View parentButtons = parentPanel.findViewById(R.id.buttonPanel);
        // Top, content and button panels may exist twice, once in the parent layout and once
        // inside the custom panel; attachView below combines each pair.
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R.id.customPanel);
        View customView = alertDialogController.customView;
        if (customView == null) {
            customView = null;
        }
        boolean hasCustomView = customView != null;
        // The window flags are set unless a custom view is present and canTextEdit accepts it, so
        // a dialog without a custom view always gets them.
        if (!hasCustomView || !AlertDialogController.canTextEdit(customView)) {
            window.setFlags(131072, 131072);
        }
        if (hasCustomView) {
            FrameLayout frameLayout = (FrameLayout) window.findViewById(R.id.custom);
            // The custom view fills the custom frame in both dimensions (-1 is match parent).
            frameLayout.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            boolean handled = alertDialogController.handled;
            // When a list is present too, the custom panel's weight is set to 0; the cast requires
            // its layout params to be WeightedLayoutParams, or a ClassCastException is thrown.
            if (alertDialogController.listView != null) {
                ((WeightedLayoutParams) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            // Hiding the custom panel here (8) later makes customHidden true, which is what allows
            // scroll indicators to be set.
            customPanel.setVisibility(8);
        }
        View customTop = customPanel.findViewById(R.id.topPanel);
        View customContent = customPanel.findViewById(R.id.contentPanel);
        View customButtons = customPanel.findViewById(R.id.buttonPanel);
        // From here on only the combined topPanel, contentPanel and buttonPanel are used, not the
        // views found above.
        ViewGroup topPanel = AlertDialogController.attachView(customTop, parentTop);
        ViewGroup contentPanel = AlertDialogController.attachView(customContent, parentContent);
        ViewGroup buttonPanel = AlertDialogController.attachView(customButtons, parentButtons);
        alertDialogController.scrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        // The scroll view is made non-focusable with nested scrolling off before the message is
        // placed in it.
        alertDialogController.scrollView.setFocusable(false);
        alertDialogController.scrollView.setNestedScrollingEnabled(false);
        alertDialogController.messageView = (TextView) contentPanel.findViewById(android.R.id.message);
        TextView textView = alertDialogController.messageView;
        // A layout without a message view skips this whole block and leaves the scroll view where
        // it is.
        if (textView != null) {
            CharSequence message = alertDialogController.message;
            if (message != null) {
                textView.setText(message);
            } else {
                // With no message, the message view is hidden and removed; a list then takes the
                // scroll view's place, otherwise the whole content panel is hidden.
                textView.setVisibility(8);
                alertDialogController.scrollView.removeView(alertDialogController.messageView);
                if (alertDialogController.listView != null) {
                    ViewGroup parent = (ViewGroup) alertDialogController.scrollView.getParent();
                    // Reusing the scroll view's index keeps the list at the same position among
                    // its siblings, filling the parent in both dimensions.
                    int indexOfChild = parent.indexOfChild(alertDialogController.scrollView);
                    parent.removeViewAt(indexOfChild);
                    parent.addView(alertDialogController.listView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentPanel.setVisibility(8);
                }
            }
        }
        // Each button gets the shared buttonHandler and is shown only with non-empty text;
        // buttonFlags gathers 1 for positive, 2 for negative and 4 for neutral, so positive plus
        // neutral gives 1 | 4 = 5.
        alertDialogController.positiveButton = (Button) buttonPanel.findViewById(android.R.id.button1);
        alertDialogController.positiveButton.setOnClickListener(alertDialogController.buttonHandler);
        if (TextUtils.isEmpty(alertDialogController.positiveText)) {
            alertDialogController.positiveButton.setVisibility(8);
            buttonFlags = 0;
        } else {
            alertDialogController.positiveButton.setText(alertDialogController.positiveText);
            alertDialogController.positiveButton.setVisibility(0);
            buttonFlags = 1;
        }
        alertDialogController.negativeButton = (Button) buttonPanel.findViewById(android.R.id.button2);
        alertDialogController.negativeButton.setOnClickListener(alertDialogController.buttonHandler);
        if (TextUtils.isEmpty(alertDialogController.negativeText)) {
            alertDialogController.negativeButton.setVisibility(8);
        } else {
            alertDialogController.negativeButton.setText(alertDialogController.negativeText);
            alertDialogController.negativeButton.setVisibility(0);
            buttonFlags |= 2;
        }
        alertDialogController.neutralButton = (Button) buttonPanel.findViewById(android.R.id.button3);
        alertDialogController.neutralButton.setOnClickListener(alertDialogController.buttonHandler);
        CharSequence neutralText = alertDialogController.neutralText;
        if (TextUtils.isEmpty(neutralText)) {
            alertDialogController.neutralButton.setVisibility(8);
        } else {
            Button neutralButton = alertDialogController.neutralButton;
            CharSequence neutralLabel = alertDialogController.neutralText;
            neutralButton.setText(neutralLabel);
            alertDialogController.neutralButton.setVisibility(0);
            buttonFlags |= 4;
        }
        Context context = alertDialogController.context;
        TypedValue typedValue = new TypedValue();
        // Reads the attribute's data, not a resource id; centering applies only when exactly one
        // flag is set, e.g. buttonFlags 2 with non-zero data centers the negative button, while 3
        // or 5 centers nothing.
        context.getTheme().resolveAttribute(2130968620, typedValue, true);
        // a non-zero attribute value centers a single visible button
        if (typedValue.data != 0 && buttonFlags == 1) {
            AlertDialogController.centerButton(alertDialogController.positiveButton);
        } else if (typedValue.data != 0 && buttonFlags == 2) {
            AlertDialogController.centerButton(alertDialogController.negativeButton);
        } else if (typedValue.data != 0 && buttonFlags == 4) {
            AlertDialogController.centerButton(alertDialogController.neutralButton);
        } else if (buttonFlags == 0) {
            // With no buttons at all the whole button panel is hidden, which later makes
            // buttonsHidden true.
            buttonPanel.setVisibility(8);
        }
        // A custom title container replaces the built-in title template, inserted first in the top
        // panel at full width and wrapped height (-2).
        if (alertDialogController.customViewContainer != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
            topPanel.addView(alertDialogController.customViewContainer, 0, layoutParams);
            window.findViewById(R.id.title_template).setVisibility(8);
        } else {
            alertDialogController.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // The built-in title is shown only when the title is non-empty and hasDefaultButtons
            // is true; otherwise the title template, icon and the whole top panel are hidden.
            if (!TextUtils.isEmpty(alertDialogController.title) && alertDialogController.hasDefaultButtons) {
                alertDialogController.titleView = (TextView) window.findViewById(R.id.alertTitle);
                alertDialogController.titleView.setText(alertDialogController.title);
                int checkedItem = alertDialogController.checkedItem;
                Drawable drawable = alertDialogController.icon;
                if (drawable != null) {
                    alertDialogController.iconView.setImageDrawable(drawable);
                } else {
                    // Without an icon, the title view takes the icon view's padding before the
                    // icon view is hidden.
                    alertDialogController.titleView.setPadding(alertDialogController.iconView.getPaddingLeft(), alertDialogController.iconView.getPaddingTop(), alertDialogController.iconView.getPaddingRight(), alertDialogController.iconView.getPaddingBottom());
                    alertDialogController.iconView.setVisibility(8);
                }
            } else {
                window.findViewById(R.id.title_template).setVisibility(8);
                alertDialogController.iconView.setVisibility(8);
                topPanel.setVisibility(8);
            }
        }
        // These three flags capture the final visibility after all the hiding above and steer
        // every remaining layout step.
        boolean customHidden = customPanel == null || customPanel.getVisibility() == 8;
        boolean topHidden = topPanel == null || topPanel.getVisibility() == 8;
        boolean buttonsHidden = buttonPanel == null || buttonPanel.getVisibility() == 8;
        // With no buttons, the no-buttons spacer inside the content panel is shown if the layout
        // has one.
        if (buttonsHidden && contentPanel != null) {
            View spacerNoButtons = contentPanel.findViewById(R.id.textSpacerNoButtons);
            if (spacerNoButtons != null) {
                spacerNoButtons.setVisibility(0);
            }
        }
        // With a visible top panel the scroll view clips to its padding, and the title divider
        // appears only when a message or list sits below it; with no top panel the no-title spacer
        // is shown instead.
        if (!topHidden) {
            NestedScrollView nestedScrollView = alertDialogController.scrollView;
            if (nestedScrollView != null) {
                nestedScrollView.setClipToPadding(true);
            }
            View titleDivider = (alertDialogController.message != null || alertDialogController.listView != null) ? topPanel.findViewById(R.id.titleDividerNoCustom) : null;
            if (titleDivider != null) {
                titleDivider.setVisibility(0);
            }
        } else if (contentPanel != null) {
            View spacerNoTitle = contentPanel.findViewById(R.id.textSpacerNoTitle);
            if (spacerNoTitle != null) {
                spacerNoTitle.setVisibility(0);
            }
        }
        ListView listView = alertDialogController.listView;
        // Only a RecycleListView is adjusted, and only when the top or button panel is hidden: the
        // edge next to a hidden panel takes the list's field a (top) or b (bottom) as padding,
        // while the edge next to a visible panel keeps its current padding.
        if ((listView instanceof AlertController$RecycleListView) && (buttonsHidden || topHidden)) {
            AlertController$RecycleListView recycleListView = (AlertController$RecycleListView) listView;
            int paddingLeft = recycleListView.getPaddingLeft();
            int paddingTop = recycleListView.a;
            if (!topHidden) {
                paddingTop = recycleListView.getPaddingTop();
            }
            int paddingRight = recycleListView.getPaddingRight();
            int paddingBottom = recycleListView.b;
            if (!buttonsHidden) {
                paddingBottom = recycleListView.getPaddingBottom();
            }
            recycleListView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        // Scroll indicators are set only when the custom panel is hidden, and the list is
        // preferred over the scroll view.
        if (customHidden) {
            View scrollingView = alertDialogController.listView;
            if (scrollingView == null) {
                scrollingView = alertDialogController.scrollView;
            }
            if (scrollingView != null) {
                // Bit 1 is set when the top panel shows and bit 2 when the buttons show; mask 3
                // limits setScrollIndicators to those two bits, so a title with no buttons gives
                // 1.
                int indicators = (topHidden ? 0 : 1) | (buttonsHidden ? 0 : 2);
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                int[] ids = ViewSupport.ids;
                scrollingView.setScrollIndicators(indicators, 3);
                // The separate indicator views are removed from the content panel once the
                // scrolling view carries its own indicators.
                if (indicatorUp != null) {
                    contentPanel.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentPanel.removeView(indicatorDown);
                }
            }
        }
        // The adapter is attached last, after the list is in its final place; a listItemIndex
        // below 0 means no preselected row, otherwise that row is checked and scrolled to.
        ListView list = alertDialogController.listView;
        if (list != null) {
            ListAdapter listAdapter = alertDialogController.listAdapter;
            if (listAdapter != null) {
                list.setAdapter(listAdapter);
                int checkedPosition = alertDialogController.listItemIndex;
                if (checkedPosition >= 0) {
                    list.setItemChecked(checkedPosition, true);
                    list.setSelection(checkedPosition);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // scrollView is only set in onCreate, so before that every key falls through to the
        // default handling; afterwards a key the scroll view consumes is not passed on.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Key releases follow the same order as onKeyDown: scroll view first, then the default
        // handling.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        // Both receive the title, so a title set after creation still reaches the controller as
        // well as the window.
        super.setTitle(charSequence);
        this.controller.setTitle(charSequence);
    }
}
