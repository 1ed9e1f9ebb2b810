package com.library.zomato.ordering.preferences.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.library.zomato.ordering.menucart.rv.viewholders.ActionClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.DispatchClickListener
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7

/** The sheet where the user sets ordering preferences (one choice of [URL]'s list); its view model hears how it was dismissed. */
class UserPreferenceBottomSheetFragment : BaseBottomSheetProviderFragment() {

    class ViewModel {
        /** How the sheet was last closed ("cross", ...). */
        var dismissSource: String? = null
            private set

        /** The server's answer to the last save (its status and message); null while saving. */
        val saveResult = MutableLiveData<Pair<Boolean, String?>?>()

        fun handleDismiss(source: String) {
            dismissSource = source
        }

        /** Saves the preferences picked in [items] (their ids, as "preferences") by posting the button's API action. */
        fun savePreference(apiCallActionData: ApiCallActionData, items: List<UniversalRvData>?) {
            val picked = items.orEmpty().filterIsInstance<ZRadioButton7Data>().filter { it.isSelected == true }.mapNotNull { it.id }
            saveResult.value = null
            val request = apiCallActionData.copy(additionalPostParams = "preferences=" + picked.joinToString(","))
            ClickActionApiOnTapExecutionHelper.executeApiCall(null, request, object : NetworkCallback<Any> {
                override fun onSuccess(response: Any?) {
                    val body = (response as JsonElement).asJsonObject
                    saveResult.value = (body.get("status")?.asString == "success") to body.get("message")?.asString
                }

                override fun onFailure(t: Throwable?) {
                    saveResult.value = false to null
                }
            })
        }
    }

    var viewModel: ViewModel? = ViewModel()

    /** Shown while the preferences are being saved. */
    lateinit var progressBar: android.view.View

    /** The sheet's save button. */
    lateinit var bottomButton: ZButton

    /** The list of preferences. */
    var adapter: UniversalAdapter? = UniversalAdapter(listOf(RadioButtonVRType7(null)))

    /** The sheet's title, and the server's answer to a save. */
    lateinit var titleView: TextView
    lateinit var messageView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        titleView = TextView(context)
        messageView = TextView(context)
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        bottomButton = ZButton(context).apply { setOnClickListener(ActionClickListener(this@UserPreferenceBottomSheetFragment, 14)) }
        val close = Button(context).apply {
            setText(com.application.zomato.R.string.user_preference_close)
            setOnClickListener(DispatchClickListener(this@UserPreferenceBottomSheetFragment, 10))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(close)
            addView(titleView)
            addView(RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter })
            addView(messageView)
            addView(progressBar)
            addView(bottomButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.saveResult?.observe(viewLifecycleOwner) { result ->
            progressBar.visibility = if (result == null) View.VISIBLE else View.GONE
            messageView.text = result?.second
            if (result?.first == true) dismiss()
        }
        ClickActionApiOnTapExecutionHelper.executeApiCall(null, ApiCallActionData(url = URL), object : NetworkCallback<Any> {
            override fun onSuccess(response: Any?) {
                val page = Gson().fromJson(response as JsonElement, PreferencesPage::class.java)
                titleView.text = page.title
                adapter?.setItems(page.items.orEmpty())
                bottomButton.setButtonData(page.button)
            }

            override fun onFailure(t: Throwable?) {
                messageView.setText(com.application.zomato.R.string.user_preference_load_failed)
            }
        })
    }

    /** A sheet that its own page shows closes that page with it. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? UserPreferenceBottomSheetActivity)?.finish()
    }

    /** The sheet as the server sends it: its title, its choices and its save button. */
    class PreferencesPage(val title: String? = null, val items: List<ZRadioButton7Data>? = null, val button: ButtonData? = null)

    companion object {
        const val URL = "user/preferences"
    }
}
