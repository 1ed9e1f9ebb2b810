package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.image.ImageData

/** A strip with a check box and an image; a tap on the image goes to [listener] with the image's data. */
class ZCheckableStripWithImageV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface Listener {
        /** [image] was tapped; [extra] is what the strip attaches to the tap (none by default). */
        fun onImageClicked(image: ImageData, extra: Any?)
    }

    var listener: Listener? = null

    var checkableView: CompoundButton? = CheckBox(context).also { addView(it) }
}
