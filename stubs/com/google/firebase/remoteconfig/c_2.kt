// Stands in for Remote Config's activation state under its shrunk name (c_2): the activated
// config's cache (d: its cached task c and its storage b, which a() clears) and the A/B testing
// hand-off (b) that the activated experiments go to; j turns the experiments' JSON into maps.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.abt.FirebaseABTesting
import org.json.JSONArray

class c_2(@JvmField val d: CacheClient, @JvmField val b: FirebaseABTesting?) {

    /** The activated config: a task of its last value (c) over its storage (b). */
    class CacheClient(@JvmField val b: Storage) {
        @JvmField
        var c: Task<*>? = null
    }

    /** Where the activated config is kept; a() clears it. */
    class Storage {
        @JvmField
        var json: String? = null

        @Synchronized
        fun a() {
            json = null
        }
    }

    companion object {
        /** Each experiment object of [experiments] as a map of its keys to their string values. */
        @JvmStatic
        fun j(experiments: JSONArray): List<Map<String, String>> {
            val list = ArrayList<Map<String, String>>()
            for (i in 0 until experiments.length()) {
                val experiment = experiments.getJSONObject(i)
                val map = HashMap<String, String>()
                val keys = experiment.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map[key] = experiment.getString(key)
                }
                list.add(map)
            }
            return list
        }
    }
}
