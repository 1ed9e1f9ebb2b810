package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.TagData

/** What a [com.zomato.ui.atomiclib.atom.ZTag] shows: a server [TagData] with the view's default type. */
class ZTagData private constructor(val tagData: TagData?) {
    companion object {
        @JvmStatic
        fun fromTagData(tagData: TagData?): ZTagData = ZTagData(tagData)
    }
}
