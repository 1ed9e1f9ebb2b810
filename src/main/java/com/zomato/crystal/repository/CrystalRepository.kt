/*
 * Declares the data-layer operations behind Crystal pages: API actions, instruction loading and
 * processing, claims, acknowledgements, fallback fetches and payload submission. Apart from
 * setStatusMessage, each operation takes a listener or callback and returns Unit, so results
 * arrive asynchronously; the callback classes in this package convert Retrofit results into those
 * listener calls.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.NetworkCallback
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.InstructionListener
import com.zomato.crystal.data.OtofClaimResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import java.io.UnsupportedEncodingException

interface CrystalRepository {
    fun setStatusMessage(pageId: String, status: String)

    /**
     * As in the page controller, the checked UnsupportedEncodingException is declared for Java
     * callers.
     */
    @Throws(UnsupportedEncodingException::class)
    fun performApiCall(
        actionData: CrystalActionApiData,
        listener: CrystalResponseListener,
        source: ApiCallActionListener?,
    )

    fun handleApiAction(
        apiAction: ApiCallActionData?,
        callback: CrystalResponseListener,
    )

    fun loadInstructions(crystalPageId: String, instructions: ArrayList<*>, listener: InstructionListener)

    fun processInstruction(crystalPageId: String, instruction: InstructionData, listener: InstructionListener)

    /**
     * The callback receives the whole OtofClaimResponse.Container, the same type OtofClaimCallback
     * forwards, not an unwrapped inner response.
     */
    fun claimOtof(orderId: String, otofId: String, callback: NetworkCallback<OtofClaimResponse.Container>)

    /**
     * AckResponseCallback matches this AckCallback: it reports onSuccess(null) on any response and
     * stays silent on failure.
     */
    fun sendAck(
        ackUrl: String,
        callback: AckCallback,
    )

    fun fetchFallback(
        url: String,
        method: String,
        payload: String,
        callback: CrystalResponseListener,
        contentType: String?,
    )

    fun submitPayload(
        params: HashMap<String, Any?>,
        payload: HashMap<String, Any?>,
        crystalResponseListener: CrystalResponseListener,
    )
}
