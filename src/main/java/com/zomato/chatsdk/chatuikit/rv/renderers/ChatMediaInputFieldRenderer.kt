package com.zomato.chatsdk.chatuikit.rv.renderers

/** The chat form's media attachment rows: [Payload.ErrorTextPayload] rebinds a row's error text alone. */
class ChatMediaInputFieldRenderer {
    sealed class Payload {
        object ErrorTextPayload : Payload()
    }
}
