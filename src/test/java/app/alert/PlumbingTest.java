/*
 * Robolectric tests of how dialogs, toolbar menus and the search suggestion pipeline are wired
 * together. A static content provider answers suggestion queries and counts them, so tests can
 * tell whether the filter reached it. Dialog tests build a shown DialogHost whose controller gets
 * fresh Button objects. Suggestion tests run SuggestionFilter over a QuerySuggestionsAdapter and
 * pump the main looper until a count is published. The last test drives CursorContentObserver
 * directly against a CursorOwner.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cursor.CursorContentObserver;
import app.cursor.CursorOwner;
import app.cursor.SuggestionFilter;
import menu.MenuBuilder;
import widget.QuerySuggestionsAdapter;

@RunWith(RobolectricTestRunner.class)
public class PlumbingTest {
    private static final Uri SUGGESTIONS = Uri.parse("content://test.suggestions");

    /** Answers every query with one suggestion, or throws when told to. */
    public static class SuggestionsProvider extends ContentProvider {
        /**
         * These fields are static so the provider instance that Robolectric creates and the test
         * share them. filterOver resets both, so each test starts with fail false and queries 0.
         */
        static boolean fail;
        static int queries;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The counter goes up before the failure check, so a failing query still counts; the
            // failing-query test expects exactly 1.
            queries++;
            if (fail) {
                throw new IllegalStateException("provider down");
            }
            // There is no query column, only suggest_text_1, so convertToString falls back to the
            // TEXT_1 column.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "suggest_text_1"});
            // Echoes the typed text taken from the URI: a query for "Par" gives one row whose text
            // is "Par city".
            cursor.addRow(new Object[] {1, uri.getLastPathSegment() + " city"});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Returns a controller over a dialog that is already showing, so a test can check that a click
     * hides it. Only the positive button gets a listener, which records the "which" value it
     * receives.
     */
    private static AlertDialogController shownDialog(List<Integer> clicks) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHost dialog = new DialogHost(activity);
        dialog.show();
        AlertDialogController controller = new AlertDialogController(activity, dialog, dialog.getWindow());
        controller.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (d, which) -> clicks.add(which));
        // The test later passes this same positive Button object to buttonHandler.
        controller.positiveButton = new Button(activity);
        controller.negativeButton = new Button(activity);
        return controller;
    }

    @Test
    public void aDialogButtonRunsItsListenerAndThenClosesTheDialog() {
        List<Integer> clicks = new ArrayList<>();
        AlertDialogController controller = shownDialog(clicks);

        controller.buttonHandler.onClick(controller.positiveButton);
        // Runs the work the click queued on the main looper before the assertions read the result.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(controller.dialog.isShowing());
    }

    @Test
    public void aDialogListClickClosesTheDialogOnlyWhenDismissAfterClickIsSet() {
        List<Integer> clicks = new ArrayList<>();
        AlertDialogController controller = shownDialog(clicks);
        DialogBuilderParams params = new DialogBuilderParams();
        params.onClickListener = (d, which) -> clicks.add(which);
        DialogItemClickListener listener = new DialogItemClickListener(params, 0, controller);

        // Position 2 while dismissAfterClick is still false: the listener runs, but the dialog
        // stays shown.
        listener.onItemClick(null, null, 2, 2);
        assertTrue(controller.dialog.isShowing());
        params.dismissAfterClick = true;
        // With the flag set, position 3 is recorded too and the dialog now closes, so the clicks
        // read [2, 3] in order.
        listener.onItemClick(null, null, 3, 3);

        assertEquals(List.of(2, 3), clicks);
        assertFalse(controller.dialog.isShowing());
    }

    @Test
    public void theToolbarMenuPresenterClosesThePanelOnceAndOpensSubMenus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // A one-element array lets the anonymous callback reach the presenter, which can only be
        // built once the host exists.
        MenuPresenterCallback[] presenter = new MenuPresenterCallback[1];
        ToolbarHost host = new ToolbarHost(new Toolbar(activity), new ToolbarHost.Callback() {
            @Override public void onPanelClosed(int featureId, MenuBuilder menu) {
                events.add("closed " + featureId);
                // A close that arrives while closing is ignored.
                presenter[0].onCloseMenu(menu, true);
            }
            @Override public void onMenuOpened(int featureId, MenuBuilder menu) { events.add("opened " + featureId); }
            @Override public boolean onPreparePanel(int featureId, View view, MenuBuilder menu) { return true; }
        });
        presenter[0] = new MenuPresenterCallback(host);
        MenuBuilder menu = new MenuBuilder();

        // This first close reaches onPanelClosed. The nested onCloseMenu there re-enters during
        // the close and adds nothing, so this call logs a single "closed 108".
        presenter[0].onCloseMenu(menu, true);
        // Opening a sub-menu logs "opened 108" and returns true; the non-all close after it logs
        // the second "closed 108".
        assertTrue(presenter[0].onOpenSubMenu(menu));
        presenter[0].onCloseMenu(menu, false);

        assertEquals(List.of("closed 108", "opened 108", "closed 108"), events);

        // A callback built on a name has no toolbar to close or open a menu on.
        MenuPresenterCallback named = new MenuPresenterCallback("menu", false);
        // The callback built from a name logs nothing on close, and onOpenSubMenu returns false.
        named.onCloseMenu(menu, true);
        assertFalse(named.onOpenSubMenu(menu));
    }

    /**
     * Sets searchView as the content of a set-up activity, shows its window and registers the
     * provider under the test authority before building the filter. It also clears the provider's
     * static counters, so callers must change them only after this returns.
     */
    private SuggestionFilter filterOver(View searchView) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(searchView);
        // The window manager's part: the app's window is shown (Robolectric leaves it hidden).
        searchView.getViewRootImpl().dispatchAppVisibility(true);
        // Runs the queued visibility work so the view is shown before any filter runs.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.setupContentProvider(SuggestionsProvider.class, SUGGESTIONS.getAuthority());
        SuggestionsProvider.fail = false;
        SuggestionsProvider.queries = 0;
        SuggestionFilter filter = new SuggestionFilter();
        filter.adapter = new QuerySuggestionsAdapter(activity, searchView, SUGGESTIONS);
        return filter;
    }

    /** Runs the filter the way a search box does and returns the count it publishes. */
    private static int filter(SuggestionFilter filter, CharSequence text) throws InterruptedException {
        // -1 means "not yet published"; the listener overwrites it with the count.
        int[] count = {-1};
        filter.filter(text, published -> count[0] = published);
        // The count comes through main-looper work, so each round sleeps 10 ms and then idles the
        // looper, for up to 500 rounds (about 5 s). If nothing arrives, -1 is returned.
        for (int i = 0; i < 500 && count[0] < 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return count[0];
    }

    @Test
    public void suggestionFilterQueriesTheProviderAndSwapsInTheNewCursor() throws Exception {
        SuggestionFilter filter = filterOver(new View(Robolectric.buildActivity(Activity.class).get()));
        QuerySuggestionsAdapter adapter = (QuerySuggestionsAdapter) filter.adapter;
        MatrixCursor old = new MatrixCursor(new String[] {"_id"});
        // A prior cursor lets the test check that swapping in the new one closes it.
        adapter.cursor = old;

        assertEquals(1, filter(filter, "Par"));

        assertTrue(old.isClosed());
        adapter.cursor.moveToFirst();
        // Reads the first row of the new cursor: with no query column, the text is suggest_text_1,
        // "Par city".
        assertEquals("Par city", filter.convertResultToString(adapter.cursor));
    }

    @Test
    public void suggestionFilterRunsNoQueryWhileTheSearchViewIsHidden() throws Exception {
        View searchView = new View(Robolectric.buildActivity(Activity.class).get());
        SuggestionFilter filter = filterOver(searchView);
        MatrixCursor last = new MatrixCursor(new String[] {"_id"});
        ((QuerySuggestionsAdapter) filter.adapter).cursor = last;
        // Hidden after setup, so the filter sees a GONE search view, publishes 0 and never queries
        // the provider.
        searchView.setVisibility(View.GONE);

        assertEquals(0, filter(filter, "Par"));

        assertEquals(0, SuggestionsProvider.queries);
        // The empty result leaves the last suggestions in place.
        assertSame(last, ((QuerySuggestionsAdapter) filter.adapter).cursor);
        // No swap took place, so the earlier cursor is neither replaced nor closed.
        assertFalse(last.isClosed());
    }

    @Test
    public void suggestionFilterTurnsAFailingQueryIntoAnEmptyResult() throws Exception {
        SuggestionFilter filter = filterOver(new View(Robolectric.buildActivity(Activity.class).get()));
        // Set after filterOver, because filterOver resets the flag.
        SuggestionsProvider.fail = true;

        // Even null text reaches the provider. The IllegalStateException it throws becomes a
        // published count of 0.
        assertEquals(0, filter(filter, null));

        assertEquals(1, SuggestionsProvider.queries);
        // After the failure the adapter holds no cursor.
        assertNull(((QuerySuggestionsAdapter) filter.adapter).cursor);
    }

    @Test
    public void cursorObserverRequeriesOnlyAnOpenCursorOfAnAutoRequeryingOwner() {
        CursorOwner owner = new CursorOwner();
        owner.cursor = new MatrixCursor(new String[] {"_id"});
        CursorContentObserver observer = new CursorContentObserver(owner);

        // Before autoRequery is set, a change leaves requeryResult false. Idling lets any queued
        // onChange run before the check.
        observer.dispatchChange(false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(owner.requeryResult);

        // With autoRequery on and the cursor open, the same change sets requeryResult.
        owner.autoRequery = true;
        observer.dispatchChange(false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(owner.requeryResult);

        // The flag is reset and the cursor closed: a closed cursor is not requeried, even with
        // autoRequery on.
        owner.requeryResult = false;
        owner.cursor.close();
        observer.dispatchChange(false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(owner.requeryResult);
    }
}
