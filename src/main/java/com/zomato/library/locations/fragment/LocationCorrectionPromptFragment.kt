/*
 * Builds the sheet's whole layout in code on each onCreateView: a vertical list of a header,
 * title, subtitle, address and info containers, then two buttons, all filled from the serialized
 * init model in the arguments. Each button forwards its own click action to actionListener and
 * then dismisses the sheet, so the listener must be set before a tap if it is to hear of it.
 */
package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * A bottom sheet asking the user to correct the delivery location: texts from its
 * [LocationCorrectionPromptInitModel] (argument "init_model") and two buttons; the primary
 * button's action goes to [actionListener].
 */
class LocationCorrectionPromptFragment : BottomSheetDialogFragment() {

    interface PromptActionListener {
        fun onPrimaryButtonClick(clickAction: ActionItemData?)
        fun onSecondaryButtonClick(clickAction: ActionItemData?)
    }

    data class LocationCorrectionPromptInitModel(
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val primaryButton: ButtonData? = null,
        val secondaryButton: ButtonData? = null
    ) : Serializable

    var actionListener: PromptActionListener? = null

    /**
     * These view fields are null before the first onCreateView and are replaced each time the view
     * is created.
     */
    var headerContainer: View? = null
    var titleView: View? = null
    var subtitleView: View? = null
    var addressContainer: View? = null
    var infoContainer: View? = null
    var primaryButton: View? = null
    var secondaryButton: View? = null

    /**
     * This is read from the arguments on every access; a missing or differently typed "init_model"
     * gives null, so both texts bind from null and both buttons show no text.
     */
    private val initModel: LocationCorrectionPromptInitModel?
        get() = arguments?.getSerializable("init_model") as? LocationCorrectionPromptInitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val model = initModel
        headerContainer = FrameLayout(context)
        titleView = ZTextView(context).also { ViewUtils2.bindTextData(it, ZTextData.create(24, textData = model?.title)) }
        subtitleView = ZTextView(context).also { ViewUtils2.bindTextData(it, ZTextData.create(13, textData = model?.subtitle)) }
        addressContainer = FrameLayout(context)
        infoContainer = FrameLayout(context)
        primaryButton = Button(context).apply {
            text = model?.primaryButton?.text
            setOnClickListener { handlePrimaryButton(model?.primaryButton) }
        }
        secondaryButton = Button(context).apply {
            text = model?.secondaryButton?.text
            // The listener is told before dismissing; with no listener, the tap only dismisses the
            // sheet.
            setOnClickListener {
                actionListener?.onSecondaryButtonClick(model?.secondaryButton?.clickAction)
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The list order is the on-screen order from top to bottom; the three FrameLayouts are
            // added empty.
            listOf(headerContainer, titleView, subtitleView, addressContainer, infoContainer, primaryButton, secondaryButton)
                .forEach { addView(it) }
        }
    }

    /**
     * Passes the button's click action to the listener (null when the button or model is absent),
     * then dismisses the sheet.
     */
    fun handlePrimaryButton(button: ButtonData?) {
        actionListener?.onPrimaryButtonClick(button?.clickAction)
        dismiss()
    }
}
