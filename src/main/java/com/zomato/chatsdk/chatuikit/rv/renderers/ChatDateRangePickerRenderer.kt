package com.zomato.chatsdk.chatuikit.rv.renderers

/** The chat form's date range rows: [Payload.ErrorTextPayload] rebinds a row's error text alone. */
class ChatDateRangePickerRenderer {
    sealed class Payload {
        object ErrorTextPayload : Payload()
    }
}
