/*
 * Keeps the form's state in a ChatFormViewModel created in onCreate, the chat text in an EditText
 * built in onCreateView, and picked files in a MediaHandler. Submitting merges the field values
 * with the chat text into one map posted on submittedForm.
 */
package com.zomato.chatsdk.activities.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A form the chat asks the user to fill: its fields' values, a text input, and files picked for it. */
class ChatFormFragment : Fragment() {

    /** The form's values by field id, and its submissions. */
    class ChatFormViewModel : ViewModel() {
        val formState = HashMap<String, String?>()
        val submittedForm = MutableLiveData<Map<String, String?>>()

        fun submitForm(formState: Map<String, String?>, chatInput: String?) {
            // Copies the map and adds the chat text under KEY_CHAT_INPUT, so a field whose id is
            // "chat_input" is overwritten; for example {a=1} with "hi" gives {a=1, chat_input=hi}.
            submittedForm.value = HashMap(formState).apply { put(KEY_CHAT_INPUT, chatInput) }
        }
    }

    /** Files picked for the form, from the picker's result. */
    class MediaHandler {
        val pickedUris = ArrayList<String>()

        fun handleResult(activity: Activity, result: ActivityResult) {
            // Cancelled results, and results arriving while the activity is finishing, are
            // ignored.
            if (result.resultCode != Activity.RESULT_OK || activity.isFinishing) return
            val data = result.data ?: return
            val clip = data.clipData
            // A multi-select pick returns clipData with one URI per item; a single pick returns
            // only data.data.
            if (clip != null) {
                // Each call appends to the list, so results from earlier picks, including
                // duplicate URIs, are kept.
                for (i in 0 until clip.itemCount) pickedUris.add(clip.getItemAt(i).uri.toString())
            } else {
                data.data?.let { pickedUris.add(it.toString()) }
            }
        }
    }

    var viewModel: ChatFormViewModel? = null
    val mediaHandler = MediaHandler()
    private var inputView: EditText? = null
    /**
     * Null until onCreateView has built the input.
     */
    val chatInput: String?
        get() = inputView?.text?.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A plain instance rather than one from ViewModelProvider, so the form state is not kept
        // when the fragment is recreated.
        viewModel = ChatFormViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inputView = EditText(inflater.context)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(inputView)
        }
    }

    companion object {
        const val KEY_CHAT_INPUT = "chat_input"
    }
}
