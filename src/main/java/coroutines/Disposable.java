/*
 * JobBase.invokeOnCompletion returns one; dispose removes the registered handler again.
 */
package coroutines;

/** A registration that can be undone. */
public interface Disposable {

    void dispose();
}
