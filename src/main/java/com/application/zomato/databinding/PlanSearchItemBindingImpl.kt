/*
 * Binds a plan search item view model to a clickable row with a title, a subtitle, two amounts, a
 * discount label and a check icon. Each property notification sets its own dirty bit.
 * executeBindings copies and clears the bits under a lock and recomputes only the values whose
 * mask matches. Every mask also carries 0x1 for a replaced model and 0x800 for a full rebind.
 * Values are computed into locals first and written to views in a second pass, so a view whose
 * mask did not match keeps what it showed.
 */
package com.application.zomato.databinding

import android.graphics.Paint
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanSearchItemClickAction
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanSearchItemViewModel
import com.zomato.android.zcommons.legacyViews.NitroTextView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.internal.listeners.ClickListenerWrapper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.ui.ViewBindingAdapters

class PlanSearchItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PlanSearchItemBinding(
    bindingComponent, root,
    bindings[0] as RelativeLayout,
    bindings[6] as ZTextView,
    bindings[4] as ZIconFontTextView,
    bindings[5] as NitroTextView,
    bindings[3] as ZTextView,
    bindings[2] as ZTextView,
    bindings[1] as ZTextView
) {

    /**
     * Starts with all bits set until init resets it to 0x800 through invalidateAll. Bits 0x1 to
     * 0x400 each stand for one field id handled in onChangeViewModel.
     */
    @JvmField
    var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    /**
     * Slots 0 to 6 from mapBindings go to the superclass constructor. Here their layout tags are
     * cleared and the first full binding is queued.
     */
    init {
        rootLayout.setTag(null)
        buyAmountText.setTag(null)
        iconText.setTag(null)
        showAmountText.setTag(null)
        discountText.setTag(null)
        subtitleText.setTag(null)
        titleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // the highest flag bit forces every binding to run again
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Any bit still set reports pending work, including the initial -1 or a bit raised after the
     * last executeBindings snapshot.
     */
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
        if (651 == variableId) {
            val viewModel = variable as PlanSearchItemViewModel?
            updateRegistration(0, viewModel)
            mViewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(651)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as PlanSearchItemViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(viewModel: PlanSearchItemViewModel?, fieldId: Int): Boolean {
        // Each field id maps to one bit, which picks the views to refresh. For example, id 609
        // sets 0x2, which matches only mask 0x803 in executeBindings, so only the title is
        // rebound. An unknown id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 609) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 556) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 551) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 553) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 467) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 118) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 515) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 517) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 516) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 373) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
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
        var viewModelBuyAmountString: String? = null
        var iconTextColor = 0
        var discountTextColor = 0
        var viewModelShowAmountString: String? = null
        var viewModelSubtitleString: String? = null
        var viewModelShowAmountTextColorInt = 0
        var viewModelIconFontString: String? = null
        var viewModelOnCellClick: ClickListenerWrapper? = null
        var viewModelShowAmountVisibility = 0
        var viewModelDiscountTextVisibility = 0
        var viewModelTitleString: String? = null
        var viewModelDiscountString: String? = null

        val viewModel = mViewModel
        // 0xfff covers every bit that can be set, so this block runs on any pending change. With a
        // null model, strings stay null, numbers stay 0 and the click listener stays null.
        if ((dirtyFlags and 0xfffL) != 0L) {
            if ((dirtyFlags and 0x803L) != 0L && viewModel != null) {
                viewModelTitleString = viewModel.planData.plan.title
            }
            if ((dirtyFlags and 0xc01L) != 0L && viewModel != null) {
                viewModelBuyAmountString = viewModel.planData.plan.formattedBuyAmount
            }
            if ((dirtyFlags and 0x821L) != 0L) {
                // Field id 467 (bit 0x20) drives both text colours. When selected, the icon and
                // discount views get the gold colour, otherwise grey. With no model the row counts
                // as unselected.
                val viewModelIsSelected = if (viewModel != null) viewModel.planData.selected else false
                if ((dirtyFlags and 0x821L) != 0L) {
                    if (viewModelIsSelected) {
                        dirtyFlags = dirtyFlags or 0x2000L
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                iconTextColor = if (viewModelIsSelected) getColorFromResource(iconText, R.color.z_gold_text_color) else getColorFromResource(iconText, R.color.z_color_grey)
                discountTextColor = if (viewModelIsSelected) getColorFromResource(discountText, R.color.z_gold_text_color) else getColorFromResource(discountText, R.color.z_color_grey)
            }
            if ((dirtyFlags and 0x801L) != 0L && viewModel != null) {
                // A new wrapper is built for each new model or full rebind, so a row click reaches
                // the model set most recently.
                viewModelOnCellClick = ClickListenerWrapper(PlanSearchItemClickAction(viewModel))
            }
            if ((dirtyFlags and 0x881L) != 0L && viewModel != null) {
                viewModelShowAmountString = viewModel.planData.plan.formattedShowAmount
            }
            if ((dirtyFlags and 0x809L) != 0L && viewModel != null) {
                viewModelDiscountString = ""
            }
            if ((dirtyFlags and 0x811L) != 0L && viewModel != null) {
                // the discount text is always empty, so it stays hidden
                viewModelDiscountTextVisibility = if ("".length == 0) 8 else 0
            }
            if ((dirtyFlags and 0x805L) != 0L && viewModel != null) {
                viewModelSubtitleString = viewModel.planData.plan.subtitle
            }
            if ((dirtyFlags and 0xa01L) != 0L && viewModel != null) {
                // The show amount always gets one fixed grey when a model is present; with no
                // model the colour stays 0.
                viewModelShowAmountTextColorInt = ResourceUtils.getColor(R.color.sushi_grey_400)
            }
            if ((dirtyFlags and 0x841L) != 0L && viewModel != null) {
                // The glyph depends on selection but refreshes on field id 118 (bit 0x40), while
                // the colours refresh on id 467. Each notification therefore updates only its own
                // half.
                viewModelIconFontString = ResourceUtils.getString(if (viewModel.planData.selected) R.string.icon_font_check_circle_fill else R.string.icon_font_check_circle)
            }
            if ((dirtyFlags and 0x901L) != 0L && viewModel != null) {
                val viewModelShowAmount: String? = viewModel.planData.plan.formattedShowAmount
                // Example: a show amount that is null, empty or only spaces gives 8 (View.GONE),
                // while "499" gives 0 (View.VISIBLE).
                viewModelShowAmountVisibility = if (viewModelShowAmount == null || viewModelShowAmount.isBlank()) 8 else 0
            }
        }
        if ((dirtyFlags and 0x801L) != 0L) {
            // Passing null when there is no model removes any earlier listener from the row.
            rootLayout.setOnClickListener(viewModelOnCellClick)
        }
        if ((dirtyFlags and 0xc01L) != 0L) {
            ViewBindingAdapters.bindText(buyAmountText, viewModelBuyAmountString, null)
        }
        if ((dirtyFlags and 0x841L) != 0L) {
            TextViewBindingAdapter.setText(iconText, viewModelIconFontString)
        }
        if ((dirtyFlags and 0x821L) != 0L) {
            iconText.setTextColor(iconTextColor)
            discountText.setTextColor(discountTextColor)
        }
        if ((dirtyFlags and 0x881L) != 0L) {
            TextViewBindingAdapter.setText(showAmountText, viewModelShowAmountString)
        }
        if ((dirtyFlags and 0x901L) != 0L) {
            showAmountText.setVisibility(viewModelShowAmountVisibility)
        }
        // Only a full rebind adds the strike-through flag. It is added to the existing paint
        // flags, and nothing here removes it.
        if ((dirtyFlags and 0x800L) != 0L) {
            showAmountText.setAdditionalPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        }
        if ((dirtyFlags and 0xa01L) != 0L) {
            showAmountText.setTextColor(viewModelShowAmountTextColorInt)
        }
        if ((dirtyFlags and 0x809L) != 0L) {
            // The discount view gets an empty string when a model is present and null when there
            // is none.
            TextViewBindingAdapter.setText(discountText, viewModelDiscountString)
        }
        if ((dirtyFlags and 0x811L) != 0L) {
            discountText.setVisibility(viewModelDiscountTextVisibility)
        }
        if ((dirtyFlags and 0x805L) != 0L) {
            ViewBindingAdapters.bindText(subtitleText, viewModelSubtitleString, null)
        }
        if ((dirtyFlags and 0x803L) != 0L) {
            ViewBindingAdapters.bindText(titleText, viewModelTitleString, null)
        }
    }
}
