/*
 * One-method contract: run a load and report its outcome through the callback given.
 */
package androidx.emoji2.text;

import ui.EmojiLoadCallback;

/** Loads the emoji metadata and reports the outcome to config. */
public interface k_2 {
    void j(EmojiLoadCallback config);
}
