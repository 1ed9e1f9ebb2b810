/* Stand-in for the shrunk unnamed.FeedSdk: the reviews feed kit's entry, holding the hooks the host app hands it at start (none in this build). */
package unnamed

object FeedSdk {
    /** The host's side of the feed (photo viewer, navigation), or null when the host handed none. */
    @JvmStatic
    var communicator: Any? = null
}
