/*
 * A ContentObserver whose behaviour depends on kind. For kind 0 it reacts to any change notice by
 * re-running the owning CursorOwner's cursor query and storing what requery returns. For kind 1 it
 * passes URI-carrying notices on to its target. Any other kind and callback pairing falls through
 * to the ContentObserver defaults.
 */
package app.cursor;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import androidx.emoji2.text.t_2;

public final class CursorContentObserver extends ContentObserver {

    // 0: requeries the owner's cursor; 1: forwards changes to a t_2 target
    public final int kind;
    public final Object target;

    public CursorContentObserver(CursorOwner target) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one, and onChange calls are posted back to that thread.
        super(new Handler());
        this.kind = 0;
        this.target = target;
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Kind 0 opts in to self notifications, so changes made through this same observer still
        // trigger a requery.
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0:
                final CursorOwner owner = (CursorOwner) this.target;
                // Nothing happens unless the owner has autoRequery set and its cursor is non-null
                // and open; otherwise requeryResult keeps its previous value.
                if (owner.autoRequery) {
                    Cursor cursor = owner.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        owner.requeryResult = owner.cursor.requery();
                    }
                }
                break;
            default:
                super.onChange(selfChange);
                break;
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Kind 0 is not handled here; the default implementation forwards to onChange(boolean),
        // which is where its requery happens.
        switch (this.kind) {
            case 1:
                ((t_2) this.target).b();
                break;
            default:
                super.onChange(selfChange, uri);
                break;
        }
    }
}
