/*
 * Checks the communicator that ChatSdk hands out at start: its type, the chat token and user id it
 * derives from stored preferences and the server, and the staging server and user name it reports.
 * The tests change only preference values, so each assert shows how one stored value steers a
 * result.
 */
package com.zomato.chatsdk.init

import com.zomato.commons.helpers.BasePreferencesManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule

/** The chat SDK's bridge to the app, as the application sets it up at its start. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatSdkInitImplTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun signedInUserGetsAChatTokenFromTheServerAndAGuestNone() = runBlocking {
        val communicator = ChatSdk.getCommunicator()
        assertTrue(communicator is ChatSdkInitImpl)
        // No uid has been stored yet, so no token comes back.
        assertNull(communicator.fetchChatToken())
        BasePreferencesManager.putInt(42, "uid")
        val token = communicator.fetchChatToken()
        // The server keeps the token it issued for user 42 under this state key, and the
        // communicator returns that same value.
        assertEquals(AppServer.state["chat.token.42"], token?.token)
        // The stored int uid comes back as a string.
        assertEquals("42", communicator.getUserId())
    }

    /** Empty unless chat config is on; then the stored server, or aa101. */
    @Test
    fun stagingServerFollowsTheChatConfigSwitch() {
        val communicator = ChatSdk.getCommunicator()
        assertEquals("", communicator.stagingServer)
        BasePreferencesManager.putBoolean("chat_config_enabled", true)
        assertEquals("aa101", communicator.stagingServer)
        BasePreferencesManager.putString("chat_staging_server", "aa202")
        assertEquals("aa202", communicator.stagingServer)
        assertEquals("Customer", communicator.getUserName())
    }
}
