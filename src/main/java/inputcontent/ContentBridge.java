/*
 * Declares accessors only; getInputContent is typed Object, so callers must cast whatever an
 * implementation returns.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** Content a keyboard commits (an InputContentInfo): its uri, description, link and permission. */
public interface ContentBridge {
    Object getInputContent();

    Uri getContentUri();

    ClipDescription getDescription();

    void requestPermission();

    Uri getLinkUri();
}
