/*
 * Waiters link through next, starting from PendingResult.waiters; PrimarySource sets both fields
 * with lazySet.
 */
package futures;

/** A thread waiting for a PendingResult, linked to the next waiter. */
public class ResultWaiter {

    public volatile Thread thread;
    public volatile ResultWaiter next;
}
