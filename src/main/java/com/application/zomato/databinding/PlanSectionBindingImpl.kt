/*
 * Binds a plan section view model to a selectable card with a title, a subtitle, a buy amount and
 * an icon. The card's background, colours, icon and click handling follow whether the section is
 * selected. Property notifications set one dirty bit each; executeBindings copies and clears them
 * under a lock, computes values for the masks that match, then writes only those views. With no
 * model the texts and icon get null, and the card shows the unselected style with no click
 * listener. The separator view is found by id but has no binding.
 */
package com.application.zomato.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.red.data.PlanSectionItem
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanSectionClickAction
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanSectionViewModel
import com.zomato.android.zcommons.legacyViews.NitroTextView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.ui.android.internal.listeners.ClickListenerWrapper
import com.zomato.ui.android.nitro.tablecell.ZListItemData
import com.zomato.ui.android.nitro.textViewNew.ResizableTextView
import com.zomato.ui.atomiclib.atom.IconFont
import payments.zomato.paymentkit.ui.ViewBindingAdapters

class PlanSectionBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PlanSectionBinding(
    bindingComponent, root,
    bindings[4] as ResizableTextView,
    bindings[1] as IconFont,
    bindings[3] as NitroTextView,
    bindings[2] as ResizableTextView,
    bindings[0] as RelativeLayout
) {

    /**
     * Maps R.id.separator to slot 5 of the six-slot array passed to mapBindings. The constructor
     * uses slots 0 to 4, and no binding reads slot 5.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.separator, 5)
        }
    }

    /**
     * All bits are set until init replaces them with 0x40 through invalidateAll. 0x1 marks a new
     * model, and 0x2 to 0x20 each mark one field id.
     */
    @JvmField
    var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    init {
        buyAmountText.setTag(null)
        iconText.setTag(null)
        subtitleText.setTag(null)
        titleText.setTag(null)
        rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // the highest flag bit forces every binding to run again
            mDirtyFlags = 0x40L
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
        // Variable id 651 is the only one accepted and is passed to setSectionViewModel; any other
        // id returns false.
        if (651 == variableId) {
            setSectionViewModel(variable as PlanSectionViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setSectionViewModel(sectionViewModel: PlanSectionViewModel?) {
        // Watching local slot 0 sends the model's notifications to onFieldChange with localFieldId
        // 0.
        updateRegistration(0, sectionViewModel)
        mSectionViewModel = sectionViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(651)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSectionViewModel(`object` as PlanSectionViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeSectionViewModel(sectionViewModel: PlanSectionViewModel?, fieldId: Int): Boolean {
        // Field ids map to bits: 118 to 0x2, 609 to 0x4, 607 to 0x8, 556 to 0x10 and 373 to 0x20.
        // For example, id 607 sets 0x8, which matches masks 0x49 and 0x4b. The background,
        // colours, listener and icon then refresh, while the three texts stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 118) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 609) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 607) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 556) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 373) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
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
        var sectionViewModelIconTextColor = 0
        var sectionViewModelIsSelected9 = 0
        var sectionViewModelTitleString: String? = null
        var sectionViewModelItemSubtitleString: String? = null
        var sectionViewModelIconFontString: String? = null
        var sectionViewModelBackground: Drawable? = null
        var sectionViewModelItemBuyAmountString: String? = null
        var sectionViewModelOnCellClick: ClickListenerWrapper? = null

        val sectionViewModel = mSectionViewModel
        // 0x7f covers bits 0x1 through 0x40. Each mask below is 0x40 plus 0x1 plus the bits of
        // the properties it reads, for example 0x45 for property bit 0x4.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // A model without an item gives an empty title; only a missing model leaves it null.
            if ((dirtyFlags and 0x45L) != 0L && sectionViewModel != null) {
                val sectionViewModelItem: PlanSectionItem? = sectionViewModel.item
                sectionViewModelTitleString = sectionViewModelItem?.title ?: ""
            }
            // When selected, 9 is later passed to ztextview_color for both title and subtitle;
            // when not selected or with no model, 0 is passed.
            if ((dirtyFlags and 0x49L) != 0L && sectionViewModel != null && sectionViewModel.selected) {
                sectionViewModelIsSelected9 = 9
            }
            if ((dirtyFlags and 0x61L) != 0L && sectionViewModel != null) {
                val sectionViewModelItem: PlanSectionItem? = sectionViewModel.item
                sectionViewModelItemBuyAmountString = sectionViewModelItem?.formattedBuyAmount ?: ""
            }
            // Selection drives background, icon colour and click listener together, and all three
            // rebind on mask 0x49. With no view model the section is unselected and the listener
            // is null.
            if ((dirtyFlags and 0x49L) != 0L) {
                val sectionViewModelIsSelected: Boolean
                if (sectionViewModel != null) {
                    sectionViewModelIsSelected = sectionViewModel.selected
                    sectionViewModelOnCellClick = ClickListenerWrapper(PlanSectionClickAction(sectionViewModel))
                } else {
                    sectionViewModelIsSelected = false
                }
                if ((dirtyFlags and 0x41L) != 0L) {
                    if (sectionViewModelIsSelected) {
                        dirtyFlags = dirtyFlags or 0x100L
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                // The background drawable is resolved through the root layout's context, and the
                // icon colour through iconText's view via getColorFromResource.
                sectionViewModelBackground = AppCompatResources.getDrawable(
                    rootLayout.context,
                    if (sectionViewModelIsSelected) R.drawable.rounded_rect_gold_filled_border_large else R.drawable.rounded_rect_grey_filled_border_large
                )
                sectionViewModelIconTextColor = getColorFromResource(iconText, if (sectionViewModelIsSelected) R.color.z_gold_text_color else R.color.z_text_color)
            }
            if ((dirtyFlags and 0x51L) != 0L && sectionViewModel != null) {
                val sectionViewModelItem: PlanSectionItem? = sectionViewModel.item
                sectionViewModelItemSubtitleString = sectionViewModelItem?.subtitle ?: ""
            }
            // Mask 0x4b adds field id 118 to the selection bits. A selected section shows the
            // item's ctaIcon or the calendar icon, and an unselected one shows the unselected
            // radio icon. With no model the glyph stays null.
            if ((dirtyFlags and 0x4bL) != 0L && sectionViewModel != null) {
                if (sectionViewModel.selected) {
                    val sectionViewModelItem: PlanSectionItem? = sectionViewModel.item
                    var ctaIcon: String? = sectionViewModelItem?.ctaIcon
                    // only a bare hexadecimal code point is turned into a glyph, anything else shows the calendar icon
                    if (ctaIcon != null && !(ctaIcon.length > 0 && !ctaIcon.startsWith("&#x", false))) {
                        ctaIcon = null
                    }
                    // ctaIcon is still non-null here only when it is non-empty and does not start
                    // with "&#x". Null, empty and "&#x"-prefixed values all fall through to the
                    // calendar icon.
                    if (ctaIcon != null) {
                        // The text is read as base 16: "41" becomes 65 and then the character A. A
                        // value above FFFF keeps only its low 16 bits. Text that is not
                        // hexadecimal, such as "zz", is logged and shown as "0".
                        sectionViewModelIconFontString = try {
                            ctaIcon.toInt(16).toChar().toString()
                        } catch (e: NumberFormatException) {
                            CommonsLogger.logException(e)
                            "0"
                        }
                    } else {
                        sectionViewModelIconFontString = ResourceUtils.getString(R.string.iconfont_calendar)
                    }
                } else {
                    sectionViewModelIconFontString = ResourceUtils.getString(R.string.zicon_unselected_radio_button)
                }
            }
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            ViewBindingAdapters.bindText(buyAmountText, sectionViewModelItemBuyAmountString, null)
        }
        if ((dirtyFlags and 0x4bL) != 0L) {
            TextViewBindingAdapter.setText(iconText, sectionViewModelIconFontString)
        }
        if ((dirtyFlags and 0x49L) != 0L) {
            iconText.setTextColor(sectionViewModelIconTextColor)
            rootLayout.setBackground(sectionViewModelBackground)
            rootLayout.setOnClickListener(sectionViewModelOnCellClick)
        }
        // The title and subtitle colours share mask 0x49 with the background, so they change
        // whenever selection or the model changes, and on a full rebind.
        if ((dirtyFlags and 0x49L) != 0L) {
            ZListItemData.ztextview_color(subtitleText, sectionViewModelIsSelected9)
            ZListItemData.ztextview_color(titleText, sectionViewModelIsSelected9)
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            ViewBindingAdapters.bindText(subtitleText, sectionViewModelItemSubtitleString, null)
        }
        if ((dirtyFlags and 0x45L) != 0L) {
            ViewBindingAdapters.bindText(titleText, sectionViewModelTitleString, null)
        }
    }
}
