/*
 * Uploads a batch of media files in parts and returns, for each file that succeeds, the data
 * needed to complete its multipart upload. One initiate call covers the whole list and returns a
 * key and upload ID per file, matched to mediaList by position. Each file is then read in
 * fixed-size chunks, and part descriptors are sent to get one URL per part. The chunks go to those
 * URLs concurrently in the caller's scope through the second service. ETags from those responses
 * are paired with part numbers, and files that fail along the way are skipped, so the result can
 * be shorter than the input.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedPart
import com.zomato.chatsdk.chatcorekit.network.request.InitiateUploadRequest
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.PartFile
import com.zomato.chatsdk.chatcorekit.network.request.PartUploadRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.ApiResponseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import kotlin.math.ceil

class MediaUploadHelperImpl(private val chatCoreApiService: ChatCoreApiService, private val chatNormalClientService: ChatCoreApiService) {
    suspend fun uploadMediaFile(
        job: Job,
        scope: CoroutineScope,
        mediaList: ArrayList<MediaFile>
    ): ArrayList<MediaUploadedData> {
        val result = ArrayList<MediaUploadedData>()
        if(mediaList.size <= 0) {
            return result
        }

        val initiateUploadResponse = ChatCoreBaseResponse.execute({
            chatCoreApiService.requestInitiateUpload(InitiateUploadRequest(mediaList))
        }, 3) ?: return result

        // A failed initiate or an inactive job ends the whole batch with an empty result.
        if(initiateUploadResponse.status != ChatCoreApiStatus.SUCCESS || !job.isActive) {
            return result
        }
        ApiResponseHelper.validate(initiateUploadResponse)
        val data = initiateUploadResponse.data ?: return result
        val filesList = data.filesList ?: return result
        // Server entries are matched to local media by index, so an entry with no media at that
        // position produces no chunk data and is skipped.
        for((index, file) in filesList.withIndex()) {
            val media = mediaList.getOrNull(index)
            val uri = media?.mediaUri
            val key = file.key
            val uploadId = file.uploadID
            val chunkData = uri?.let { ChatUtils.readFileChunks(ChatConstants.DEFAULT_CHUNK_SIZE, it) }
            val chunkList = ArrayList<PartFile>()
            chunkData?.let { chunks ->
                val chunkCount = ceil(chunks.second/(ChatConstants.DEFAULT_CHUNK_SIZE * 1.0)).toInt()
                for(i in 0 until chunkCount) {
                    if(key != null && uploadId != null) {
                        val number = i+1
                        // The last part only carries what is left over after the full-size parts
                        val leftOvers = (chunks.second % ChatConstants.DEFAULT_CHUNK_SIZE)
                        // For the 25-byte case, parts 1 and 2 are sized 10 and part 3 is sized 5.
                        // With a size of exactly 20, leftOvers is 0, so every part uses the full
                        // size.
                        val chunkSize = if(i+1 == chunkCount && leftOvers > 0) leftOvers else ChatConstants.DEFAULT_CHUNK_SIZE
                        chunkList.add(PartFile(key, number, uploadId, chunkSize, null))
                    }
                }
            }
            // Pairs the raw chunks with their part descriptors. A file with no URI or no readable
            // data moves on to the next file.
            val requestData = chunkData?.run data@{
                Pair(first, chunkList)
            } ?: continue

            val partsUploadResponse = ChatCoreBaseResponse.execute({
                chatCoreApiService.requestPartUpload(
                    PartUploadRequest(requestData.second)
                )
            }, 3)
            ApiResponseHelper.validate(partsUploadResponse)
            // Unlike the initiate step, a failure here only skips this file.
            if(partsUploadResponse.status != ChatCoreApiStatus.SUCCESS || !job.isActive) {
                continue
            }
            val detailedPartResponse = ArrayList<Deferred<Response<*>>>()
            for((index, chunk) in requestData.first.withIndex()) {
                val partNumber = index + 1
                // Each part number must match exactly one entry in the returned requests.
                val partsResponse = partsUploadResponse.data?.requests?.single { it.partNumber == partNumber}
                val url = partsResponse?.url
                url?.run {
                    // Parts are started without waiting, so all chunks of a file upload in
                    // parallel. awaitAll below suspends until every part finishes.
                    detailedPartResponse.add(scope.async {
                        chatNormalClientService.uploadMediaPart(url, chunk.toRequestBody(media?.contentType?.toMediaTypeOrNull()))
                    })
                }
            }
            val finalResponse = if(detailedPartResponse.isEmpty()) {
                listOf<Response<*>>()
            } else {
                detailedPartResponse.awaitAll()
            }
            val eTagList = arrayListOf<String>()
            finalResponse.forEach {
                val eTag = it.raw().header("ETag")
                // The ETag header is quoted, so splitting "\"abc\"" on quotes gives ["", "abc",
                // ""], and index 1 yields abc.
                eTag?.split("\"")?.getOrNull(1)?.run { eTagList.add(this) }
            }
            // A count mismatch means some part had no URL or no ETag, and the file is left out of
            // the result.
            if(eTagList.size != requestData.second.size) {
                //Chunk uploading failed
            } else {
                val mediaUploadData = ArrayList<CompleteUploadedPart>().apply {
                    // ETags are taken by index. This relies on awaitAll keeping the order the
                    // parts were started, which matches part numbers 1..n.
                    for((index, part) in requestData.second.withIndex()) {
                        add(CompleteUploadedPart(
                            partNumber = part.partNumber,
                            eTag = eTagList[index]
                        ))
                    }
                }
                val contentType = media?.contentType
                val mediaKey = media?.key
                // The file is reported only when the upload ID, content type and media key are all
                // present.
                if(uploadId != null && contentType != null && mediaKey != null)
                    result.add(
                        MediaUploadedData(
                            key = mediaKey,
                            uploadId = uploadId,
                            parts = mediaUploadData,
                            contentType = contentType
                        )
                    )
            }
        }
        return result
    }
}
