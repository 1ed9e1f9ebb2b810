package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData

import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.gold.newgold.cart.views.MultiClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

/**
 * Draws the contacts to order for as rows (name and phone, a ticked radio on the picked one, and the contact's button); a tap
 * on one goes to [listener].
 */
class ContactSectionViewRenderer(val listener: Listener?) :
    BaseViewRenderer<ContactSectionItem>(ContactSectionItem::class.java) {

    interface Listener {
        fun onContactSelected(item: ContactSectionItem?)

        /** The row's button asks for the user's own number to be verified first. */
        fun onVerifyPrimaryNumber(data: VerifyPrimaryNumberActionData)

        /** The row's button deletes this (secondary) contact. */
        fun onDeleteContact(item: ContactSectionItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val view = CheckedTextView(parent.context).apply { setCheckMarkDrawable(android.R.drawable.btn_radio) }
        row.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val button = ZButton(parent.context).also { row.addView(it) }
        return ViewRendererHolder(row, object : RecyclerBindable<ContactSectionItem> {
            override fun setData(data: ContactSectionItem?) {
                view.text = listOfNotNull(data?.name, data?.phone).joinToString("\n")
                view.isChecked = data?.isSelected == true
                view.setOnClickListener(MultiClickListener(17, this@ContactSectionViewRenderer, data))
                // The row's right button (verify the user's own number, delete an added contact), while the server sends one.
                button.setButtonData(data?.rightButton)
                val action = data?.rightButton?.clickAction
                button.setOnClickListener(if (action != null) MultiActionClickListener(data, 3, action, this@ContactSectionViewRenderer) else null)
            }
        })
    }
}
