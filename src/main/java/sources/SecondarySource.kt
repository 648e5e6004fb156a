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

    override fun shouldCapture(value: PendingResult, expect: ResultListener, update: ResultListener): Boolean =
        synchronized(value) { (value.listeners === expect).also { if (it) value.listeners = update } }

    override fun onDragBegin(sym: SettableResult, expect: SettableListener, update: SettableListener): Boolean =
        synchronized(sym) { (sym.listeners === expect).also { if (it) sym.listeners = update } }

    override fun casState(value: PendingResult, expect: Any?, update: Any?): Boolean =
        synchronized(value) { (value.value === expect).also { if (it) value.value = update } }

    override fun casValue(expect: SettableResult, update: Any?, finalState: Any?): Boolean =
        synchronized(expect) { (expect.value === update).also { if (it) expect.value = finalState } }

    override fun casNext(value: PendingResult, expect: ResultWaiter, update: ResultWaiter): Boolean =
        synchronized(value) { (value.waiters === expect).also { if (it) value.waiters = update } }

    override fun casPrev(expect: SettableResult, update: SettableWaiter, value: SettableWaiter): Boolean =
        synchronized(expect) { (expect.waiters === update).also { if (it) expect.waiters = value } }

    override fun onChange(module: ResultWaiter, update: ResultWaiter) {
        module.next = update
    }

    override fun onDetachThread(module: SettableWaiter, update: Thread) {
        module.thread = update
    }

    override fun onUpdate(module: SettableWaiter, update: SettableWaiter) {
        module.next = update
    }

    override fun onAttachThread(module: ResultWaiter, update: Thread) {
        module.thread = update
    }
}
