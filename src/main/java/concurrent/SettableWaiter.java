/*
 * One node of a singly linked list of waiting threads; both links are volatile.
 */
package concurrent;

/** A thread waiting for a SettableResult, linked to the next waiter. */
public class SettableWaiter {

    public volatile Thread thread;
    public volatile SettableWaiter next;
}
