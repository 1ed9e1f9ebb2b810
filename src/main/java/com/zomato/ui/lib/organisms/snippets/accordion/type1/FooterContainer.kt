package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A footer row with a title and a tappable icon at its right. */
class FooterContainer(
    var title: TextData? = null,
    var rightIcon: IconData? = null
) : Serializable
