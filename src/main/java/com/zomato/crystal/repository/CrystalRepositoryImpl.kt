/*
 * Sends the tracking page's requests through a Retrofit CrystalService and routes each answer to
 * the caller's listener. Calls that return raw json (the page, an api action, a submit) go through
 * RawCallback into a CrystalResponseParser around the caller's CrystalResponseListener, while
 * typed calls use their own callbacks. Json post bodies are turned into forms by formBody, one
 * field per top-level key. The only state is the service, so calls may run in any order.
 */
package com.zomato.crystal.repository

import com.google.gson.JsonObject
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalStatusData
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.InstructionListener
import com.zomato.crystal.data.OtofClaimResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response
import java.net.URLDecoder

/** CrystalRepository over CrystalService: raw page answers go through CrystalResponseParser. */
class CrystalRepositoryImpl(
    private val service: CrystalService = RetrofitHelper.createService(CrystalService::class.java, "Zomato"),
) : CrystalRepository {

    /** A call the server refused (its answer's status "failed"), with the server's message. */
    class RefusedCallException(message: String) : Exception(message)

    /** Hands a raw json answer on to a NetworkCallback, as CrystalResponseParser expects; a refusal fails with its message. */
    private class RawCallback(val callback: NetworkCallback<Any>) : APICallback<Any>() {
        /**
         * A refusal is checked before the HTTP outcome, so a refused call that came back with a
         * 2xx code still fails.
         */
        override fun onResponseImpl(call: Call<Any>, response: Response<Any>) {
            val body = response.body()
            // For a body {"response": {"status": "failed", "message": "Already rated"}} this gives
            // "Already rated"; a failed status without a string message gives null, and the answer
            // then passes as a success.
            val refusal = ((body as? Map<*, *>)?.get("response") as? Map<*, *>)?.takeIf { it["status"] == "failed" }?.get("message") as? String
            when {
                refusal != null -> callback.onFailure(RefusedCallException(refusal))
                // A non-2xx code or an empty body fails with a null error.
                response.isSuccessful && body != null -> callback.onSuccess(body)
                else -> callback.onFailure(null)
            }
        }

        override fun onFailureImpl(call: Call<Any>, t: Throwable) {
            callback.onFailure(t)
        }
    }

    /**
     * For {"a":"x","b":{"c":2}} the form gets a=x (the string without its quotes) and b={"c":2}
     * (nested json kept as text); null or blank json gives an empty form.
     */
    private fun formBody(json: String?): FormBody {
        val builder = FormBody.Builder()
        if (!json.isNullOrBlank()) {
            BaseGsonParser.getGson("Zomato").fromJson(json, JsonObject::class.java)?.entrySet()?.forEach { (k, v) -> builder.add(k, if (v.isJsonPrimitive) v.asString else v.toString()) }
        }
        return builder.build()
    }

    /**
     * Both outcomes are ignored, so a failed status post goes unnoticed.
     */
    override fun setStatusMessage(pageId: String, status: String) {
        service.setStatusMessage(pageId, status).enqueue(CrystalStatusCallback(object : NetworkCallback<CrystalStatusData> {
            override fun onSuccess(response: CrystalStatusData) {}
            override fun onFailure(t: Throwable?) {}
        }))
    }

    /**
     * Query params are parsed from the URL-decoded get params (none when they are null) and then
     * merged with the version map, which wins on a shared key. The form holds the post body's
     * fields, followed by postback_params when set.
     */
    override fun performApiCall(actionData: CrystalActionApiData, listener: CrystalResponseListener, source: ApiCallActionListener?) {
        val query = NetworkUtils.getQueryMap(URLDecoder.decode(actionData.getParams ?: "", "UTF-8"))
        query.putAll(NetworkUtils.getVersionMap())
        val body = FormBody.Builder().apply {
            // value(i) returns the decoded value and add encodes it again, so each field passes
            // through unchanged.
            formBody(actionData.postBody).let { for (i in 0 until it.size) add(it.name(i), it.value(i)) }
            actionData.postbackParams?.let { add("postback_params", it) }
        }.build()
        service.getCrystalPage(body, query).enqueue(RawCallback(CrystalResponseParser(listener)))
    }

    override fun handleApiAction(apiAction: ApiCallActionData?, callback: CrystalResponseListener) {
        val url = apiAction?.url
        // Without a URL no request is made and the listener gets a null error.
        if (url.isNullOrEmpty()) {
            callback.onError(null)
            return
        }
        service.callApiAction(url, formBody(apiAction.postBody)).enqueue(RawCallback(CrystalResponseParser(callback)))
    }

    override fun loadInstructions(crystalPageId: String, instructions: ArrayList<*>, listener: InstructionListener) {
        // All instructions go as a single json-string form field.
        service.postInstructions(crystalPageId, BaseGsonParser.toJson(instructions, "Zomato")).enqueue(InstructionCallback(listener))
    }

    override fun processInstruction(crystalPageId: String, instruction: InstructionData, listener: InstructionListener) {
        // A single instruction takes the same path as a one-element list.
        loadInstructions(crystalPageId, arrayListOf(instruction), listener)
    }

    override fun claimOtof(orderId: String, otofId: String, callback: NetworkCallback<OtofClaimResponse.Container>) {
        service.claimOtof(orderId, otofId).enqueue(OtofClaimCallback(callback))
    }

    override fun sendAck(ackUrl: String, callback: AckCallback) {
        service.sendAck(ackUrl).enqueue(AckResponseCallback(callback))
    }

    override fun fetchFallback(url: String, method: String, payload: String, callback: CrystalResponseListener, contentType: String?) {
        // Any method other than GET, in any letter case, posts the payload, typed as json unless a
        // content type is given.
        val call = if (method.equals("GET", true)) service.getFallback(url)
        else service.postFallback(url, payload.toRequestBody((contentType ?: "application/json").toMediaTypeOrNull()))
        call.enqueue(CrystalFallbackCallback(callback))
    }

    override fun submitPayload(params: HashMap<String, Any?>, payload: HashMap<String, Any?>, crystalResponseListener: CrystalResponseListener) {
        // Null params are dropped and the rest are turned into strings: {"page":2,"x":null} gives
        // page=2.
        val query = params.filterValues { it != null }.mapValues { it.value.toString() }
        val body: RequestBody = BaseGsonParser.toJson(payload, "Zomato").toRequestBody("application/json".toMediaTypeOrNull())
        service.submitPayload(query, body).enqueue(RawCallback(CrystalResponseParser(crystalResponseListener)))
    }
}
