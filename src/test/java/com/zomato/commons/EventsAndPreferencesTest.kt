/*
 * Exercises the commons event plumbing, the single-shot LiveData and the base preferences under
 * Robolectric's plain Application. A listener subscribed through EventManager.instance hears a
 * post made through EventBus. Both EventListener objects and LiveData Observers can subscribe by
 * event type. A post made on a worker thread is delivered only once the main looper runs, which
 * the test does by hand. Each test removes what it subscribed, because the buses are shared
 * objects that outlive a single test.
 */
package com.zomato.commons

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.utils.GenericFormEvent
import com.zomato.android.zcommons.utils.RefreshGenericCartEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventsAndPreferencesTest {

    @Test
    fun eventBusDeliversByTypeUntilUnsubscribed() {
        val received = ArrayList<Any?>()
        val listener = object : EventListener {
            override fun onEventReceived(event: Event) {
                received.add(event.data)
            }
        }
        // The Observer form receives the whole CommonsEvent and reads its payload, while the
        // EventListener above receives an Event and reads its data.
        val observer = Observer<Any?> { received.add((it as CommonsEvent).payload) }
        // the sheet subscribes through EventManager, other screens post through EventBus
        EventManager.instance.subscribe(GenericFormEvent, listener)
        EventBus.subscribe(RefreshGenericCartEvent, observer)

        EventBus.post(CommonsEvent(GenericFormEvent, "dismiss"))
        EventBus.post(CommonsEvent(RefreshGenericCartEvent, 7))
        EventManager.instance.unsubscribe(GenericFormEvent, listener)
        // This is posted after unsubscribing, so "after" must not show up in received.
        EventBus.post(CommonsEvent(GenericFormEvent, "after"))
        EventBus.unsubscribe(RefreshGenericCartEvent, observer)

        // Each post reached only the subscriber for its type: the form event went to the listener
        // and the cart event carrying 7 went to the observer.
        assertEquals(listOf<Any?>("dismiss", 7), received)
    }

    @Test
    fun eventPostedOffTheMainThreadArrivesOnIt() {
        val threads = ArrayList<Thread>()
        val listener = object : EventListener {
            override fun onEventReceived(event: Event) {
                threads.add(Thread.currentThread())
            }
        }
        EventBus.subscribe(GenericFormEvent, listener)
        val poster = Thread { EventBus.post(Event(GenericFormEvent)) }
        poster.start()
        poster.join()
        // Checked right after join: the worker's post has not yet run the listener, because
        // delivery waits for the main looper.
        assertEquals(0, threads.size)

        shadowOf(Looper.getMainLooper()).idle()
        EventBus.unsubscribe(GenericFormEvent, listener)

        // Exactly one delivery happened, and it ran on the main thread.
        assertEquals(listOf(Looper.getMainLooper().thread), threads)
    }

    @Test
    fun singleLiveEventIsNotReplayedToALaterObserver() {
        // A hand-made owner with its own registry lets the test set the lifecycle state directly.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // LiveData only delivers to observers whose owner is active, so the owner is resumed
        // before anything observes.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val event = SingleLiveEvent<String>()
        val first = ArrayList<String?>()
        val second = ArrayList<String?>()

        event.observe(owner, Observer { first.add(it) })
        event.value = "toast"
        // This observer is added after the value was set. A plain LiveData would replay "toast" to
        // it, but the single event does not.
        event.observe(owner, Observer { second.add(it) })

        assertEquals(listOf("toast"), first)
        assertEquals(emptyList<String>(), second)
    }

    @Test
    fun preferencesTakeIntsValueFirst() {
        // putInt takes the value before the key, the reverse of putString.
        BasePreferencesManager.putInt(42, "uid")
        BasePreferencesManager.putString("oauth_state", "abc")

        // getUserId reads the int stored under uid. Once uid is removed it falls back to 0.
        assertEquals(42, BasePreferencesManager.getUserId())
        assertEquals("abc", BasePreferencesManager.sharedPreferences.getString("oauth_state", ""))
        BasePreferencesManager.remove("uid")
        assertEquals(0, BasePreferencesManager.getUserId())
    }
}
