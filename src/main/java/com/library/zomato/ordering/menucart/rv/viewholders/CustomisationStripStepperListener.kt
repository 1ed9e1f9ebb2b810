package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * The stepper of one customisation strip: plus and minus tell [listener] about [item]; plus at the
 * stepper's maximum reports the item's limit with its count.
 */
class CustomisationStripStepperListener(
    private val view: StepperCustomisationStripView,
    private val item: ZMenuItem?,
    private val data: StepperCustomisationStripData?,
    private val listener: StepperCustomisationStripView.StepperActionListener?,
) : ZStepper.StepperInterface {

    override fun onIncrement() {
        listener?.onItemIncremented(StepperCustomisationStripView.createItemModel(view, item, data))
    }

    override fun onDecrement() {
        listener?.onItemDecremented(StepperCustomisationStripView.createItemModel(view, item, data))
    }

    override fun onMaxReached() {
        listener?.onCountChanged(StepperCustomisationStripView.createItemModel(view, item, data), StepperAdditionLimitType.ITEM_MAX, item?.quantity)
    }
}
