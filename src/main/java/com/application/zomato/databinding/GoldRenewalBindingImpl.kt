/*
 * Binds a gold renewal view model to a frame that holds a title, a subtitle and a link button, and
 * sends the button's clicks back to the model. Setting the model, or a change notification from
 * it, sets dirty bits under a lock on this object and asks for a rebind. executeBindings then
 * copies and clears those bits before it writes the model's plan texts into the three views. The
 * click listener is attached only on a full invalidation, and each click reads whatever model is
 * current at that moment.
 */
package com.application.zomato.databinding

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.generated.callback.ViewClickCallback
import com.application.zomato.red.nitro.unlockflow.data.RenewalPlanData
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldRenewalViewModel
import com.zomato.android.zcommons.legacyViews.NitroTextView
import com.zomato.ui.lib.atom.ZLinkButton
import payments.zomato.paymentkit.ui.ViewBindingAdapters

class GoldRenewalBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : GoldRenewalBinding(bindingComponent, root, bindings[0] as FrameLayout),
    ViewClickCallback.ClickListener {

    /**
     * Starts with every bit set until init replaces it through invalidateAll. Bit 0x1 means the
     * model or its data changed, and 0x2 means a full rebind.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val titleText: NitroTextView

    @JvmField
    val subtitleText: NitroTextView

    @JvmField
    val actionButton: ZLinkButton

    /**
     * Created once with id 1 and reused on every rebind; it calls onClick below.
     */
    @JvmField
    val mCallback6: ViewClickCallback

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    /**
     * The array from mapBindings holds the root at slot 0 and the three views at slots 1 to 3.
     * Their layout tags are cleared once taken, and invalidateAll at the end queues the first full
     * binding.
     */
    init {
        titleText = bindings[1] as NitroTextView
        titleText.setTag(null)
        subtitleText = bindings[2] as NitroTextView
        subtitleText.setTag(null)
        actionButton = bindings[3] as ZLinkButton
        actionButton.setTag(null)
        rootLayout.setTag(null)
        setRootTag(root)
        mCallback6 = ViewClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // the highest flag bit forces every binding to run again
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 653 is accepted; any other id returns false so the caller knows this
        // binding does not take it.
        if (653 == variableId) {
            setRenewalViewModel(variable as GoldRenewalViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setRenewalViewModel(renewalViewModel: GoldRenewalViewModel?) {
        // Watching local slot 0 makes the model's notifications arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, renewalViewModel)
        mRenewalViewModel = renewalViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(653)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeRenewalViewModel(`object` as GoldRenewalViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeRenewalViewModel(renewalViewModel: GoldRenewalViewModel?, fieldId: Int): Boolean {
        // Only a whole-object notification, field id 0, is tracked; any other field id returns
        // false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var renewalViewModelTitleText: String? = null
        var renewalViewModelActionText: String? = null
        var renewalViewModelSubtitleText: String? = null
        val renewalViewModel = mRenewalViewModel

        // With no model the three strings stay null but are still written. With a model but no
        // plan data, each becomes an empty string.
        if ((dirtyFlags and 0x3L) != 0L && renewalViewModel != null) {
            val renewalPlanData: RenewalPlanData? = renewalViewModel.renewalPlanData
            renewalViewModelTitleText = renewalPlanData?.titleText ?: ""
            renewalViewModelActionText = renewalPlanData?.actionText ?: ""
            renewalViewModelSubtitleText = renewalPlanData?.subtitleText ?: ""
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            ViewBindingAdapters.bindText(titleText, renewalViewModelTitleText, null)
            ViewBindingAdapters.bindText(subtitleText, renewalViewModelSubtitleText, null)
            ZLinkButton.bindLinkText(actionButton, renewalViewModelActionText, 0, 0)
        }
        // Bit 0x2 comes only from invalidateAll, so the listener is attached on the first pass and
        // after later full invalidations, not on each model change.
        if ((dirtyFlags and 0x2L) != 0L) {
            actionButton.setOnClickListener(mCallback6)
        }
    }

    override fun onClick(view: View?, num: Int) {
        val renewalViewModel = mRenewalViewModel
        if (renewalViewModel != null) {
            val renewalPlanData: RenewalPlanData? = renewalViewModel.renewalPlanData
            // The action fires only when a model, a non-empty deep link and a listener are all
            // present; otherwise the click does nothing. The view and the callback number are not
            // used.
            if (!TextUtils.isEmpty(renewalPlanData?.deepLink)) {
                val renewalViewModelOnRenewalActionListener = renewalViewModel.onRenewalActionListener
                if (renewalViewModelOnRenewalActionListener != null) {
                    renewalViewModelOnRenewalActionListener.onRenewalAction(renewalViewModel.renewalPlanData?.deepLink!!)
                }
            }
        }
    }
}
