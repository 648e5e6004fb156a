/*
 * Both members take the item as Object, so one listener can serve any item type.
 */
package progress;

/** Reads the progress of an item and whether it is complete. */
public interface ProgressListener {
    int getProgress(Object item);

    boolean isComplete(Object item);
}
