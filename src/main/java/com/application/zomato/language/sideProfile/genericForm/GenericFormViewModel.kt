package com.application.zomato.language.sideProfile.genericForm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.genericForm.BaseGenericFormViewModel
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

/**
 * The generic profile form's state: the page's query params, the values the user set
 * ([resultMap], sent with every load and save) and the last load and save answers. A load or save
 * goes LOADING, then SUCCESS when the server's status is "success", else ERROR.
 */
class GenericFormViewModel(
    private val queryParams: Map<*, *>?,
    private val api: GenericFormApi = RetrofitHelper.createService(GenericFormApi::class.java, null)
) : BaseGenericFormViewModel() {

    val resultMap = HashMap<String, String?>()
    /** Values a prefill step handed back (e.g. a picked value), sent with the next loads. */
    val extraApiParams = HashMap<String, String?>()
    val formData = MutableLiveData<Resource<GenericFormResponse>>()
    val saveData = MutableLiveData<Resource<GenericFormResponse>>()

    fun fetchFormData() = call(formData) { api.getForm(params()) }

    override fun onRetryClicked() = fetchFormData()

    /** A prefill step ended: the form loads again with its values. */
    fun onPrefillSuccess() = fetchFormData()

    fun onSaveClicked() {
        if (saveData.value?.status == Resource.Status.LOADING) return
        call(saveData) { api.saveForm(params()) }
    }

    /** The photo goes with the next save. */
    fun removePicture() {
        resultMap[KEY_REMOVE_PHOTO] = "1"
    }

    private fun params(): Map<String, String> {
        val params = HashMap<String, String>()
        queryParams?.forEach { (k, v) -> if (k != null && v != null) params[k.toString()] = v.toString() }
        extraApiParams.forEach { (k, v) -> if (v != null) params[k] = v }
        resultMap.forEach { (k, v) -> if (v != null) params[k] = v }
        return params
    }

    private fun call(target: MutableLiveData<Resource<GenericFormResponse>>, block: suspend () -> GenericFormResponse) {
        target.value = Resource.loading()
        viewModelScope.launch {
            val result = runCatching { block() }
            val response = result.getOrNull()
            target.value = if (response?.status == "success") Resource.success(response)
            else Resource.error(result.exceptionOrNull()?.message ?: response?.message ?: response?.status)
        }
    }

    companion object {
        const val KEY_REMOVE_PHOTO = "remove_photo"
        const val KEY_CHECKED = "checked"
    }
}
