// Stands in for the shrunk tracking helper (c_2.B): sets one value of an event and sends it.
package android.support.v4.media.session

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents

object c_2 {
    @JvmStatic
    fun B(event: JumboCartEvents.EventBuilder, index: Int, value: String?) {
        event.setValue(index, value)
        Jumbo.sendEvent(event.build())
    }
}
