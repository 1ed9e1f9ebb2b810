/*
 * Builds a sheet from GenericBottomSheetData carried in fragment arguments: newInstance stores the
 * data and the kit tag, initViewModel reads the data back into a BaseGenericBottomSheetVMImpl, and
 * onCreateView builds the views in code. onViewCreated then binds the view model's LiveData to
 * those views, so it binds nothing unless initViewModel has already set the view model. A button
 * tap goes into the view model and comes back through clickActionLD to handleAction, which closes
 * the sheet or passes the action to the base fragment.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitViewModel
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingPlugin
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * A bottom sheet from the server ("open_generic_bottom_sheet"): its header, its snippets and its
 * bottom button. A tap on the button runs the button's action; a dismiss action closes the sheet,
 * any other goes to the tag's click handler. Closing runs the sheet's dismiss action.
 */
open class BaseGenericBottomSheet : CommonsKitBottomSheetProviderFragment() {

    companion object {
        /**
         * newInstance writes the data under this key and initViewModel reads it back, so both must
         * use the same key.
         */
        private const val KEY_DATA = "generic_bottom_sheet_data"

        @JvmStatic
        fun newInstance(data: GenericBottomSheetData, commonsKitTag: String): BaseGenericBottomSheet =
            BaseGenericBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, data)
                    // The tag later picks the click action handler that runs the dismiss action in
                    // closeSheet.
                    putCommonsKitTag(this, commonsKitTag)
                }
            }

        /** Once laid out, the sheet opens fully, so its whole content shows (kits' name for [onPostedRun]). */
        @JvmStatic
        fun runDeferredTask(sheet: BaseGenericBottomSheet) = onPostedRun(sheet)

        /** Once the sheet is laid out (UiActionRunnable, case 9), it opens fully. */
        @JvmStatic
        fun onPostedRun(sheet: BaseGenericBottomSheet) {
            (sheet.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /** The bottom button shows [buttonData]: its text, hidden without one. */
        @JvmStatic
        fun onBottomButtonUpdated(sheet: BaseGenericBottomSheet, buttonData: ButtonData?) {
            // A null button hides it and clears its text, since the text is set on either branch.
            sheet.bottomButton.visibility = if (buttonData == null) View.GONE else View.VISIBLE
            sheet.bottomButton.text = buttonData?.text
        }
    }

    /**
     * These views are set only in onCreateView. Reading them earlier, including through
     * onBottomButtonUpdated, throws UninitializedPropertyAccessException.
     */
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var recyclerView: RecyclerView
    lateinit var overlayView: BaseNitroOverlay<NitroOverlayData>
    lateinit var bottomText: ZTextView
    lateinit var bottomButton: ZButton
    /**
     * Made with the fragment, not its view, so it outlives view recreation; the itemsLD observer
     * refills it.
     */
    val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()))
    private var sheetViewModel: BaseGenericBottomSheetVMImpl? = null

    fun viewModel(): BaseGenericBottomSheetVM? = sheetViewModel

    override fun initViewModel(): CommonsKitViewModel? {
        // A missing or mistyped argument gives null, and the view model then shows no header, no
        // rows and no button.
        val data = arguments?.getSerializable(KEY_DATA) as? GenericBottomSheetData
        // With this fragment as owner, the provider returns the stored view model after
        // recreation, so the factory's data is used only the first time.
        sheetViewModel = ViewModelProvider(this, BaseGenericBottomSheetVMImpl.Factory(data))[BaseGenericBottomSheetVMImpl::class.java]
        return sheetViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        title = ZTextView(context)
        subtitle = ZTextView(context)
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The labelled this is needed: a bare adapter inside apply would be the RecyclerView's
            // own property.
            adapter = this@BaseGenericBottomSheet.adapter
        }
        overlayView = BaseNitroOverlay(context)
        bottomText = ZTextView(context)
        bottomButton = ZButton(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf<View>(title, subtitle, recyclerView, overlayView, bottomText, bottomButton).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = sheetViewModel ?: return
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed.
        vm.headerLD.observe(viewLifecycleOwner) { setHeaderData(it) }
        vm.itemsLD.observe(viewLifecycleOwner) { adapter.setItems(it) }
        vm.bottomButtonLD.observe(viewLifecycleOwner) { onBottomButtonUpdated(this, it) }
        vm.clickActionLD.observe(viewLifecycleOwner) { handleAction(it) }
        // The tap goes through the view model: handleClick publishes the button's clickAction, and
        // the clickActionLD observer passes it to handleAction.
        bottomButton.setOnClickListener { BaseGenericBottomSheetVMImpl.handleClick(vm) }
        // Cancelling by back or an outside tap is a tracked close; a dismiss action from
        // handleAction closes untracked.
        dialog?.setOnCancelListener { closeSheet(true) }
    }

    fun setHeaderData(header: GenericBottomSheetData.Header?) {
        title.text = header?.title?.text
        subtitle.text = header?.subtitle?.text
        // The title stays visible even when empty; only the subtitle hides, when its text is null
        // or empty.
        subtitle.visibility = if (header?.subtitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows [data] over the sheet; with [hideContent] the snippets are hidden meanwhile. */
    fun showOverlay(data: NitroOverlayData, hideContent: Boolean) {
        overlayView.setItem(data)
        // The snippets are shown again whenever hideContent is false, so each call sets their
        // visibility.
        recyclerView.visibility = if (hideContent) View.GONE else View.VISIBLE
    }

    /** Closes the sheet and runs its dismiss action; with [track] the dismissal is tracked first. */
    fun closeSheet(track: Boolean) {
        val data = sheetViewModel?.getBottomSheetData
        // Tracking needs both the flag and the sheet's data; null data also means there is no
        // dismiss action to run.
        if (track && data != null) {
            TrackingPlugin.trackPageEvent(com.google.android.play.core.appupdate.d_2.u_2?.getTrackingPlugin(), data, "page_dismiss")
        }
        val dismissAction = data?.dismissAction
        // The host is read before dismissing, since a fragment detached afterwards has no
        // activity.
        val host = activity
        // Dismissed only while added; the state-loss variant also works after the state was saved.
        if (isAdded) dismissAllowingStateLoss()
        // The dismiss action runs even when the sheet was not added, but it needs a host and a
        // handler for the tag.
        if (dismissAction != null && host != null) {
            com.zomato.android.zcommons.init.CommonsConfigRegistry.getClickActionHandler(commonsKitTag)
                ?.handleClickAction(dismissAction, host, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }

    fun handleAction(action: ActionItemData?) {
        // Example: "dismiss" or "dismiss_page" closes without tracking but still runs the dismiss
        // action; "deeplink" goes to the base click handling; a null action or null type does
        // nothing.
        when (action?.actionType) {
            null -> Unit
            "dismiss", "dismiss_page" -> closeSheet(false)
            else -> handleClickAction(action, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
        }
    }
}
