package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Takes the one-time code sent to a phone; its toolbar offers skipping the login. */
class OTPVerificationActivity : AppCompatActivity() {

    private lateinit var titleView: TextView
    private lateinit var actionView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this)
        actionView = TextView(this)
        setContentView(LinearLayout(this).apply {
            addView(titleView)
            addView(actionView)
        })
    }

    /** Sets the toolbar's title and its right action's text, colour and tap. */
    fun setUpToolbar(title: String?, actionText: CharSequence?, actionColor: Int, actionListener: View.OnClickListener?) {
        titleView.text = title
        actionView.text = actionText
        actionView.setTextColor(actionColor)
        actionView.setOnClickListener(actionListener)
    }
}
