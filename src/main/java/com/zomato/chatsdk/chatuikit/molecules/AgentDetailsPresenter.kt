package com.zomato.chatsdk.chatuikit.molecules

/** Turns a tap on the agent's details into the screen's action, once per tap. */
class AgentDetailsPresenter(val onAgentClicked: () -> Unit) {
    fun onClicked() = onAgentClicked()

    fun handleClick() = onClicked()
}
