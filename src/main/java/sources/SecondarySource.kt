/*
 * Each cas member locks the PendingResult or SettableResult it changes, compares the field by
 * reference and writes only on a match, returning whether it wrote. Calls on the same result are
 * serialized by its lock, while calls on different results run independently. These updates are
 * atomic only against each other: a write to the same field that does not take the lock is not
 * ordered with them.
 */
package sources

import concurrent.SettableListener
import concurrent.SettableResult
import concurrent.SettableWaiter

import futures.PendingResult
import futures.PrimarySource
import futures.ResultListener
import futures.ResultWaiter

/**
 * The source of type 2 (see WeatherProvider.createProvider): the same cas and put members as
 * PrimarySource, done under the result's or waiter's lock instead of with field updaters.
 */
class SecondarySource : PrimarySource() {

    /**
     * === matches PrimarySource's reference comparison: with expect L1 and field L1, the field
     * becomes update and true is returned; with field L2, nothing changes and false is returned.
     */
    override fun casListeners(result: PendingResult, expect: ResultListener, update: ResultListener): Boolean =
        synchronized(result) { (result.listeners === expect).also { if (it) result.listeners = update } }

    override fun casSettableListeners(result: SettableResult, expect: SettableListener, update: SettableListener): Boolean =
        synchronized(result) { (result.listeners === expect).also { if (it) result.listeners = update } }

    override fun casValue(result: PendingResult, expect: Any?, update: Any?): Boolean =
        synchronized(result) { (result.value === expect).also { if (it) result.value = update } }

    override fun casSettableValue(result: SettableResult, expect: Any?, update: Any?): Boolean =
        synchronized(result) { (result.value === expect).also { if (it) result.value = update } }

    override fun casWaiters(result: PendingResult, expect: ResultWaiter, update: ResultWaiter): Boolean =
        synchronized(result) { (result.waiters === expect).also { if (it) result.waiters = update } }

    override fun casSettableWaiters(result: SettableResult, expect: SettableWaiter, update: SettableWaiter): Boolean =
        synchronized(result) { (result.waiters === expect).also { if (it) result.waiters = update } }

    /**
     * Put members write the volatile field directly without a lock; a volatile write is at least
     * as strong as the lazySet it replaces.
     */
    override fun putWaiterNext(waiter: ResultWaiter, update: ResultWaiter) {
        waiter.next = update
    }

    override fun putSettableWaiterThread(waiter: SettableWaiter, update: Thread) {
        waiter.thread = update
    }

    override fun putSettableWaiterNext(waiter: SettableWaiter, update: SettableWaiter) {
        waiter.next = update
    }

    override fun putWaiterThread(waiter: ResultWaiter, update: Thread) {
        waiter.thread = update
    }
}
