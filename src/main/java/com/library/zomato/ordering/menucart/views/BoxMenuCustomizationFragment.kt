package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The customisation sheet of a box (a meal made of picks from several groups): its progress view
 * while the box is checked, its bottom container (the add button) once it is ready, and an error
 * text that fades out when a check fails.
 */
class BoxMenuCustomizationFragment : BaseBottomSheetProviderFragment() {

    class BoxCustomisationViewModel : ViewModel() {
        /** The sheet's texts: the error shown when the box can't be added. */
        class UiData(var errorText: ZTextData? = null)

        val uiData = UiData()

        /** The box's progress as the sheet reports it: the step reached, the picks made, and whether the box is complete. */
        val progressLD = MutableLiveData<Triple<Int, Int, Boolean>>()

        fun notifyProgress(step: Int, picks: Int, isComplete: Boolean) {
            progressLD.value = Triple(step, picks, isComplete)
        }
    }

    var progressView: View? = null
    /** The sheet's title (the box's name). */
    var mTitle: ZTextView? = null
    var bottomContainer: View? = null
    var customisationViewModel: BoxCustomisationViewModel? = null
    private var errorTextView: ZTextView? = null

    fun getErrorTextView(): ZTextView = requireNotNull(errorTextView) { "the sheet's views are not made yet" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customisationViewModel = ViewModelProvider(this)[BoxCustomisationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        mTitle = ZTextView(context).also { root.addView(it) }
        progressView = ProgressBar(context).also { root.addView(it) }
        val bottom = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        errorTextView = ZTextView(context).apply { alpha = 0f }.also { bottom.addView(it) }
        bottomContainer = bottom
        root.addView(bottom, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
        return root
    }
}
