/*
 * The note and picked suggestions are kept in fields, and instructionSaveLiveData is recomputed
 * after every change to either. On save they are posted as a form holding the page id and a JSON
 * list of InstructionData. The fragment sends typed text through handleFormField and suggestion
 * taps through handleChooseSnippetItem. progressLiveData is raised before the request, and the
 * answer goes to InstructionVMCallback. The recording methods only switch recordingStateLD between
 * 1 and 0 and send click events.
 */
package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.library.zomato.jumbo2.Jumbo
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.InstructionResponse
import com.zomato.crystal.repository.CrystalService
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The instructions of the order on tracking page [crystalPageId]: a typed note and picked
 * suggestions, saved to the server; its answer is read by [InstructionVMCallback]. The voice note
 * recorder only keeps its state: no device records here.
 */
class InstructionVMImpl(
    private val crystalPageId: String,
    private val service: CrystalService = RetrofitHelper.createService(CrystalService::class.java, null),
) : ViewModel(), InstructionVM {

    override val instructionTitleLiveData = MutableLiveData<String>()
    override val instructionNoteLiveData = MutableLiveData<String>()
    override val instructionSuggestionLiveData = MutableLiveData<List<String>>()
    override val instructionHintLiveData = MutableLiveData<String>()
    override val instructionSaveLiveData = MutableLiveData<Boolean>()
    override val instructionPromptLiveData = MutableLiveData<String>()
    override val errorLiveData = MutableLiveData<String>()
    override val instructionErrorLiveData = MutableLiveData<String>()
    override val instructionEventLiveData = MediatorLiveData<ActionItemData>()
    override val instructionResponseLiveData = MediatorLiveData<CommonsResult<InstructionResponse>>()

    /**
     * These fields are outside InstructionVM, and showFailureToast exposes failureToastLiveData as
     * read-only.
     */
    val progressLiveData = MutableLiveData<CommonsResult<Boolean>>()
    val failureToastLiveData = MutableLiveData<CommonsResult<Boolean>>()
    val instructionTextLiveData = MutableLiveData<CommonsResult<String>>()
    val errorEvent = MutableLiveData<CommonsResult<Boolean>>()

    override val showFailureToast: LiveData<CommonsResult<Boolean>> get() = failureToastLiveData
    override val showShimmerLiveData = MutableLiveData(false)

    /**
     * The value is set to 1 when the record button is pressed and to 0 when it is released, and
     * onAudioStateChanged reads it.
     */
    override val recordingStateLD = MutableLiveData(0)
    override val recordedFileLD = MutableLiveData<String?>()

    /** The typed note, and the picked suggestions by id. */
    private var note: String = ""
    /**
     * A LinkedHashMap keeps the picks in tap order, so both the suggestion list and the posted
     * instructions follow that order.
     */
    private val pickedSuggestions = LinkedHashMap<String, String>()

    override fun handleActionItem(actionItem: ActionItemData?) {
        // A null action is dropped and never reaches observers.
        actionItem?.let { instructionEventLiveData.value = it }
    }

    override fun handleFormField(data: FormFieldData) {
        // Any field that is not a TextFieldData, or has no text, resets the note to empty.
        note = (data as? TextFieldData)?.text?.text.orEmpty()
        instructionNoteLiveData.value = note
        // A blank note does not count. For example, a note of "   " with no picks gives false.
        instructionSaveLiveData.value = note.isNotBlank() || pickedSuggestions.isNotEmpty()
    }

    override fun handleChooseSnippetItem(snippetItem: ChooseSnippetItemData) {
        // An item without an id cannot be picked.
        val id = snippetItem.id ?: return
        // This acts as a toggle: remove returns the stored title when the item was already picked,
        // and otherwise the title, or empty if missing, is added.
        if (pickedSuggestions.remove(id) == null) pickedSuggestions[id] = snippetItem.title?.text.orEmpty()
        // The item's own selected flag is rewritten from the map, so the item and the map stay in
        // step.
        snippetItem.isSelected = pickedSuggestions.containsKey(id)
        instructionSuggestionLiveData.value = pickedSuggestions.values.toList()
        instructionSaveLiveData.value = note.isNotBlank() || pickedSuggestions.isNotEmpty()
    }

    /** Posts the picked suggestions and the note as the order's instructions. */
    override fun onInstructionSaveClicked() {
        // Picks come first, followed by the trimmed note as one entry with id "note". For example,
        // pick a:"Ring bell" and note " no onions " give [a/Ring bell, note/no onions].
        val instructions = pickedSuggestions.map { InstructionData(it.key, it.value) } +
            listOfNotNull(note.takeIf { it.isNotBlank() }?.let { InstructionData("note", it.trim()) })
        if (instructions.isEmpty()) {
            instructionErrorLiveData.value = "Add an instruction first"
            return
        }
        // Progress is raised before the request, so the fragment disables the button until
        // progress changes again.
        progressLiveData.value = CommonsResult(true)
        val body = FormBody.Builder()
            .add("crystal_page_id", crystalPageId)
            .add("instructions", Gson().toJson(instructions))
            .build()
        val callback = InstructionVMCallback(this)
        // In Retrofit, onResponse fires for any HTTP answer, including error codes, and body() is
        // then null. InstructionVMCallback therefore has to cope with a null result.
        service.callApiAction(INSTRUCTIONS_PATH, body).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) = callback.onSuccess(response.body())

            // This path is taken for network or conversion failures, where no HTTP answer was
            // read.
            override fun onFailure(call: Call<Any>, t: Throwable) = callback.onFailure(t)
        })
    }

    override fun clearInstructionInput() {
        // The error text and any request already sent are left as they are.
        note = ""
        pickedSuggestions.clear()
        instructionNoteLiveData.value = ""
        instructionSuggestionLiveData.value = emptyList()
        instructionSaveLiveData.value = false
    }

    override fun trackAudioViewClickEvent(eventName: String) {
        // The page id goes with every audio click event.
        Jumbo.sendEvent(eventName, "instructions", crystalPageId, null, "click")
    }

    override fun onRecordButtonPressed() {
        recordingStateLD.value = 1
    }

    override fun onRecordButtonReleased() {
        recordingStateLD.value = 0
    }

    override fun onAudioStateChanged() {
        // The event depends on whether press or release ran last before this call.
        trackAudioViewClickEvent(if (recordingStateLD.value == 1) "audio_recording" else "audio_stopped")
    }

    companion object {
        const val INSTRUCTIONS_PATH = "gw/crystal/instructions"
    }
}
