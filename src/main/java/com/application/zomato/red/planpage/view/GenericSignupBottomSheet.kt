package com.application.zomato.red.planpage.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.faq.views.MultiClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The plan page's sign-up sheet. While it is open it keeps its content above the keyboard (the
 * [keyboardHelper]); its close button lets go of that, hides the keyboard and closes the sheet.
 */
class GenericSignupBottomSheet : BottomSheetDialogFragment() {

    /** Pads [view]'s bottom by the keyboard's height while [globalLayoutListener] is registered. */
    class KeyboardLayoutHelper(var view: View?) {
        var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = ViewTreeObserver.OnGlobalLayoutListener {
            val root = view ?: return@OnGlobalLayoutListener
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val keyboardHeight = (root.rootView.height - visible.bottom).coerceAtLeast(0)
            if (root.paddingBottom != keyboardHeight) {
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, keyboardHeight)
            }
        }
    }

    var keyboardHelper: KeyboardLayoutHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(Toolbar(context).apply {
            setNavigationIcon(R.drawable.abc_ic_clear_material)
            setNavigationOnClickListener(MultiClickListener(this@GenericSignupBottomSheet, 11))
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardHelper = KeyboardLayoutHelper(view).also {
            view.viewTreeObserver.addOnGlobalLayoutListener(it.globalLayoutListener)
        }
    }

    /** The sign-up form's views: the name, the referral code and the submit button. */
    class SignupViewHolder(
        val nameEditText: android.widget.EditText,
        val refCodeEditText: android.widget.EditText,
        val submitButton: SubmitButton,
    )

    /** The form's submit button, which shows a spinner in place of its label while the form is sent. */
    class SubmitButton(context: android.content.Context) : android.widget.FrameLayout(context) {
        val button = android.widget.Button(context).also { addView(it) }
        val progress = android.widget.ProgressBar(context).apply { visibility = View.GONE }.also { addView(it) }

        fun showProgress(show: Boolean) {
            progress.visibility = if (show) View.VISIBLE else View.GONE
            button.visibility = if (show) View.INVISIBLE else View.VISIBLE
        }
    }

    /** Hears the form being sent. */
    interface SignupCallback {
        fun onSignupSubmitted()
    }

    /** The plan section the sheet was opened from; it knows the user's country. */
    interface PlanSection {
        fun getCountry(): com.zomato.ui.android.countrychooser.CountryChooserActivity.Country?
    }

    var signupCallback: SignupCallback? = null
    var suspendedPlanSection: PlanSection? = null
}
