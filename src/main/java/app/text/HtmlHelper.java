/*
 * Chooses between the flagged and the legacy Html.fromHtml by SDK level.
 */
package app.text;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/** Parses the small HTML snippets the widgets style their texts with. */
public final class HtmlHelper {

    private HtmlHelper() {
    }

    /**
     * Html.fromHtml with the given Html.FROM_HTML_* flags where the platform takes flags. The
     * result is a SpannableStringBuilder, so callers may add spans to it.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String source, int flags) {
        // Below API 24 the flags are dropped and the one-argument legacy parser runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, flags);
        }
        return Html.fromHtml(source);
    }
}
