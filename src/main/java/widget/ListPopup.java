/*
 * A ListPopupWindow tied at construction to the AdapterView that owns it; the owner reference is
 * final, while the adapter field stays public and can be reassigned.
 */
package widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/** The drop-down list of ownerView (a spinner-like view); listAdapter holds its items. */
public class ListPopup extends ListPopupWindow {
    public final AdapterView<?> ownerView;
    public ListAdapter listAdapter;

    public ListPopup(Context context, AdapterView<?> ownerView) {
        super(context);
        this.ownerView = ownerView;
    }
}
