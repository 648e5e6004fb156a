/*
 * Runs search-suggestion queries through Android's Filter machinery. performFiltering queries on
 * the filter's worker thread and packs the cursor into FilterResults. publishResults then hands
 * that cursor to the adapter on the UI thread. convertResultToString turns a chosen row back into
 * text through the adapter. The single adapter field is shared by all three steps.
 */
package app.cursor;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import widget.QuerySuggestionsAdapter;

public final class SuggestionFilter extends Filter {

    /**
     * Type: {@link widget.QuerySuggestionsAdapter}
     */
    public SuggestionAdapter adapter;

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        final Cursor cursor = (Cursor) resultValue;
        final QuerySuggestionsAdapter adapter = (QuerySuggestionsAdapter) this.adapter;
        return adapter.convertToString(cursor);
    }

    @Override
    public FilterResults performFiltering(final CharSequence constraint) {
        final QuerySuggestionsAdapter adapter = (QuerySuggestionsAdapter) this.adapter;
        // A null constraint becomes the empty string, so the query still runs instead of failing.
        final String table = constraint == null ? "" : constraint.toString();
        final View view = adapter.searchView;
        Cursor cursor;
        // While the search view or its window is not visible, no query is made and the result is
        // empty.
        if (view.getVisibility() != View.VISIBLE || view.getWindowVisibility() != View.VISIBLE) {
            cursor = null;
        } else {
            try {
                cursor = adapter.querySuggestions(adapter.searchable, table);
                if (cursor != null) {
                    // Reading the count inside the try means a failure that only shows on first
                    // access to the cursor is caught and logged here.
                    cursor.getCount();
                } else {
                    cursor = null;
                }
            } catch (final RuntimeException e) {
                // Any runtime failure from the query is treated as "no suggestions", giving count
                // 0 and null values.
                cursor = null;
                Log.w("SuggestionsAdapter",
                      "Search suggestions query threw an exception.",
                      e
                );
            }
        }
        final FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(
            @SuppressWarnings("unused") final CharSequence constraint, final FilterResults results) {
        final SuggestionAdapter adapter = this.adapter;
        final Cursor old = ((CursorOwner) adapter).cursor;
        // Null results, or the cursor already held, leave the adapter untouched; changeCursor is
        // called only for a different, non-null cursor.
        if (results.values != null && results.values != old) {
            final QuerySuggestionsAdapter adapter2 = (QuerySuggestionsAdapter) adapter;
            final Cursor openCursor = (Cursor) results.values;
            adapter2.changeCursor(openCursor);
        }
    }
}
