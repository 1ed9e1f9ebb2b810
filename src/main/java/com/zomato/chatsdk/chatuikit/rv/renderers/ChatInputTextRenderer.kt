package com.zomato.chatsdk.chatuikit.rv.renderers

/** The chat form's text field rows: [Payload.ErrorTextPayload] rebinds a row's error text alone. */
class ChatInputTextRenderer {
    sealed class Payload {
        object ErrorTextPayload : Payload()
    }
}
