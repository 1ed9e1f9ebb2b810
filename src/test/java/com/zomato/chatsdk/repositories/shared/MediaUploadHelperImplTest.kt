/*
 * Uploads two media files through MediaUploadHelperImpl against ChatEndpoints: one real file and
 * one path that was never created. The real file is just over one chunk long, so it must go up in
 * two parts. The server's own record of that upload is used to check each part's number and ETag.
 * The result list shows that the unreadable file is dropped while the readable one still uploads.
 */
package com.zomato.chatsdk.repositories.shared

import android.net.Uri
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ChatEndpoints
import testsupport.AppServerRule

/** A chat media upload in parts, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MediaUploadHelperImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val server = AppServerRule()

    @Test
    fun fileIsUploadedInPartsWithTheirETagsAndAnUnreadableFileIsLeftOut() = runBlocking {
        // DEFAULT_CHUNK_SIZE + 10 bytes gives one full chunk plus a 10-byte tail, which is why
        // parts 1 and 2 are expected below.
        val file = folder.newFile("voice.txt").apply { writeText("a".repeat(ChatConstants.DEFAULT_CHUNK_SIZE + 10)) }
        val media = arrayListOf(
            MediaFile("chat/voice.txt", "text/plain", Uri.fromFile(file)),
            MediaFile("chat/gone.txt", "text/plain", Uri.fromFile(folder.root.resolve("gone.txt"))),
        )
        val service = RetrofitHelper.createService(ChatCoreApiService::class.java, null)
        // The same service is passed as both constructor arguments, and the upload runs in this
        // runBlocking scope under a fresh Job.
        val uploaded = MediaUploadHelperImpl(service, service).uploadMediaFile(Job(), this, media)

        assertEquals(1, uploaded.size)
        val done = uploaded[0]
        assertEquals("chat/voice.txt", done.key)
        val upload = ChatEndpoints.uploads.getValue(done.uploadId)
        assertEquals(listOf(1, 2), done.parts.map { it.partNumber })
        // Each part's ETag must equal the one the server issued for that part number of this
        // upload, in order.
        assertEquals(listOf(upload.parts[1], upload.parts[2]), done.parts.map { it.eTag })
    }
}
