package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.text.TextData

/** A type 2 text field: a text field of a form, sent under its id with its current text. */
open class TextFieldType2Data(
    id: String? = null,
    title: TextData? = null,
    placeholder: TextData? = null,
    text: TextData? = null,
) : TextFieldData(id = id, title = title, placeholder = placeholder, text = text)
