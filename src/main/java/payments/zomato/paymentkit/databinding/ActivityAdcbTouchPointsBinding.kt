/*
 * Inflates activity_adcb_touch_points without a parent and looks up its info text view once, at
 * construction.
 */
package payments.zomato.paymentkit.databinding

import android.view.LayoutInflater
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/** The views of activity_adcb_touch_points that the touch points screen binds. */
class ActivityAdcbTouchPointsBinding private constructor(val root: View) {
    /**
     * Non-null type: a layout without info_text throws here, during inflate.
     */
    val infoText: ZTextView = root.findViewById(R.id.info_text)

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityAdcbTouchPointsBinding =
            ActivityAdcbTouchPointsBinding(inflater.inflate(R.layout.activity_adcb_touch_points, null, false))
    }
}
