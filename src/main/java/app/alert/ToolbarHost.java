/*
 * Pairs a toolbar, wrapped in a new Decor at construction, with the panel callback. Both fields
 * are final, so each host stays bound to one toolbar and one callback for its whole life.
 */
package app.alert;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import menu.MenuBuilder;

/**
 * A toolbar used as a screen's action bar: wrapper holds the toolbar and callback receives the
 * panel events of its menu (108 is the action bar's panel, 0 the options panel).
 */
public class ToolbarHost {
    public final Decor wrapper;
    public final Callback callback;

    public ToolbarHost(Toolbar toolbar, Callback callback) {
        // A fresh Decor per host, so two hosts built over the same toolbar hold distinct wrappers.
        this.wrapper = new Decor(toolbar);
        this.callback = callback;
    }

    /** Holds the toolbar that stands in for the action bar. */
    public static class Decor {
        public final Toolbar toolbar;

        public Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    /** The screen's side of the menu panel. */
    public interface Callback {
        /**
         * All three methods receive the featureId and the toolbar's MenuBuilder; implementations
         * tell the action bar panel from the options panel by featureId alone.
         */
        void onPanelClosed(int featureId, MenuBuilder menu);

        void onMenuOpened(int featureId, MenuBuilder menu);

        boolean onPreparePanel(int featureId, View view, MenuBuilder menu);
    }
}
