/* Stand-in server (see AppServer): gold unlocks. Each unlock of a flow gets the next code of that flow; a flow without entities is refused. */
package server

import com.google.gson.JsonObject

object FeatEndpoints {

    /** How many times each unlock flow was unlocked, by flow id. */
    @Suppress("UNCHECKED_CAST")
    val unlocks: MutableMap<String, Int>
        get() = AppServer.state.getOrPut("gold.unlocks") { java.util.concurrent.ConcurrentHashMap<String, Int>() } as MutableMap<String, Int>

    fun register() {
        AppServer.route("POST", "/gold/unlock") { r ->
            val flowId = r.form["flow_id"]
            val entities = r.form["entities"]
            val body = JsonObject()
            if (flowId.isNullOrEmpty() || flowId == "0" || entities.isNullOrEmpty()) {
                body.addProperty("status", "failed")
                body.addProperty("message", "Nothing to unlock")
            } else {
                val count = unlocks.merge(flowId, 1, Int::plus)!!
                body.addProperty("status", "success")
                body.addProperty("unlock_code", "G$flowId-$count")
            }
            Reply(200, body.toString())
        }
    }
}
