package testsupport

import org.junit.rules.ExternalResource
import server.AppServer

/** Starts the server stand-in before each test and stops it after. */
class AppServerRule : ExternalResource() {
    override fun before() {
        AppServer.start()
    }

    override fun after() {
        AppServer.stop()
    }
}
