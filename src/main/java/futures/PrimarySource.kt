/*
 * Implements the lock-free variant of WeatherProvider's atomic members: each cas member is one
 * compareAndSet and each put member one lazySet on a static AtomicReferenceFieldUpdater, applied
 * to the public volatile fields of PendingResult, ResultWaiter, SettableResult and SettableWaiter.
 * The updaters are built in the companion object, so a field that is renamed or made non-volatile
 * fails when the class initializes, not at first use. Every other WeatherProvider member throws
 * through unsupported. SecondarySource extends this class, replaces the cas and put members with
 * locked versions and inherits the throwing ones.
 */
package futures

import android.content.Context
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View

import app.weather.CurrentWeather
import app.weather2.WeatherProvider

import concurrent.SettableListener
import concurrent.SettableResult
import concurrent.SettableWaiter

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * The source of type 1 (see WeatherProvider.createProvider): changes the fields of PendingResult,
 * SettableResult and their waiters atomically, with field updaters. These cas and put members are
 * all a source has; the other WeatherProvider members throw UnsupportedOperationException.
 */
open class PrimarySource : WeatherProvider() {

    /**
     * compareAndSet compares by reference, so an equal but distinct listener counts as a mismatch:
     * it returns false and leaves the field unchanged.
     */
    override fun casListeners(result: PendingResult, expect: ResultListener, update: ResultListener): Boolean =
        LISTENERS.compareAndSet(result, expect, update)

    override fun casSettableListeners(result: SettableResult, expect: SettableListener, update: SettableListener): Boolean =
        SETTABLE_LISTENERS.compareAndSet(result, expect, update)

    /**
     * Typed Any? so null can be expected or set; casValue(result, null, v) succeeds only while
     * value is still null.
     */
    override fun casValue(result: PendingResult, expect: Any?, update: Any?): Boolean =
        VALUE.compareAndSet(result, expect, update)

    override fun casSettableValue(result: SettableResult, expect: Any?, update: Any?): Boolean =
        SETTABLE_VALUE.compareAndSet(result, expect, update)

    override fun casWaiters(result: PendingResult, expect: ResultWaiter, update: ResultWaiter): Boolean =
        WAITERS.compareAndSet(result, expect, update)

    override fun casSettableWaiters(result: SettableResult, expect: SettableWaiter, update: SettableWaiter): Boolean =
        SETTABLE_WAITERS.compareAndSet(result, expect, update)

    /**
     * lazySet is an ordered store without a full fence: earlier writes are not moved after it, but
     * another thread may see the new link later than it would see a cas.
     */
    override fun putWaiterNext(waiter: ResultWaiter, update: ResultWaiter) = WAITER_NEXT.lazySet(waiter, update)

    override fun putSettableWaiterThread(waiter: SettableWaiter, update: Thread) = SETTABLE_WAITER_THREAD.lazySet(waiter, update)

    override fun putSettableWaiterNext(waiter: SettableWaiter, update: SettableWaiter) = SETTABLE_WAITER_NEXT.lazySet(waiter, update)

    override fun putWaiterThread(waiter: ResultWaiter, update: Thread) = WAITER_THREAD.lazySet(waiter, update)

    /**
     * From here on every member only throws, so calling a display or view member on a source is an
     * error rather than a no-op.
     */
    override fun getContext(): Context = unsupported("getContext")
    override fun hasData(weather: CurrentWeather): Boolean = unsupported("hasData")
    override fun getTemperature(weather: CurrentWeather, format: String, lowHigh: Boolean): String = unsupported("getTemperature")
    override fun getIcon(weather: CurrentWeather, context: Context): Bitmap = unsupported("getIcon")
    override fun getDescription(weather: CurrentWeather): String = unsupported("getDescription")
    override fun getIconCount(): Int = unsupported("getIconCount")
    override fun onViewDragged(view: View, velXPixels: Float, velYPixels: Float) = unsupported("onViewDragged")
    override fun onViewMoved(view: View, left: Int, dx: Int) = unsupported("onViewMoved")
    override fun clampOffset(view: View, offset: Int): Int = unsupported("clampOffset")
    override fun clampTop(view: View, top: Int): Int = unsupported("clampTop")
    override fun canScrollVertically(direction: View, value: Int): Boolean = unsupported("canScrollVertically")
    override fun setRefreshing(active: Boolean) = unsupported("setRefreshing")
    override fun setLoading(active: Boolean) = unsupported("setLoading")
    override fun setTitle(title: CharSequence) = unsupported("setTitle")
    override fun setState(resId: Int) = unsupported("setState")
    override fun setUnit(unit: String) = unsupported("setUnit")
    override fun setEnabledState(actionMode: Boolean) = unsupported("setEnabledState")
    override fun hasAlpha(): Boolean = unsupported("hasAlpha")
    override fun handleKey(keyCode: Int, event: KeyEvent): Boolean = unsupported("handleKey")

    /**
     * Returning Nothing lets one helper stand in for every return type above; the message names
     * the member, as in "hasData is not supported by a source".
     */
    private fun unsupported(member: String): Nothing =
        throw UnsupportedOperationException(member + " is not supported by a source")

    companion object {
        // newUpdater checks that PendingResult has a volatile field named value of type Object; a
        // mismatch throws and the companion object fails to initialize.
        private val VALUE = AtomicReferenceFieldUpdater.newUpdater(PendingResult::class.java, Any::class.java, "value")
        private val LISTENERS =
            AtomicReferenceFieldUpdater.newUpdater(PendingResult::class.java, ResultListener::class.java, "listeners")
        private val WAITERS =
            AtomicReferenceFieldUpdater.newUpdater(PendingResult::class.java, ResultWaiter::class.java, "waiters")
        private val WAITER_THREAD =
            AtomicReferenceFieldUpdater.newUpdater(ResultWaiter::class.java, Thread::class.java, "thread")
        private val WAITER_NEXT =
            AtomicReferenceFieldUpdater.newUpdater(ResultWaiter::class.java, ResultWaiter::class.java, "next")
        // SettableResult and SettableWaiter need updaters of their own, because each updater is
        // bound to one class and one field.
        private val SETTABLE_VALUE =
            AtomicReferenceFieldUpdater.newUpdater(SettableResult::class.java, Any::class.java, "value")
        private val SETTABLE_LISTENERS =
            AtomicReferenceFieldUpdater.newUpdater(SettableResult::class.java, SettableListener::class.java, "listeners")
        private val SETTABLE_WAITERS =
            AtomicReferenceFieldUpdater.newUpdater(SettableResult::class.java, SettableWaiter::class.java, "waiters")
        private val SETTABLE_WAITER_THREAD =
            AtomicReferenceFieldUpdater.newUpdater(SettableWaiter::class.java, Thread::class.java, "thread")
        private val SETTABLE_WAITER_NEXT =
            AtomicReferenceFieldUpdater.newUpdater(SettableWaiter::class.java, SettableWaiter::class.java, "next")
    }
}
