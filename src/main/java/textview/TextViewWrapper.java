/*
 * Wraps one TextView in a public final field, so other code can pass the view around as a single
 * object.
 */
package textview;

import android.widget.TextView;

/** The text view whose emoji support a MultiCallback (kind 14) looks after. */
public class TextViewWrapper {
    public final TextView textView;

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }
}
