package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The chat header's agent: a tap on it is told to its listeners. */
class AgentDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface AgentListener {
        fun onAgentDetailsClicked()
    }

    interface AgentDetailsListener {
        fun onAction()
    }

    interface AgentClickListener {
        fun onAgentClicked()
    }

    var agentListener: AgentListener? = null
    var agentDetailsListener: AgentDetailsListener? = null
    var agentClickListener: AgentClickListener? = null
}
