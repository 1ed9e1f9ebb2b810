/*
 * The page's views are built in code and bound to an InstructionVMImpl, which is made in onCreate
 * from the page id argument through a custom factory. Typed text flows to the view model through
 * handleFormField. In return its LiveData set the title, enable or disable saving, show errors and
 * a failure toast, and close the page once a save response arrives. Create the fragment with
 * newInstance so the page id is in its arguments. The static helpers read views that exist only
 * after onCreateView.
 */
package com.library.zomato.ordering.instructions.view

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * The cooking and delivery instructions of a placed order (tracking page [ARG_CRYSTAL_PAGE_ID]):
 * a note typed by the user and the picked suggestions, saved through [InstructionVMImpl]. A save
 * that the server takes closes the page.
 */
class InstructionsFragment : Fragment() {

    /**
     * This is null until onCreate, and the save button and onCloseClicked reach it through ?., so
     * they do nothing before then.
     */
    var viewModel: InstructionVMImpl? = null
        private set

    /**
     * These are assigned in onCreateView. Reading one earlier, for example from handleImageData
     * before the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var titleView: ZTextView
    lateinit var headerImage: ImageView
    lateinit var noteInput: EditText
    lateinit var errorView: ZTextView
    lateinit var saveButton: ZButton
    /**
     * This field belongs to the fragment rather than its view. Rows set through setData therefore
     * survive a view rebuild and are attached to the new RecyclerView.
     */
    val adapter = UniversalAdapter(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty page id rather than null, and that id is what the
        // view model later posts.
        val pageId = arguments?.getString(ARG_CRYSTAL_PAGE_ID).orEmpty()
        // A factory is needed because InstructionVMImpl takes the page id in its constructor. The
        // ViewModelProvider store is scoped to this fragment, so after a configuration change the
        // same instance comes back and the factory is not called again.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = InstructionVMImpl(pageId) as T
        })[InstructionVMImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        headerImage = ImageView(context).apply { visibility = View.GONE }
        titleView = ZTextView(context)
        noteInput = EditText(context).apply { hint = "Add a note for the restaurant or rider" }
        errorView = ZTextView(context).apply { visibility = View.GONE }
        saveButton = ZButton(context).apply {
            text = "Save"
            // The button starts disabled. instructionSaveLiveData enables it once there is a
            // non-blank note or a picked suggestion.
            isEnabled = false
            setOnClickListener { viewModel?.onInstructionSaveClicked() }
        }
        root.addView(headerImage)
        root.addView(titleView)
        // This view starts hidden until renderStickySnippet receives data.
        stickySnippetView = ZTextView(context).apply { visibility = View.GONE }.also { root.addView(it) }
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InstructionsFragment.adapter
        })
        root.addView(noteInput)
        root.addView(errorView)
        root.addView(saveButton)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model no watcher or observer is attached, so the save button stays
        // disabled.
        val vm = viewModel ?: return
        noteInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any keystroke hides the last error before the text is sent on.
                errorView.visibility = View.GONE
                // The full text is sent on every change, so the view model always holds the
                // current note and recomputes the save flag from it.
                vm.handleFormField(TextFieldData(text = TextData(s?.toString())))
            }
        })
        vm.instructionTitleLiveData.observe(viewLifecycleOwner) { titleView.text = it }
        // A null value counts as not savable.
        vm.instructionSaveLiveData.observe(viewLifecycleOwner) { saveButton.isEnabled = it == true }
        vm.instructionErrorLiveData.observe(viewLifecycleOwner) {
            errorView.text = it
            errorView.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The button stays disabled while progress is true. Once progress clears, the button is
        // enabled only if saving is still allowed; for example, progress false and save true gives
        // enabled. peekContent reads the progress without marking it handled.
        vm.progressLiveData.observe(viewLifecycleOwner) { saveButton.isEnabled = it.peekContent() != true && vm.instructionSaveLiveData.value == true }
        vm.showFailureToast.observe(viewLifecycleOwner) {
            // A null or false content shows no toast.
            if (it.getContentIfNotHandled() == true) Toast.makeText(activity, "Could not save the instructions", Toast.LENGTH_SHORT).show()
        }
        // Any non-null response content closes the page, whatever the server put in it. Closing
        // also clears the input in the view model.
        vm.instructionResponseLiveData.observe(viewLifecycleOwner) { if (it.getContentIfNotHandled() != null) onCloseClicked() }
        vm.instructionEventLiveData.observe(viewLifecycleOwner) { handleActionItemClick(this, it) }
    }

    /** The pick-one snippet pinned over the page's list: its title, hidden while the page sends none. */
    var stickySnippetView: ZTextView? = null

    fun renderStickySnippet(data: ChooseOneSnippetType1Data?) {
        val view = stickySnippetView ?: return
        view.visibility = if (data == null) View.GONE else View.VISIBLE
        // The title is set only when data is present. A null data hides the view but leaves its
        // old text in place.
        data?.let { ViewUtils2.setTextData(view, ZTextData.create(24, it.title)) }
    }

    /** Shows the snippets of the page (suggestions and the like) in its list. */
    fun setData(items: List<UniversalRvData>) {
        // This changes the adapter's own list in place, then redraws every row.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /** Leaves the page; what was typed and not saved is dropped. */
    fun onCloseClicked() {
        // Clearing first means the view model, which outlives the view, keeps no stale note or
        // picks.
        viewModel?.clearInstructionInput()
        // Without an attached activity, only the clearing happens.
        activity?.onBackPressed()
    }

    companion object {
        const val ARG_CRYSTAL_PAGE_ID = "crystal_page_id"

        @JvmStatic
        fun newInstance(crystalPageId: String) = InstructionsFragment().apply {
            arguments = Bundle().apply { putString(ARG_CRYSTAL_PAGE_ID, crystalPageId) }
        }

        /** The page's header image; without a url the header stays hidden. */
        @JvmStatic
        fun handleImageData(fragment: InstructionsFragment, imageData: ImageData?) {
            // Visibility is decided from the url alone. The image data is still passed to the
            // loader in both cases.
            fragment.headerImage.visibility = if (imageData?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
            ViewUtils2.loadImage(fragment.headerImage, imageData)
        }

        /** A tapped action of the page: "dismiss" closes it, any other goes to the app's resolver. */
        @JvmStatic
        fun handleActionItemClick(fragment: InstructionsFragment?, actionItem: ActionItemData?) {
            // Nothing happens when the fragment is null or detached, and that includes "dismiss".
            val host = fragment?.activity ?: return
            // A null actionItem is not "dismiss", so it reaches the resolver as null.
            if (actionItem?.actionType == "dismiss") {
                fragment.onCloseClicked()
            } else {
                com.zomato.android.zcommons.init.ZCommonsInit.communicator.resolveActionItem(actionItem, host, host)
            }
        }
    }
}
