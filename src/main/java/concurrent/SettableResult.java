/*
 * Three volatile fields and no methods, so each write is seen by other threads as soon as it is
 * made.
 */
package concurrent;

/**
 * A result set by its owner: its value, the listeners waiting to run and the threads waiting for
 * it. A source's cas members change these fields atomically.
 */
public class SettableResult {

    public volatile Object value;
    public volatile SettableListener listeners;
    public volatile SettableWaiter waiters;
}
