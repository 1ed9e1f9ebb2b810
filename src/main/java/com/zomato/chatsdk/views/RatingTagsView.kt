package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.login.DispatchingClickListener2
import com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData
import com.zomato.ui.atomiclib.atom.ZTextView

/** The tags offered for a rating question; a tapped tag is reported to [listener] with the question. */
class RatingTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: TagListener = TagListener { _, _ -> }
) : LinearLayout(context, attrs) {

    fun interface TagListener {
        fun onTagSelected(questionId: String, tagId: String?)
    }

    var questionsAndTagsData: QuestionsAndTagsData? = null
        private set

    fun setData(data: QuestionsAndTagsData?) {
        questionsAndTagsData = data
        removeAllViews()
        data?.getTags().orEmpty().forEach { tag ->
            addView(ZTextView(context).apply {
                text = tag.getText()
                setOnClickListener(DispatchingClickListener2(21, this@RatingTagsView, tag))
            })
        }
    }
}
