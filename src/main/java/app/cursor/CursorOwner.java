/*
 * Public fields with no logic; they start as false, null and false until an owner sets them.
 */
package app.cursor;

import android.database.Cursor;

/**
 * Owner of a suggestions cursor. With autoRequery set, a CursorContentObserver requeries the
 * cursor on each change and keeps the outcome in requeryResult.
 */
public class CursorOwner {
    public boolean autoRequery;
    public Cursor cursor;
    public boolean requeryResult;
}
