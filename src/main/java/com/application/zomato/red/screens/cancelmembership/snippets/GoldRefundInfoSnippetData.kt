/*
 * Holds the bindable model of the refund details card, in the same shape as
 * CancelMembershipRefundInfoSection's head and body but with styled ZTextData. Every field is a
 * nullable var defaulting to null, so a card can be built empty and filled later.
 */
package com.application.zomato.red.screens.cancelmembership.snippets

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The refund's details card: its head and body, on [bgColor] with a [strokeColor] border. */
class GoldRefundInfoSnippetData(
    var head: GoldRefundInfoSnippetHead? = null,
    var body: GoldRefundInfoSnippetBody? = null,
    var bgColor: ZColorData? = null,
    var strokeColor: ZColorData? = null,
) : UniversalRvData

/**
 * Title over subtitle; either may be null.
 */
class GoldRefundInfoSnippetHead(var title: ZTextData? = null, var subtitle: ZTextData? = null)

/**
 * The body's button is optional, like its three texts.
 */
class GoldRefundInfoSnippetBody(
    var preTitle: ZTextData? = null,
    var title: ZTextData? = null,
    var subtitle: ZTextData? = null,
    var button: ButtonData? = null,
)
