/*
 * Holds typed references to the configure layout's root, save button and name field, and inflate
 * builds them from one layout.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import twelve.weather.mibrahim.R;
import views.ViewLookup;

/** View binding of the widget configure layouts: the root, the name field and the save button. */
public class ConfigBinding {

    public final LinearLayout root;
    public final Button button;
    public final EditText editText;
    /** Which configure layout the binding was made from. */
    public final int layoutKind;

    public ConfigBinding(LinearLayout root, Button button, EditText editText, int layoutKind) {
        this.root = root;
        this.button = button;
        this.editText = editText;
        this.layoutKind = layoutKind;
    }

    /** Inflates the shared configure layout. */
    public static ConfigBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false returns the root unattached, so the caller
        // decides where to put it.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.widget_configure, null, false);
        // ViewLookup finds each child by id, and the casts need those ids to be a Button and an
        // EditText. layoutKind 0 marks this shared layout.
        return new ConfigBinding(root, (Button) ViewLookup.findChildViewById(root, R.id.add_button_0056),
                (EditText) ViewLookup.findChildViewById(root, R.id.name_input_007e), 0);
    }
}
