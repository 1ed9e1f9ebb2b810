package com.zomato.chatsdk.chatuikit.molecules

/** A chat UI molecule that handles a tap on itself. */
interface ClickableMolecule {
    fun onClicked()
}
