/* Stand-in server (see AppServer): the endpoints that the app's jobs call, registered at its start. */
package server

object Endpoints {
    fun register() {
    }
}
