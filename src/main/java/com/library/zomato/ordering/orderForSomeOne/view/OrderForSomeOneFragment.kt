/*
 * Builds the contact sheet's views in code in onCreateView and wires them to
 * OrderForSomeOneViewModelImpl in onViewCreated. onCreate makes the view model over a repository
 * on the "Zomato" Retrofit, so it exists before any observer is registered. Observers are tied to
 * viewLifecycleOwner, so they stop when the sheet's view goes, not the fragment. Row taps from
 * ContactSectionViewRenderer come back through the Listener methods and go to the view model,
 * except number verification, which goes to the app's communicator with the host activity. A
 * successfully added contact is ticked and put in the list and the form clears; a failure shows
 * its message.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.MultiClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.views.LiveDataDispatcher
import com.library.zomato.ordering.menucart.views.ViewActionRunnable2
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.library.zomato.ordering.orderForSomeOne.repository.OrderForSomeOneRepository
import com.library.zomato.ordering.orderForSomeOne.repository.OrderForSomeOneService
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionViewRenderer
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The "order for someone else" contact sheet: its header, the user's contacts (a tap picks one), a form that adds
 * a contact (the server's refusal shows under it) and the page's bottom button, enabled once a contact is picked.
 */
class OrderForSomeOneFragment : BottomSheetDialogFragment(), ContactSectionViewRenderer.Listener {

    /** The sheet's list; an updated row redraws where it is listed, and a row not listed yet (a contact just added) is added. */
    class ContactsAdapter(listener: ContactSectionViewRenderer.Listener?) : UniversalAdapter(listOf(ContactSectionViewRenderer(listener))) {
        /**
         * indexOf relies on equals, and ContactSectionItem is a plain class, so only the same
         * instance matches; a contact arriving as a new object is appended rather than replacing a
         * row.
         */
        fun updateItem(item: UniversalRvData) {
            val index = items.indexOf(item)
            if (index < 0) addItem(item) else updateItem(index, item)
        }
    }

    /**
     * Set in onCreate; the observers reach it with ?. and so tolerate null.
     */
    var adapter: ContactsAdapter? = null
    var viewModel: OrderForSomeOneViewModelImpl? = null

    /**
     * Created in onCreateView; every use goes through ?., so calls before the view exists change
     * nothing.
     */
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var nameInput: EditText? = null
    var phoneInput: EditText? = null
    var addButton: ZButton? = null
    var failureView: TextView? = null
    var bottomButton: ZButton? = null

    /** The sheet's height as a share of the screen height. */
    var sheetHeightRatio = 0.85f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getFloat returns the given default when the key is absent, so no "sheet_height_ratio"
        // argument keeps 0.85.
        arguments?.getFloat("sheet_height_ratio", sheetHeightRatio)?.let { sheetHeightRatio = it }
        // Built directly, not through a ViewModel provider, so each fragment instance gets its own
        // view model and repository.
        viewModel = OrderForSomeOneViewModelImpl(
            OrderForSomeOneRepository(RetrofitHelper.getRetrofit("Zomato").create(OrderForSomeOneService::class.java))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Views stack top to bottom in the order they are added: title, subtitle, list, name,
        // phone, failure text, add button, bottom button.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        titleView = TextView(context).also { root.addView(it) }
        subtitleView = TextView(context).also { root.addView(it) }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // This fragment is the row listener, so each row tap lands in the Listener methods below.
        adapter = ContactsAdapter(this).also { list.adapter = it }
        root.addView(list)
        nameInput = EditText(context).apply { setHint(R.string.order_for_someone_name_hint) }.also { root.addView(it) }
        phoneInput = EditText(context).apply {
            setHint(R.string.order_for_someone_phone_hint)
            inputType = InputType.TYPE_CLASS_PHONE
        }.also { root.addView(it) }
        // Hidden until an add fails; a later successful add hides it again.
        failureView = TextView(context).apply { visibility = View.GONE }.also { root.addView(it) }
        addButton = ZButton(context).apply {
            setText(R.string.add)
            setOnClickListener { addContact() }
        }.also { root.addView(it) }
        // Hidden until the view model sends the bottom button's data.
        bottomButton = ZButton(context).apply { visibility = View.GONE }.also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(ViewActionRunnable2(2, this, view))
        // Without a view model no observer is registered and the sheet stays empty.
        val vm = viewModel ?: return
        vm.rvDataLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 2))
        // Each new list replaces the adapter's items whole.
        vm.getRvItemsLiveData().observe(viewLifecycleOwner) { adapter?.setItems(it) }
        vm.contactUpdateLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 2))
        // A null contact still hides the failure text and clears both fields; a non-null one is
        // marked selected before insertion so its radio shows ticked.
        vm.addContactLiveData.observe(viewLifecycleOwner) { contact ->
            contact?.let { it.isSelected = true; adapter?.updateItem(it) }
            failureView?.visibility = View.GONE
            nameInput?.text = null
            phoneInput?.text = null
        }
        vm.addContactFailureLiveData.observe(viewLifecycleOwner) { result ->
            failureView?.text = result?.peekContent()?.first
            failureView?.visibility = View.VISIBLE
        }
        vm.getTitleLiveData().observe(viewLifecycleOwner) { titleView?.text = it }
        vm.getSubtitleLiveData().observe(viewLifecycleOwner) { subtitleView?.text = it }
        // Each new button data resets the button's look and click listener, then shows it.
        vm.bottomButtonLiveData.observe(viewLifecycleOwner) {
            bottomButton?.setButtonData(it)
            bottomButton?.setOnClickListener(MultiClickListener(16, it, this))
            bottomButton?.visibility = View.VISIBLE
        }
        // A null value counts as disabled.
        vm.getSubmitEnabledLiveData().observe(viewLifecycleOwner) { bottomButton?.isEnabled = it == true }
    }

    private fun addContact() {
        // No check here: empty fields are sent as empty strings, and any refusal comes back
        // through the failure observer.
        viewModel?.addContact(AddContactRequestDTO(nameInput?.text?.toString().orEmpty(), phoneInput?.text?.toString().orEmpty()))
    }

    override fun onContactSelected(item: ContactSectionItem?) {
        // A null item is passed on unchanged.
        viewModel?.onContactSelected(item)
    }

    override fun onVerifyPrimaryNumber(data: VerifyPrimaryNumberActionData) {
        ZCommonsInit.communicator.handleVerifyPrimaryNumber(data, activity)
    }

    override fun onDeleteContact(item: ContactSectionItem) {
        // Removal is left to the view model; the row stays until the list changes.
        viewModel?.removeContact(item)
    }
}
