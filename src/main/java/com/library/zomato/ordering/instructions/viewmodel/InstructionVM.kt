/*
 * Declares what an instruction screen's view model offers its UI. It exposes observable LiveData
 * streams for titles, notes, hints, errors, events, shimmer state and parsed responses. It also
 * exposes handler methods the UI calls on user input, such as tapping an action item, editing a
 * form field, picking a snippet, saving or clearing the text.
 */
package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.viewModels.ZCommonsViewModelDelegate
import com.zomato.commons.common.CommonsResult
import com.zomato.crystal.data.InstructionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

interface InstructionVM : ZCommonsViewModelDelegate {
    /**
     * Star projection lets callers read these values as Any? but not set them without a cast.
     */
    val instructionTitleLiveData: MutableLiveData<*>
    val instructionNoteLiveData: MutableLiveData<*>
    val instructionSuggestionLiveData: MutableLiveData<*>
    val instructionHintLiveData: MutableLiveData<*>
    val instructionSaveLiveData: MutableLiveData<*>
    val instructionPromptLiveData: MutableLiveData<*>
    val errorLiveData: MutableLiveData<*>
    val instructionErrorLiveData: MutableLiveData<*>
    val instructionEventLiveData: MediatorLiveData<*>
    val instructionResponseLiveData: MediatorLiveData<CommonsResult<InstructionResponse>>
    val showFailureToast: LiveData<CommonsResult<Boolean>>
    val showShimmerLiveData: LiveData<Boolean>

    fun handleActionItem(actionItem: ActionItemData?)

    fun handleFormField(data: FormFieldData)

    fun handleChooseSnippetItem(snippetItem: ChooseSnippetItemData)

    fun onInstructionSaveClicked()

    fun clearInstructionInput()

    fun trackAudioViewClickEvent(eventName: String)
}
