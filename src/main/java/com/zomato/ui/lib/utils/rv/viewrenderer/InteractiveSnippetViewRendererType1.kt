package com.zomato.ui.lib.utils.rv.viewrenderer

/** The interactive type-1 snippet's rows: the payloads a page sends a bound row to act on. */
class InteractiveSnippetViewRendererType1 {

    sealed class SnippetPayload {
        /** Plays the snippet's animation. */
        class PlayLottieAnimation : SnippetPayload()

        /** The head radio button was picked. */
        class HeadSelectedAction : SnippetPayload()

        /** The tail radio button was picked. */
        class TailSelectedAction : SnippetPayload()
    }
}
