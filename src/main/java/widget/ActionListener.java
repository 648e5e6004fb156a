/*
 * One callback that carries the newly selected position as an int.
 */
package widget;

/** Told when the selected position changes. */
public interface ActionListener {
    void onSelectionChanged(int position);
}
