/*
 * The fields must stay volatile and keep these names, because PrimarySource's field updaters look
 * them up by name.
 */
package futures;

/**
 * A result that is set later: its value, the listeners waiting to run and the threads waiting for
 * it. A source's cas members change these fields atomically.
 */
public class PendingResult {

    public volatile Object value;
    public volatile ResultListener listeners;
    public volatile ResultWaiter waiters;
}
