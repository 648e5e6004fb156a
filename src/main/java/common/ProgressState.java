/*
 * Two mutable public fields with no synchronisation; no range is enforced on progress here.
 */
package common;

/** How far a task has come and whether it is done. */
public class ProgressState {
    public int progress;
    public boolean complete;
}
