/*
 * Builds a bottom sheet entirely in code from the LocationPromptInitModel stored in its arguments.
 * The sheet has a row with a cancel button, then a ConstraintLayout holding the title, the
 * subtitle and up to two action buttons. Each click is reported to actionListener with the
 * button's clickAction, or with null for the cancel button. The cancel and primary buttons then
 * dismiss the sheet, and the secondary one does so only when the model asks for it. The listener
 * must be set before the user clicks, because a null listener lets clicks pass unreported.
 */
package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * A bottom sheet asking the user to update the location: the prompt's texts from its
 * [LocationPromptInitModel] (argument "init_model"), a primary and a secondary button, and a close
 * button. What a button does is up to [actionListener].
 */
class UpdateLocationPromptFragment : BottomSheetDialogFragment() {

    /**
     * Each method receives the clicked button's clickAction, which may be null; the cancel button
     * calls onPromptDismissed with null.
     */
    interface PromptActionListener {
        fun onPrimaryButtonClick(buttonData: ActionItemData?)
        fun onPromptDismissed(buttonData: ActionItemData?)
        fun onSecondaryButtonClick(buttonData: ActionItemData?)
    }

    /** Takes the secondary button's action when it opens no deeplink. */
    interface SecondaryClickListener {
        fun onSecondaryClick(action: ActionItemData?)
    }

    /**
     * Serializable so it can travel in the fragment's argument Bundle; every field is optional,
     * and a button left null is simply not added.
     */
    data class LocationPromptInitModel(
        val type: String? = null,
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val primaryButton: ButtonData? = null,
        val secondaryButton: ButtonData? = null,
        val dismissOnSecondaryActionClick: Boolean? = null
    ) : Serializable

    var actionListener: PromptActionListener? = null
    var listener: SecondaryClickListener? = null

    /**
     * Assigned in onCreateView; reading either view before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var crossButtonContainer: FrameLayout
    lateinit var constraintLayout: ConstraintLayout

    /**
     * Read from the arguments on each access; a missing Bundle, a missing key or a value of
     * another type all give null, which leaves empty texts and no action buttons.
     */
    private val initModel: LocationPromptInitModel?
        get() = arguments?.getSerializable("init_model") as? LocationPromptInitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val model = initModel
        crossButtonContainer = FrameLayout(context).apply {
            addView(Button(context).apply {
                text = context.getString(android.R.string.cancel)
                setOnClickListener {
                    actionListener?.onPromptDismissed(null)
                    dismiss()
                }
            })
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).also { ViewUtils2.bindTextData(it, ZTextData.create(24, textData = model?.title)) })
            addView(ZTextView(context).also { ViewUtils2.bindTextData(it, ZTextData.create(13, textData = model?.subtitle)) })
            model?.primaryButton?.let { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener {
                        actionListener?.onPrimaryButtonClick(button.clickAction)
                        dismiss()
                    }
                })
            }
            model?.secondaryButton?.let { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener {
                        actionListener?.onSecondaryButtonClick(button.clickAction)
                        // Only an explicit true dismisses; false and null keep the sheet open
                        // after the click is reported.
                        if (model.dismissOnSecondaryActionClick == true) dismiss()
                    }
                })
            }
        }
        constraintLayout = ConstraintLayout(context).apply { addView(content) }
        // The returned root stacks the cancel row above the constraint layout, in that order.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(crossButtonContainer)
            addView(constraintLayout)
        }
    }

    companion object {
        /** Sends the secondary button's own tracking, as [eventType]. */
        @JvmStatic
        fun trackSecondaryClick(item: TrackingItem, eventType: String) {
            // Passes the item and event type straight to UiKitTracker.trackClick, so it needs no
            // fragment instance.
            UiKitTracker.trackClick(item, eventType)
        }
    }
}
