package com.application.zomato.bookmarks.views.actionsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import java.io.Serializable

/** The sheet of a bookmark collection's actions under its title; its close button dismisses it. */
class BottomSheetBookmarkCollectionAction : BottomSheetDialogFragment() {

    /** What the sheet opens with: the modal's data, also sent with its close tap's tracking. */
    class InitModel(val modalData: Serializable?) : Serializable

    var initModel: InitModel? = null
    var titleTextView: ZTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = ZTextView(inflater.context).also { titleTextView = it }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
        }
    }

    /** The least height of the sheet's title card: a fifth of the screen. */
    fun minSheetHeight(): Int = resources.displayMetrics.heightPixels / 5

    companion object {
        const val KEY_INIT_MODEL = "init_model"
    }
}
