/*
 * Holds the state of an alert dialog: its window, layout resources read from the theme, and, for
 * each of the three buttons, the label, icon and the Message to send on click. setButton turns a
 * DialogInterface listener into a Message owned by the controller's DialogHandler; buttonHandler,
 * an ActionClickListener with code 0, later sends a copy of the matching message followed by a
 * what-1 message carrying the dialog. The two static helpers work on views alone: one shows or
 * hides scroll indicators, the other picks the panel that holds the content.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    /**
     * Shared by all three buttons; it tells them apart by comparing the clicked view with
     * positiveButton, negativeButton and neutralButton, so those fields must hold the real button
     * views.
     */
    public final ActionClickListener buttonHandler = new ActionClickListener(0, this);
    public final int buttonPanelLayoutResId;
    public int checkedItem = -1;
    public final Context context;
    public final DialogHandler handler;
    public final int listItemLayoutResId;
    public final int listLayoutResId;
    public final int minWidth;
    public final boolean showTitle;
    public final int titleLayoutResId;
    public final DialogHost dialog;
    public final Window window;
    public ListAdapter adapter;
    public CharSequence title;
    public CharSequence message;
    public ListView listView;
    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public Drawable positiveButtonIcon;
    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public Drawable negativeButtonIcon;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public Drawable neutralButtonIcon;
    public NestedScrollView scrollView;
    public int viewFlags = 0;
    public ImageView iconView;
    public Drawable icon;
    public TextView titleView;
    public TextView messageView;
    public View customView;

    public AlertDialogController(Context context, DialogHost dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;

        handler = new DialogHandler();
        // The handler reaches the dialog only through a WeakReference, so queued messages do not
        // keep a closed dialog in memory.
        handler.dialogRef = new WeakReference<>(dialog);

        // Each index picks one attribute of the AlertDialog styleable; a resource the theme leaves
        // unset reads as 0.
        TypedArray array = context.obtainStyledAttributes(null, res.Styleable.AlertDialog, 2130968622, 0);
        this.buttonPanelLayoutResId = array.getResourceId(0, 0);
        array.getResourceId(2, 0);
        this.titleLayoutResId = array.getResourceId(4, 0);
        array.getResourceId(5, 0);
        this.listLayoutResId = array.getResourceId(7, 0);
        this.listItemLayoutResId = array.getResourceId(3, 0);
        // showTitle defaults to true when the theme leaves it unset, and minWidth to 0 pixels.
        this.showTitle = array.getBoolean(6, true);
        this.minWidth = array.getDimensionPixelSize(1, 0);
        // recycle() returns the TypedArray to a shared pool, so every read must come before it.
        array.recycle();
        // The feature must be requested before content is set.
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    /**
     * 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden indicator keeps its space.
     * canScrollVertically(-1) is true when content lies above and (1) when content lies below: at
     * the top of a long list only the bottom indicator shows.
     */
    public static void updateScrollIndicators(View scrollView, View topIndicator, View bottomIndicator) {
        int visibility = 4;
        if (topIndicator != null) {
            topIndicator.setVisibility(scrollView.canScrollVertically(-1) ? 0 : 4);
        }
        if (bottomIndicator != null) {
            if (scrollView.canScrollVertically(1)) {
                visibility = 0;
            }
            bottomIndicator.setVisibility(visibility);
        }
    }

    /**
     * Returns the container for dialog content: with no custom panel, the content panel itself,
     * inflated first if it is still a ViewStub; with a custom panel, the content panel is removed
     * from its parent and the custom panel is returned, inflated if needed. A ViewStub inflates
     * only once, so callers must keep the returned view. If both are null the result is null.
     */
    public static ViewGroup inflateOrReplace(View customPanel, View contentPanel) {
        if (customPanel == null) {

            return (ViewGroup) (contentPanel instanceof ViewStub ? ((ViewStub) contentPanel).inflate() : contentPanel);
        }
        if (contentPanel != null) {
            ViewParent viewParent = contentPanel.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(contentPanel);
            }
        }
        return (ViewGroup) (customPanel instanceof ViewStub ? ((ViewStub) customPanel).inflate() : customPanel);

    }

    /**
     * whichButton must be BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or BUTTON_NEUTRAL (-3), or
     * this throws. The message's what is that constant and its obj the listener; a null listener
     * leaves the message null, so a click then sends only the what-1 message. Setting a button
     * also clears its icon.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message m = null;
        if (listener != null) {
            m = handler.obtainMessage(whichButton, listener);
        }
        switch (whichButton) {

            case DialogInterface.BUTTON_POSITIVE:
                positiveButtonText = text;
                positiveButtonMessage = m;
                positiveButtonIcon = null;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                negativeButtonText = text;
                negativeButtonMessage = m;
                negativeButtonIcon = null;
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                neutralButtonText = text;
                neutralButtonMessage = m;
                neutralButtonIcon = null;
                break;

            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }
}
