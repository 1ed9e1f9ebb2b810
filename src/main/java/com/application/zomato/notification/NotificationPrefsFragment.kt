package com.application.zomato.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.application.zomato.R
import androidx.fragment.app.Fragment

/** The notification preferences page: its save button, with a progress view inside it while the choices are saved. */
class NotificationPrefsFragment : Fragment() {
    lateinit var button: Button
    lateinit var zprogressview: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        button = Button(context).apply { text = getString(R.string.book_save_changes) }
        zprogressview = ProgressBar(context).apply { visibility = View.GONE }
        return FrameLayout(context).apply {
            addView(button)
            addView(zprogressview)
        }
    }
}
