/*
 * Builds a suggestion URI from a provider base plus SearchManager's query path and the typed text,
 * then runs it through the context's ContentResolver. The resulting rows are shown through the
 * inherited cursor field. convertToString picks a row's display text, and changeCursor swaps the
 * held cursor and closes the one it replaces. querySuggestions uses the base passed to it, not the
 * field.
 */
package widget;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import app.cursor.CursorOwner;
import app.cursor.SuggestionAdapter;

/**
 * Search suggestions of searchView, read from a suggestions content provider: searchable is the
 * provider's uri, and the typed text is asked for as searchable/search_suggest_query/text.
 */
public class QuerySuggestionsAdapter extends CursorOwner implements SuggestionAdapter {
    public final Context context;
    public final View searchView;
    public final Uri searchable;

    public QuerySuggestionsAdapter(Context context, View searchView, Uri searchable) {
        this.context = context;
        this.searchView = searchView;
        this.searchable = searchable;
    }

    public Cursor querySuggestions(Uri searchable, String query) {
        // appendPath encodes the text as a single segment, so the provider finds the typed text as
        // the URI's last path segment.
        Uri uri = searchable.buildUpon()
                .appendPath(SearchManager.SUGGEST_URI_PATH_QUERY).appendPath(query).build();
        return context.getContentResolver().query(uri, null, null, null, null);
    }

    /** The text a suggestion puts in the search box: its query column, else its first text line. */
    public CharSequence convertToString(Cursor cursor) {
        int column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);
        // getColumnIndex returns -1 for a missing column. In that case TEXT_1 is tried next, and
        // when both columns are missing the result is null.
        if (column < 0) {
            column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);
        }
        return column < 0 ? null : cursor.getString(column);
    }

    /** Shows newCursor and closes the cursor it replaces. */
    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        cursor = newCursor;
        // The close is skipped when newCursor is the same object, which keeps the cursor on show
        // open. A null old cursor has nothing to close.
        if (old != null && old != newCursor) {
            old.close();
        }
    }
}
