package com.application.zomato.pro.common.snippets.assistedBuying

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.language.DispatchingClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import java.io.Serializable

/**
 * The assisted-buying pane of the membership pages: its floating pill, which opens the pill's
 * action while the pill is clickable. The page's data comes in the "data" argument.
 */
class AssistedBuyingFragment : Fragment() {

    /** The pane's data: its floating pill. */
    class AssistedBuyingData(
        @Expose @SerializedName("floating_pill_widget") val floatingPillWidget: FloatingPillWidget? = null,
    ) : Serializable

    var data: AssistedBuyingData? = null

    /** Taps on the pill act only while this is set (it is, once the pill shows). */
    var isPillClickable = false

    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        data = arguments?.getSerializable("data") as? AssistedBuyingData
        rootView = FrameLayout(inflater.context)
        val pill = View(inflater.context)
        (rootView as FrameLayout).addView(pill)
        pill.setOnClickListener(DispatchingClickListener(this, 7))
        isPillClickable = data?.floatingPillWidget != null
        pill.visibility = if (isPillClickable) View.VISIBLE else View.GONE
        return rootView
    }
}
