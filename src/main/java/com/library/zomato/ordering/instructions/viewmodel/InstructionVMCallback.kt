/*
 * Handles the result of an instruction API call for InstructionVMImpl. Both outcomes first turn
 * off progress. On success it re-serialises the untyped payload with Gson and parses it into
 * InstructionCommonResponse. It then sets exactly one LiveData: the failure toast, the parsed
 * response, or empty instruction text.
 */
package com.library.zomato.ordering.instructions.viewmodel

import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.common.CommonsResult
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.ui.atomiclib.data.action.ApiCallback

class InstructionVMCallback(
    val viewModel: InstructionVMImpl,
) :
    ApiCallback {

    override fun onSuccess(
        data: Any?,
    ) {
        viewModel.progressLiveData.value = CommonsResult(false)
        if (data == null) {
            viewModel.failureToastLiveData.value = CommonsResult(true)
            return
        }
        // Round-tripping through a JSON tree maps whatever object the call produced, such as a
        // map, onto the typed class.
        val webOrderResponse = CommonsKitHelper.parseJson(
            InstructionCommonResponse::class.java,
            CommonsKitHelper.getGson().toJsonTree(data).getAsJsonObject()
                .toString(),
        ) as InstructionCommonResponse?
        val instructionResponse =
            webOrderResponse?.instructionResponse
        // Status is checked first, so a "failed" reply that also carries a response still only
        // shows the toast.
        if (webOrderResponse?.status == "failed") {
            viewModel.failureToastLiveData.value = CommonsResult(true)
        } else if (instructionResponse != null) {
            viewModel.instructionResponseLiveData.value =
                CommonsResult(instructionResponse)
        } else {
            viewModel.instructionTextLiveData.value = CommonsResult("")
        }
    }

    override fun onFailure(
        throwable: Throwable,
    ) {
        viewModel.progressLiveData.value = CommonsResult(false)
        viewModel.failureToastLiveData.value =
            CommonsResult(true)
    }
}
