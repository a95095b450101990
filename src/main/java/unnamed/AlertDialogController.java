/*
 * Holds the state behind an alert dialog: the title, message, custom view, list and up to three
 * buttons, plus the views that show them once they exist. The constructor reads layout resource
 * ids and a default-buttons flag from the alertDialogStyle theme attributes, creates a handler
 * bound to the host and requests window feature 1 from the host's delegate. setTitle and setButton
 * store their values in fields first, so values given before the views are created are kept. The
 * static helpers work only on the views passed to them: finding text-editing descendants, centring
 * a button and resolving a container that may still be a ViewStub.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class AlertDialogController {
    public final Context context;

    public final DialogHost dialogInterface;
    public final Window window;
    public final Handler handler;
   public int checkedItem = 0;
    public boolean handled = false;

    public CharSequence title;
    public CharSequence message;
    public View customView;
    int listItemIndex = -1;

    public final int buttonPanelId;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button neutralButton;
    public CharSequence neutralText;

    NestedScrollView scrollView;
    public final int titleId;
    public Drawable icon;
    public View customViewContainer;
    public final boolean hasDefaultButtons;

    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    final int messageId;

    public ListView listView;
    ListAdapter listAdapter;
    final int listId;
   final int iconId;

    public final View.OnClickListener buttonHandler = new ButtonClickListener(this, 1);

    public AlertDialogController(Context context2, DialogHost host, Window window2) {
        window = window2;
        context = context2;
        dialogInterface = host;
       handler = new DialogHandler(host);
        // No AttributeSet is passed, so every value comes from the theme's alertDialogStyle. Each
        // index read below must match the order of Styleables.ALERT_DIALOG_ATTRS, and recycle
        // returns the array to the framework, so no read may follow it.
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(null, Styleables.ALERT_DIALOG_ATTRS, R.attr.alertDialogStyle, 0);
        buttonPanelId = obtainStyledAttributes.getResourceId(0, 0);
        titleId = obtainStyledAttributes.getResourceId(2, 0);
        messageId = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        listId = obtainStyledAttributes.getResourceId(7, 0);
        iconId = obtainStyledAttributes.getResourceId(3, 0);
        // Falls back to true when the style leaves this attribute unset.
        hasDefaultButtons = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        obtainStyledAttributes.recycle();
        host.getDelegate().requestWindowFeature(1);
    }

    /**
     * Walks the view tree depth first, from the last child to the first, and returns true as soon
     * as any view reports it can act as a text editor. A view that is neither an editor nor a
     * ViewGroup yields false.
     */
    static boolean canTextEdit(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        }
        if (!(v instanceof ViewGroup)) {
            return false;
        }
        ViewGroup vg = (ViewGroup) v;
        for (int i = vg.getChildCount(); i > 0; i--) {
            if (canTextEdit(vg.getChildAt(i - 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The cast requires the button to sit in a LinearLayout. The button gets half a weight unit
     * and is centred horizontally in its slot.
     */
    public static final void centerButton(Button buttonView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buttonView.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.weight = 0.5f;
        buttonView.setLayoutParams(params);
    }



    /**
     * Resolves the container for content. With a null parent the child becomes the container and
     * is inflated first if it is a ViewStub. Otherwise the child is removed from its current
     * parent and the parent is returned, inflated first if it is a stub.
     */
    public static final ViewGroup attachView(View parent, View child) {
        if (parent == null) {
            if (child instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) child).inflate();
            }
            return (ViewGroup) child;
        }
        // A view can have only one parent, so the child is detached from whatever parent holds it
        // now.
        if (child != null) {
            ViewParent parentViewParent = child.getParent();
            if (parentViewParent instanceof ViewGroup) {
                ((ViewGroup) parentViewParent).removeView(child);
            }
        }
        if (parent instanceof ViewStub) {
            ViewStub stubView = (ViewStub) parent;
            return (ViewGroup) stubView.inflate();
        }
        return (ViewGroup) parent;
    }

  /**
   * The window title is updated on every call; titleView is updated only if it has been created,
   * and the title field keeps the text either way.
   */
  public final void setTitle(CharSequence charSequence) {
    title = charSequence;
    if (titleView != null) {
      titleView.setText(charSequence);
    }
    window.setTitle(charSequence);
  }

  /**
   * Wraps the listener in a handler Message whose what is the button id and whose obj is the
   * listener; a null listener stores a null message. Only id -2 fills the negative slot, and every
   * other id overwrites the positive text and message.
   */
  public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
    Message message;
    if (onClickListener != null) {
      message = this.handler.obtainMessage(i, onClickListener);
    } else {
      message = null;
    }
    if (i != -2) {
      positiveText = charSequence;
      positiveMessage = message;
      return;
    }
    negativeText = charSequence;
    negativeMessage = message;
  }
}
