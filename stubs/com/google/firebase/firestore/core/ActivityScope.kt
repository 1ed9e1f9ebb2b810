// Stands in for Firestore's activity scope (Firestore is not served): a headless fragment added to an
// activity runs the callbacks handed to it when the activity stops.
package com.google.firebase.firestore.core

import androidx.fragment.app.Fragment

object ActivityScope {
    /** [fragment] as [type], or null when there is none; a fragment of another type under [tag] is an error. */
    @JvmStatic
    fun <T> a(type: Class<T>, fragment: Any?, tag: String): T? {
        if (fragment == null) return null
        if (!type.isInstance(fragment)) throw IllegalStateException("Fragment with tag '$tag' is a ${fragment.javaClass.name}")
        return type.cast(fragment)
    }

    /** The callbacks to run once, when the activity stops. */
    class CallbackList {
        private val callbacks = ArrayList<Runnable?>()

        @Synchronized
        fun a(callback: Runnable?) {
            callbacks.add(callback)
        }

        fun runAll() {
            val toRun = synchronized(this) { ArrayList(callbacks).also { callbacks.clear() } }
            for (callback in toRun) callback?.run()
        }
    }

    class StopListenerSupportFragment : Fragment() {
        @JvmField
        val a = CallbackList()

        override fun onStop() {
            super.onStop()
            a.runAll()
        }
    }

    /** The framework-fragment form, for a plain activity. */
    @Suppress("DEPRECATION")
    class StopListenerFragment : android.app.Fragment() {
        @JvmField
        val a = CallbackList()

        override fun onStop() {
            super.onStop()
            a.runAll()
        }
    }
}
