package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row of the feedback page: its label ([labelView]) in [containerView]. */
class FeedbackSnippetViewHolder(val containerView: View, val labelView: TextView) : RecyclerView.ViewHolder(containerView)
