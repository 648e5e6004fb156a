/*
 * Callback interface whose one method receives the Throwable that ended loading.
 */
package ui;

/** Told how loading the emoji metadata ended; only failure can happen in this build. */
public interface EmojiLoadCallback {
    void onFailed(Throwable throwable);
}
